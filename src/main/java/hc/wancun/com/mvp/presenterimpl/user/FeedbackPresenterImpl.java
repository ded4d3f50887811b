/*
 * Submits content, contact, type and images strings through UserApi.feedback with the current
 * token and tells an attached FeedbackView when the submission succeeds. The caller cannot turn
 * progress off, because the subscriber is always built with showProgress true. Errors pass to
 * ExceptionHandler and then to the view's onError. onDestroy cancels the pending submission and
 * releases the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.FeedbackPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.FeedbackView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class FeedbackPresenterImpl implements FeedbackPresenter {
    private FeedbackView view;
    private Context context;
    private UserApi api;
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public FeedbackPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void feedback(String content, String contact, String type, String images) {
        // The response body is discarded, so only the fact of success reaches the view.
        SubscriberOnNextListener<BaseEntity> onNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                if (view != null) {
                    view.feedbackSuccess();
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<BaseEntity>(onNextListener, onErrorListener, context, true);
        // All four strings are forwarded as given, and this presenter does not check any of them
        // for null or empty.
        api.feedback(progressSubscriber, HyPerCarApplication.getToken(), content, contact, type, images);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView v) {
        this.view = (FeedbackView) v;
    }
}
