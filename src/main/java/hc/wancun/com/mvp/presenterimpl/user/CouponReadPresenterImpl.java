/*
 * Calls UserApi.infoRead for one id with the current token and tells an attached CouponReadView
 * when the server accepts the request. Each call wraps the request in a new ProgressSubscriber,
 * which sends success to the view and failures to onRequestError. onDestroy cancels the latest
 * request, clears the view and context, and tears down the ExceptionHandler.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.CouponReadPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.CouponReadView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class CouponReadPresenterImpl implements CouponReadPresenter {
    private CouponReadView view;
    private Context context;
    private UserApi api;
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public CouponReadPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void CouponRead(String id, boolean showProgress) {
        SubscriberOnNextListener<BaseEntity> onNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                if (view != null) {
                    view.couponReadSuccess();
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<BaseEntity>(onNextListener, onErrorListener, context, showProgress);
        // id is passed through unchanged, and nothing here checks it for null or empty.
        api.infoRead(progressSubscriber, HyPerCarApplication.getToken(), id);
    }

    @Override
    public void onDestroy() {
        // Cancelling before the view and context are cleared stops the pending request from
        // delivering to this presenter after teardown.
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
        // The cast throws ClassCastException if the given view is not a CouponReadView.
        this.view = (CouponReadView) v;
    }
}
