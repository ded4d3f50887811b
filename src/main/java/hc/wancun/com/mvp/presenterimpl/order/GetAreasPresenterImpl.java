/*
 * Fetches area data and delivers it to an attached GetAddressVIew. Unlike the other order
 * presenters, getAreas sends no token and always passes false as the subscriber's flag. Errors
 * flow through onRequestError to the ExceptionHandler and then to the view's onError. onDestroy
 * unsubscribes any active request before clearing the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetAreasPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.GetAddressVIew;
import hc.wancun.com.mvp.model.Areas;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetAreasPresenterImpl implements GetAreasPresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ProgressSubscriber<Areas> progressSubscriber;
    /**
     * This stays null until attachView is called and becomes null again after onDestroy, and both
     * the success path and the error path check it.
     */
    private GetAddressVIew view;
    private ExceptionHandler exceptionHandler;

    public GetAreasPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getAreas() {
        SubscriberOnNextListener listener = (SubscriberOnNextListener<Areas>) addrs -> {
            if (view != null)
                view.getAreasSuccess(addrs);
        };
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, false);
        api.getAreas(progressSubscriber);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null) {
            if (!progressSubscriber.isUnsubscribed()) {
                // Unsubscribing before the view is nulled stops the pending request from calling
                // back into this presenter.
                progressSubscriber.unsubscribe();
            }
        }
        context = null;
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
        // The cast throws ClassCastException if the given BaseView does not implement
        // GetAddressVIew.
        this.view = (GetAddressVIew) view;
    }
}
