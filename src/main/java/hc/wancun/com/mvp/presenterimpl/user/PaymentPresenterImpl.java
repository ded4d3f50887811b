/*
 * Submits a payment for an order, with a pay type and a coupon order id, and reports success to an
 * attached view. The constructor sets up the user API, an exception handler and a single error
 * listener pointed at onRequestError. payment creates a fresh progress subscriber per call, with
 * the caller choosing whether progress is shown, and sends it with the session token and the three
 * strings. Success is signalled without reading the response body. onDestroy cancels the
 * outstanding payment request and clears the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.PaymentPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.PaymentView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class PaymentPresenterImpl implements PaymentPresenter {
    private PaymentView view;
    private Context context;
    private UserApi api;
    /**
     * Only the most recent payment request's subscriber is kept; an earlier one is overwritten.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public PaymentPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // Shared across requests so every error ends up in onRequestError.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void payment(String orderId, String payType, String couponOrderId, boolean isShowProgress) {
        SubscriberOnNextListener<BaseEntity> subscriberOnNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // No view means no callback, which covers responses that arrive after onDestroy.
                if (view != null) {
                    view.paymentSuccess();
                }

            }
        };
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, isShowProgress);
        // The argument order after the subscriber is token, orderId, payType, couponOrderId; the
        // values are forwarded as given.
        api.payment(progressSubscriber, HyPerCarApplication.getToken(),orderId,payType,couponOrderId);
    }

    @Override
    public void onDestroy() {
        // Cancelling before clearing references stops a late response from reaching a destroyed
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
        // The exception handler processes the error first; the view is told only if one is
        // attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // A view that is not a PaymentView makes this cast throw ClassCastException.
        this.view = (PaymentView) view;
    }
}
