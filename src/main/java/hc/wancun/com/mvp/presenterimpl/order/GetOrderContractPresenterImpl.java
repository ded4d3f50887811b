/*
 * Fetches OrderContract data for an order id and delivers it to an attached GetOrderContractView.
 * Each getOrderContract call builds a ProgressSubscriber flagged true, combining a success
 * listener with the error listener created in the constructor. It sends that subscriber through
 * OrderApi along with the current token. onDestroy unsubscribes the subscriber if it is still
 * active, calls the handler's onDestory and clears the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetOrderContractPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.GetOrderContractView;
import hc.wancun.com.mvp.model.OrderContract;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetOrderContractPresenterImpl implements GetOrderContractPresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ProgressSubscriber<OrderContract> progressSubscriber;
    private ExceptionHandler exceptionHandler;
    private GetOrderContractView view;

    public GetOrderContractPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getOrderContract(String orderId) {
        // The null check covers both a view that was never attached and one cleared by onDestroy,
        // and in either case the contract is dropped.
        SubscriberOnNextListener listener = (SubscriberOnNextListener<OrderContract>) orderContract -> {
            if (view != null)
                view.getOrderContractSuccess(orderContract);
        };
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, true);
        // orderId goes to the API unchanged, and no null or empty check happens here.
        api.getOrderContract(progressSubscriber, HyPerCarApplication.getToken(), orderId);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null) {
            if (!progressSubscriber.isUnsubscribed()) {
                progressSubscriber.unsubscribe();
            }
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // Errors always reach the ExceptionHandler, and onError is called only while a view is
        // attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (GetOrderContractView) view;
    }
}
