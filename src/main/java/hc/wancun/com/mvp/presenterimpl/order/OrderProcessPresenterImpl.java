/*
 * Retrieves the list of process steps for one order and passes it to an attached OrderProcessView.
 * Requests go through OrderApi with the current token, and a ProgressSubscriber carries the
 * outcome back either to the success lambda or to onRequestError. ExceptionHandler deals with
 * failures before the view's onError runs. onDestroy unsubscribes and clears the references, after
 * which no callbacks reach a view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.OrderProcessPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.OrderProcessView;
import hc.wancun.com.mvp.model.OrderProcess;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import java.util.List;

/**
 * 订单流程数据
 */

public class OrderProcessPresenterImpl implements OrderProcessPresenter {
    private ProgressSubscriber<List<OrderProcess>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private OrderProcessView view;

    public OrderProcessPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // Binding this method means the subscriber's error callback always lands in
        // onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getOrderProcess(String orderId) {
        // The list is handed on as received; this code does no empty or null check, so an empty
        // list reaches the view as it is.
        SubscriberOnNextListener<List<OrderProcess>> listener = orderProcesses -> {
            if (view != null){
                view.getOrderProcess(orderProcesses);
            }
        };

        // Only the newest subscriber is kept; calling again replaces it before the older request
        // has finished.
        progressSubscriber = new ProgressSubscriber<>(listener,
                onErrorListener,context,true);

        api.getOrderProcess(progressSubscriber,HyPerCarApplication.getToken(),orderId);
    }

    @Override
    public void onDestroy() {
        // Calling onDestroy when no request was made, or a second time, skips the unsubscribe.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()){
            progressSubscriber.unsubscribe();
        }
        this.context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        if (view != null){
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (OrderProcessView) baseView;
    }
}
