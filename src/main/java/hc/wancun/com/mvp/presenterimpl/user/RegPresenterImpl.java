/*
 * Registers a new account with a phone number, a password, a verification code and an invitation
 * code, and passes the returned login data to an attached view. The constructor creates the user
 * API, an exception handler and one error listener wired to onRequestError. register builds a
 * fresh progress subscriber with progress always shown and sends the four values without a token.
 * onDestroy cancels the pending registration and releases the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.RegPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.RegView;
import hc.wancun.com.mvp.model.Login;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class RegPresenterImpl implements RegPresenter {

    private RegView view;
    private Context context;
    private UserApi api;
    /**
     * Keeps only the last register call's subscriber, so onDestroy cancels just that one.
     */
    private ProgressSubscriber<Login> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public RegPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // A single bound listener used by every request this presenter issues.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void register(String phone, String password, String verification, String invitationCode) {
        SubscriberOnNextListener<Login> subscriberOnNextListener = new SubscriberOnNextListener<Login>() {
            @Override
            public void onNext(Login login) {
                // The result is dropped if the view is not attached or was already cleared.
                if (view != null) {
                    view.regSuccess(login);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, true);
        // The values pass to the API in the order phone, password, verification, invitationCode;
        // nothing here validates or trims them.
        api.register(progressSubscriber, phone, password,verification, invitationCode);
    }

    @Override
    public void onDestroy() {
        // Unsubscribe first so no callback runs while the presenter is being torn down.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The handler runs regardless of the view; the view's onError is called only when a view
        // is attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException if the view is not a RegView.
        this.view = (RegView) view;
    }
}
