/*
 * Sends one order-update request that names a detail id and an order id, and tells an attached
 * view whether it succeeded. Each updateOrder call creates a fresh subscriber from a success
 * lambda and the error callback made in the constructor, then hands it to the order API together
 * with the application token. Errors go through the exception handler first and then to the view.
 * onDestroy cancels the latest request and clears the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.UpdateOrderPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.UpdateOrderView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class UpdateOrderPresenterImpl implements UpdateOrderPresenter {
    private Context context;
    private UpdateOrderView view;
    private OrderApi api;
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public UpdateOrderPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void updateOrder(String detailId, String orderId) {
        // The lambda reads the view field when the response arrives, not when the request starts,
        // so a later attachView or onDestroy changes where the result goes.
        SubscriberOnNextListener listener = (SubscriberOnNextListener<BaseEntity>) baseEntity -> {
          if(view != null)
              view.updateOrderSuccess();
        };

        progressSubscriber = new ProgressSubscriber<BaseEntity>(listener, onErrorListener, context, true);
        // Arguments go to the API in the order token, detailId, orderId.
        api.updateOrder(progressSubscriber, HyPerCarApplication.getToken(), detailId, orderId);
    }

    @Override
    public void onDestroy() {
        // A request that has already finished is skipped; an unfinished one is cancelled so no
        // late callback reaches this presenter.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed())
            progressSubscriber.unsubscribe();
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException re) {
        // The exception handler sees every failure, whether or not a view is attached.
        exceptionHandler.excute(re);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The view must be an UpdateOrderView, or the cast throws.
        this.view = (UpdateOrderView) view;
    }
}
