/*
 * Sends a request to give a coupon, identified by pay type, coupon id and number, and reports
 * success to an attached view. The constructor creates the user API, an exception handler and one
 * error listener wired to onRequestError. givingCoupon builds a new progress subscriber per call
 * and passes it with the session token and the three strings to the API. The response body is not
 * inspected on success; only the view's success callback fires. onDestroy cancels the outstanding
 * request and clears the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.GivingCouponPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.GivingCouponView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GivingCouponPresenterImpl implements GivingCouponPresenter {
    private GivingCouponView view;
    private Context context;
    private UserApi api;
    /**
     * Holds just the newest request's subscriber; every givingCoupon call replaces it.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GivingCouponPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // A single bound listener, so every request's error goes through onRequestError.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void givingCoupon(String payType, String couponId, String giveCouponNumber, boolean isShowProgress) {
        SubscriberOnNextListener<BaseEntity> subscriberOnNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // Skips the callback when no view is attached, including after onDestroy.
                if (view != null) {
                    view.givingCouonSuccess();
                }

            }
        };
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, isShowProgress);
        // The argument order after the subscriber is token, payType, couponId, giveCouponNumber;
        // the strings are passed through unchanged and unchecked.
        api.givingCoupon(progressSubscriber, HyPerCarApplication.getToken(), payType,couponId,giveCouponNumber);
    }

    @Override
    public void onDestroy() {
        // Unsubscribe before releasing references so a late response cannot reach a cleared
        // presenter.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The error is processed by the handler even without a view; the view hears of it only if
        // attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException for a view that is not a GivingCouponView.
        this.view = (GivingCouponView) view;
    }
}
