/*
 * Requests the current user's profile with the session token and delivers it to an attached view.
 * The constructor sets up the user API, an exception handler and a single error listener that
 * points at onRequestError. Each getUserInfo call creates its own progress subscriber, with the
 * progress flag given by the caller, and stores it for later cancellation. Results and errors
 * reach the view only between attachView and onDestroy; onDestroy unsubscribes any pending request
 * and releases the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.GetUserInfoPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.GetUserInfoView;
import hc.wancun.com.mvp.model.UserInfo;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetUserInfoPresenterImpl implements GetUserInfoPresenter {
    private GetUserInfoView view;
    private Context context;
    private UserApi api;
    /**
     * Only the latest request's subscriber is kept; a second call overwrites the first.
     */
    private ProgressSubscriber<UserInfo> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetUserInfoPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // Shared by every request so failures always pass through onRequestError.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getUserInfo(boolean isShowProgress) {
        SubscriberOnNextListener<UserInfo> subscriberOnNextListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // The view may be absent before attachView or after onDestroy, so the result is
                // dropped then.
                if (view != null) {
                    view.getUserInfoSuccess(userInfo);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, isShowProgress);
        // The token is fetched at call time rather than stored, so each request carries the token
        // current at that moment.
        api.getUserInfo(progressSubscriber, HyPerCarApplication.getToken());
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy before any request, and isUnsubscribed skips a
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
        // The exception handler processes the error first; the view's onError follows only if a
        // view is attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // Any view that is not a GetUserInfoView makes this cast throw ClassCastException.
        this.view = (GetUserInfoView) view;
    }
}
