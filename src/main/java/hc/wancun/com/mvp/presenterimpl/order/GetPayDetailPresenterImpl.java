/*
 * Loads PayDetail data for an order and passes it to an attached PayDetailView. getPayDetail
 * builds a ProgressSubscriber with the caller's isShow flag and sends the order id with the
 * current token through OrderApi. Success goes to getPayDetailSuccess, and failure is processed by
 * the ExceptionHandler and then reported with onError. Results reach only a view set by
 * attachView, and onDestroy cancels the latest request and releases the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetPayDetailPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.PayDetailView;
import hc.wancun.com.mvp.model.PayDetail;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetPayDetailPresenterImpl implements GetPayDetailPresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ProgressSubscriber<PayDetail> progressSubscriber;
    private ExceptionHandler exceptionHandler;
    private PayDetailView view;

    public GetPayDetailPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // This listener is created once and shared by every subscriber this presenter makes, so
        // all failures land in onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getPayDetail(String orderId, boolean isShow) {
        SubscriberOnNextListener listener = (SubscriberOnNextListener<PayDetail>) payDetail -> {
            // The callback is skipped when no view is attached, so results arriving after
            // onDestroy go nowhere.
            if (view != null)
                view.getPayDetailSuccess(payDetail);
        };
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, isShow);
        api.getPayDetail(progressSubscriber, HyPerCarApplication.getToken(), orderId);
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
        // The handler sees every error, including ones that have no view left to notify.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (PayDetailView) view;
    }
}
