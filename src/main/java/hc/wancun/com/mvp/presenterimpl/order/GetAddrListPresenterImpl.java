/*
 * Loads the address list for the current token and hands it to an attached GetAddrListView. The
 * constructor sets up the order API, a shared error listener and an ExceptionHandler. attachView
 * supplies the view, getAddrList sends the request, and onDestroy cancels it and drops the context
 * and view. Failures run through onRequestError, which calls the handler first and then onError.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetAddrListPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.GetAddrListView;
import hc.wancun.com.mvp.model.AddrList;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetAddrListPresenterImpl implements GetAddrListPresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ProgressSubscriber<AddrList> progressSubscriber;
    private ExceptionHandler exceptionHandler;
    private GetAddrListView view;

    public GetAddrListPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getAddrList(boolean isShow) {
        // The AddrList from the response is passed to the view unchanged, and nothing is delivered
        // while view is still null.
        SubscriberOnNextListener listener = (SubscriberOnNextListener<AddrList>) addrLst -> {
            if (view != null)
                view.getAddrListSuccess(addrLst);
        };
        // isShow is passed through as the subscriber's final flag, so each caller chooses it per
        // request.
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, isShow);
        api.getAddrList(progressSubscriber, HyPerCarApplication.getToken());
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
        // The handler runs even when no view is attached, so errors are still processed without a
        // view to notify.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (GetAddrListView) view;
    }
}
