/*
 * Sends a changed delivery address for an order to the order API and reports the outcome to an
 * attached view. The constructor builds the API client, the exception handler and a shared error
 * callback; attachView supplies the view; updateAddr starts a request whose subscriber sends
 * success to updateAddrSuccess and failure through onRequestError. onDestroy cancels the latest
 * request and drops the view and context, so it belongs at the end of the presenter's life.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.UpdateAddrPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.UpdateAddrView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class UpdateAddrPresenterImpl implements UpdateAddrPresenter {
    private UpdateAddrView view;
    private Context context;
    private OrderApi api;
    /**
     * Holds only the most recent request's subscriber, so a second updateAddr call replaces it and
     * onDestroy can cancel only that latest one.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    public UpdateAddrPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // One method reference is built here and shared by every subscriber this presenter
        // creates.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }
    @Override
    public void updateAddr(String orderId, String alias, String provinceId, String cityId, String countyId, String detailAddr, String receiver, int sexy) {
        // The null check lets a response that arrives before attachView or after onDestroy finish
        // without touching a view.
        SubscriberOnNextListener listener = (SubscriberOnNextListener<BaseEntity>) baseEntity ->{
            if(view != null)
                view.updateAddrSuccess();
        };
        progressSubscriber = new ProgressSubscriber<BaseEntity>(listener, onErrorListener, context, true);
        // The token is read from the application at the moment of the call rather than kept in the
        // presenter.
        api.updateAddr(progressSubscriber, HyPerCarApplication.getToken(), orderId, alias, provinceId, cityId, countyId, detailAddr, receiver, sexy);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed())
            progressSubscriber.unsubscribe();
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException re) {
        // The handler runs even when no view is attached, and the view's own error callback comes
        // after it.
        exceptionHandler.excute(re);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (UpdateAddrView) view;
    }
}
