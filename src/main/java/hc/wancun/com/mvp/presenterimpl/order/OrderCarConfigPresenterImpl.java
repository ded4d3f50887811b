/*
 * Loads the order configuration for one car id and delivers the OrderConfig to an attached
 * OrderCarConfigView. The constructor prepares the API, the error listener and the
 * ExceptionHandler. getCarConfig builds a fresh subscriber for each request. Success and failure
 * both reach the view only while it is attached, and onDestroy unsubscribes the pending request
 * and clears the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.OrderCarConfigPresenter;
import hc.wancun.com.mvp.ipresenter.order.OrderConfig;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.OrderCarConfigView;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

/**
 * 获取车辆配置
 */

public class OrderCarConfigPresenterImpl implements OrderCarConfigPresenter {
    private ProgressSubscriber<OrderConfig> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private OrderCarConfigView view;

    public OrderCarConfigPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // Failures come back through onRequestError, where the handler runs before the view is
        // told.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getCarConfig(String carId) {
        SubscriberOnNextListener<OrderConfig> listener = orderConfig -> {
          // The view is null before attachView and after onDestroy, so results arriving then are
          // discarded.
          if (view != null){
              view.getConfigSuccess(orderConfig);
          }

        };
        // A new subscriber replaces the previous one on each call, and this field keeps only the
        // newest for onDestroy.
        progressSubscriber = new ProgressSubscriber<>(listener,onErrorListener,context,true);
        api.getOrderCarConfig(progressSubscriber,HyPerCarApplication.getToken(),carId);
    }

    @Override
    public void onDestroy() {
        // This is skipped when nothing was requested or the subscriber is already unsubscribed.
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
        // Passing any BaseView that is not an OrderCarConfigView throws ClassCastException.
        this.view = (OrderCarConfigView) baseView;
    }
}
