/*
 * Asks the order API to update the car on one order and tells an attached view when it succeeds or
 * fails. A subscriber built per call carries the success lambda and the error callback that the
 * constructor prepared, so both outcomes end in this presenter. The view arrives through
 * attachView and is released in onDestroy, which also cancels the pending request and releases the
 * exception handler.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.UpdateCarPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.UpdateCarView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class UpdateCarPresenterImpl implements UpdateCarPresenter {
    private Context context;
    private OrderApi api;
    /**
     * Only the last started request is kept here, so onDestroy cancels that one alone if updateCar
     * ran more than once.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private UpdateCarView view;

    public UpdateCarPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void updateCar(String orderId) {
        // A null view means nothing was attached yet or onDestroy already ran, and the success is
        // then dropped.
        SubscriberOnNextListener listener = (SubscriberOnNextListener<BaseEntity>) baseEntity -> {
            if(view != null)
                view.updateCarSiccess();
        };
        progressSubscriber = new ProgressSubscriber<BaseEntity>(listener, onErrorListener, context, true);
        // Only the order id and the application's current token go to the API.
        api.updateCar(progressSubscriber, HyPerCarApplication.getToken(), orderId);
    }

    @Override
    public void onDestroy() {
        // The subscriber is checked for null because onDestroy may run before any updateCar call.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed())
            progressSubscriber.unsubscribe();
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException re) {
        exceptionHandler.excute(re);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view passed in is not an UpdateCarView.
        this.view = (UpdateCarView) view;
    }
}
