/*
 * Closes an order with a reason and a reason description, then notifies an attached
 * CloseOrderView. closeOrder sends the order id, both reason strings and the current token to
 * OrderApi through a new ProgressSubscriber whose flag is always true. The BaseEntity reply is
 * ignored, and its arrival alone triggers closeOrderSuccess. Errors pass through the
 * ExceptionHandler before view.onError.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.CloseOrderPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.CloseOrderView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class CloseOrderPresenterImpl implements CloseOrderPresenter {

    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private CloseOrderView view;
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public CloseOrderPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // This listener is shared by all closeOrder calls, so onRequestError handles the failures
        // of every request this presenter makes.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void closeOrder(String orderId, String reason, String reasonDesc) {
        SubscriberOnNextListener<BaseEntity> onNext = baseEntity -> {
            if(view != null) view.closeOrderSuccess();
        };
        progressSubscriber = new ProgressSubscriber<>(onNext,onErrorListener,context,true);
        api.closeOrder(progressSubscriber, HyPerCarApplication.getToken(),orderId, reason,reasonDesc);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        // Clearing context and view after unsubscribing lets the host be released. A closeOrder
        // made after this would pass a null context.
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        if(view != null) view.onError();
    }

    @Override
    public void attachView(BaseView view) {
        // This replaces any earlier view, and the cast throws ClassCastException for views that do
        // not implement CloseOrderView.
        this.view = (CloseOrderView) view;
    }
}
