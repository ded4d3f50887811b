/*
 * Logs the current session out with the stored token and tells an attached view when it succeeds.
 * The constructor builds the user API, an exception handler and one error listener bound to
 * onRequestError. logout creates a new progress subscriber with the progress flag always false and
 * ignores the response body. The view receives callbacks only between attachView and onDestroy;
 * onDestroy cancels any pending logout and drops the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.LogoutPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.LogoutView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class LogoutPresenterImpl implements LogoutPresenter {
    private LogoutView view;
    private Context context;
    private UserApi api;
    /**
     * Replaced on every logout call, so only the latest request can be cancelled.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public LogoutPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // One listener shared by all requests, routing each failure into onRequestError.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void logout() {
        SubscriberOnNextListener<BaseEntity> subscriberOnNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // Guards against a response arriving when the view is absent or already cleared.
                if (view != null) {
                    view.logoutSuccess();
                }
            }
        };
        // The progress flag is always false for this request, unlike login and register, which
        // pass true.
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, false);
        // The token is read at call time, so the logout uses whatever token is current then.
        api.logout(progressSubscriber, HyPerCarApplication.getToken());
    }

    @Override
    public void onDestroy() {
        // The null check covers teardown before any logout, and isUnsubscribed avoids
        // unsubscribing a subscriber that has already been cancelled.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The handler runs even without a view; the view is notified only if it is attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view is a LogoutView.
        this.view = (LogoutView) view;
    }
}
