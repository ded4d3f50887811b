/*
 * Submits a new order built from a map of request parameters and tells an attached AddOrderView
 * when it succeeds. addOrder passes the map to OrderApi as given and adds no token. It wraps the
 * view callback in a ProgressSubscriber whose flag is always true. Failures go to the
 * ExceptionHandler first and then to view.onError.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.AddOrderPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.AddOrderView;
import hc.wancun.com.mvp.model.AddOrder;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import java.util.Map;

public class AddOrderPresenterImpl implements AddOrderPresenter {

    private ProgressSubscriber<AddOrder> progressSubscriber;
    private AddOrderView view;
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public AddOrderPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void addOrder(Map<String,String> params) {
        // The created AddOrder is forwarded to addOrderSeccess only while a view is attached, and
        // is discarded otherwise.
        SubscriberOnNextListener<AddOrder> onNext = addOrder -> {
            if(view != null){
                view.addOrderSeccess(addOrder);
            }
        };
        progressSubscriber = new ProgressSubscriber<>(onNext,onErrorListener,context,true);
        api.addOrder(progressSubscriber,params);
    }

    @Override
    public void onDestroy() {
        // Only the subscriber from the last addOrder call is cancelled. The checks also cover an
        // onDestroy with no prior request, or with a subscriber that is already unsubscribed.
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
        if (view != null) view.onError();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (AddOrderView) view;
    }
}
