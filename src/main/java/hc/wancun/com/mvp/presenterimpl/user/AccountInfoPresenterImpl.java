/*
 * Requests account info from UserApi.accountInfo with the current token and hands the result to an
 * attached AccountInfoView. Each request runs inside a ProgressSubscriber, which sends success to
 * the view and failures to onRequestError. onRequestError first passes the error to
 * ExceptionHandler and then notifies the view. A view sees a result only if attachView was called
 * before the result arrives. onDestroy cancels the latest request and drops the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.AccountInfoPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.AccountInfoView;
import hc.wancun.com.mvp.model.AccountInfo;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class AccountInfoPresenterImpl implements AccountInfoPresenter {

    private AccountInfoView view;
    private Context context;
    private UserApi api;
    /**
     * Holds only the subscriber of the latest request. Each getAccountInfo call replaces it, so
     * onDestroy can cancel only that one.
     */
    private ProgressSubscriber<AccountInfo> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public AccountInfoPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // Built once in the constructor and shared by every request this presenter makes.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getAccountInfo(boolean showProgress) {
        SubscriberOnNextListener<AccountInfo> onNextListener = new SubscriberOnNextListener<AccountInfo>() {
            @Override
            public void onNext(AccountInfo accountInfo) {
                // Results that arrive before attachView, or after onDestroy, are dropped.
                if (view != null) {
                    view.getAccountInfoSuccess(accountInfo);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<AccountInfo>(onNextListener, onErrorListener, context, showProgress);
        // The token is read at call time and is not cached in the presenter.
        api.accountInfo(progressSubscriber, HyPerCarApplication.getToken());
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
        this.view = (AccountInfoView) v;
    }
}
