/*
 * Records the service category chosen for an order and tells an attached ServiceSelectView when
 * the request succeeds. The constructor wires up OrderApi, an error listener bound to
 * onRequestError, and an ExceptionHandler. serviceSelect sends one request per call. onDestroy
 * cancels the latest request and clears the view, so late responses reach no view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.ServiceSelectPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.ServiceSelectView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class ServiceSelectPresenterImpl implements ServiceSelectPresenter {
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private ServiceSelectView view;

    public ServiceSelectPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void serviceSelect(String orderId, String categoryId) {
        // The response body is not used, because serviceSelectSuccess takes no arguments.
        SubscriberOnNextListener<BaseEntity> listener = baseEntity -> {
          if (view != null){
              view.serviceSelectSuccess();
          }
        };
        // A new subscriber replaces the stored one on every call.
        progressSubscriber = new ProgressSubscriber<>(listener,onErrorListener,context,true);
        // The token is read at call time, and the order and category ids are passed on unchecked.
        api.serviceSelect(progressSubscriber, HyPerCarApplication.getToken(),orderId,categoryId);
    }

    @Override
    public void onDestroy() {
        // This is skipped when serviceSelect was never called or the request was already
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
        // The handler deals with the error first, and then the view is notified if it is still
        // attached.
        exceptionHandler.excute(e);
        if (view != null){
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (ServiceSelectView) baseView;
    }
}
