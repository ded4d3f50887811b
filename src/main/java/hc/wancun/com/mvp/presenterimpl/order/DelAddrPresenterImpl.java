/*
 * Deletes a saved address by id and reports the outcome to an attached DelAddrView. The
 * constructor prepares the order API, the error listener and the ExceptionHandler. attachView then
 * supplies the view, delAddr starts the request, and onDestroy stops it and clears references.
 * Success reaches delAddrSuccess, and failure passes through onRequestError to onError.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.DelAddrPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.DelAddrView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class DelAddrPresenterImpl implements DelAddrPresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private ExceptionHandler exceptionHandler;
    private DelAddrView view;

    public DelAddrPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void delAddr(String addrId) {
        // The response entity is dropped. The null check skips the callback when no view was
        // attached or onDestroy has already cleared it.
        SubscriberOnNextListener listener = (SubscriberOnNextListener<BaseEntity>) entity -> {
            if (view != null)
                view.delAddrSuccess();
        };
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, true);
        // The token is fetched at call time, so each request carries the token that is current
        // then.
        api.delAddr(progressSubscriber, HyPerCarApplication.getToken(), addrId);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null) {
            // Only the subscriber from the most recent delAddr call is held here, and it is
            // unsubscribed only while it is still active.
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
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (DelAddrView) view;
    }
}
