/*
 * Sends speak content for a vid with the session token and tells an attached view when the request
 * succeeds. The constructor prepares the user API, an exception handler and one error listener
 * that forwards to onRequestError. setSpeak creates a new progress subscriber for each call, with
 * the progress flag chosen by the caller, and ignores the response body on success. Callbacks
 * reach the view only between attachView and onDestroy, which cancels the outstanding request and
 * clears the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.SetSpeakPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.SetSpeakView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class SetSpeakPresenterImpl implements SetSpeakPresenter {
    private SetSpeakView view;
    private Context context;
    private UserApi api;
    /**
     * Overwritten by each setSpeak call, so only the newest request is cancellable.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public SetSpeakPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // All requests share this listener, so every failure flows through onRequestError.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void setSpeak(String content, String vid, boolean isShowProgress) {
        SubscriberOnNextListener<BaseEntity> subscriberOnNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // Guards against a response landing when no view is attached, for example after
                // onDestroy.
                if (view != null) {
                    view.setSpeakSuccess();
                }

            }
        };
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, isShowProgress);
        // The argument order after the subscriber is token, content, vid; the token is read fresh
        // for each call.
        api.setSpeak(progressSubscriber, HyPerCarApplication.getToken(), content, vid);
    }

    @Override
    public void onDestroy() {
        // The null check handles teardown before any request; the isUnsubscribed check skips a
        // subscriber that has already been cancelled.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The error goes to the handler even without a view; the view learns of it only if
        // attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view is not a SetSpeakView.
        this.view = (SetSpeakView) view;
    }
}
