/*
 * Loads the details of one order and passes them to an attached GetOrderDetailView. getOrderDetail
 * lets the caller pick the subscriber's flag through isShow, then sends the order id with the
 * current token via OrderApi. Success is forwarded to getOrderDetailSuccess, and failures go to
 * the ExceptionHandler and then to onError. onDestroy cancels the latest request and clears the
 * context and view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetOrderDetailPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.GetOrderDetailView;
import hc.wancun.com.mvp.model.OrderDetail;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetOrderDetailPresenterImpl implements GetOrderDetailPresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    /**
     * This holds only the subscriber from the most recent getOrderDetail call, and that is the one
     * onDestroy unsubscribes.
     */
    private ProgressSubscriber<OrderDetail> progressSubscriber;
    private ExceptionHandler exceptionHandler;
    private GetOrderDetailView view;

    public GetOrderDetailPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getOrderDetail(String orderId, boolean isShow) {
        SubscriberOnNextListener listener = (SubscriberOnNextListener<OrderDetail>) orderDetail -> {
            if (view != null)
                view.getOrderDetailSuccess(orderDetail);
        };
        // isShow is handed to the subscriber unchanged, so one presenter can send requests with
        // different flags.
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, isShow);
        api.getOrderDetail(progressSubscriber, HyPerCarApplication.getToken(), orderId);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null) {
            if (!progressSubscriber.isUnsubscribed()) {
                progressSubscriber.unsubscribe();
            }
        }
        context = null;
        // The context and view are nulled last, after the pending request has been unsubscribed.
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
    public void attachView(BaseView view) {
        this.view = (GetOrderDetailView) view;
    }
}
