/*
 * Loads the service list for one order and hands the OrderServiceList to an attached
 * ServiceListView. Requests use OrderApi with the token read at call time. The ProgressSubscriber
 * routes each outcome either to the success lambda or to onRequestError, where the
 * ExceptionHandler acts before the view is notified. onDestroy cancels the pending request and
 * releases the context, handler and view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.ServiceListPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.ServiceListView;
import hc.wancun.com.mvp.model.OrderServiceList;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class ServiceListPresenterImpl implements ServiceListPresenter {

    private ProgressSubscriber<OrderServiceList> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private ServiceListView view;

    public ServiceListPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // Binding this once sends every request's failure through the same handler-then-view path.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getServiceList(String orderId) {
        SubscriberOnNextListener<OrderServiceList> listener = orderServiceList -> {
            // The view is null before attachView and after onDestroy, so responses arriving then
            // are dropped.
            if (view != null){
                view.getServiceSuccess(orderServiceList);
            }
        };
        // The subscriber stored here replaces any earlier one, so only the latest can be
        // cancelled.
        progressSubscriber = new ProgressSubscriber<>(listener,onErrorListener,context,
                true);
        api.getServiceList(progressSubscriber, HyPerCarApplication.getToken(),orderId);
    }

    @Override
    public void onDestroy() {
        // This is skipped when nothing was requested or the subscriber has already been
        // unsubscribed.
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
        this.view = (ServiceListView) baseView;
    }
}
