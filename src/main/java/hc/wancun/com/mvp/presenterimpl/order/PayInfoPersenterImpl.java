/*
 * Fetches payment records for one order as a list of PayInfo and delivers them to an attached
 * PayInfoView. The constructor sets up the API, an error listener bound to onRequestError, and an
 * ExceptionHandler. getPayInfo starts one request per call, and onDestroy cancels the latest one
 * and drops the view, so later responses are ignored.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.PayInfoPersenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.PayInfoView;
import hc.wancun.com.mvp.model.PayInfo;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import java.util.List;

/**
 * 获取支付信息
 */

public class PayInfoPersenterImpl implements PayInfoPersenter {
    private ProgressSubscriber<List<PayInfo>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private PayInfoView view;

    public PayInfoPersenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // Every request made by this presenter reports its failure through onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getPayInfo(String orderId) {
        SubscriberOnNextListener<List<PayInfo>> listener = payInfos -> {
            // A response that arrives while no view is attached is dropped without error.
            if (view != null){
                view.getPayInfoSuccess(payInfos);
            }
        };
        // Each call replaces the stored subscriber, and only the latest one can be cancelled.
        progressSubscriber = new ProgressSubscriber<>(listener,onErrorListener,context,true);
        api.getPayInfo(progressSubscriber, HyPerCarApplication.getToken(),orderId);
    }

    @Override
    public void onDestroy() {
        // This is skipped when there is no subscriber or it has already been unsubscribed.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()){
            progressSubscriber.unsubscribe();
        }
        this.context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The handler runs first, and then the view is told if one is still attached.
        exceptionHandler.excute(e);
        if (view != null){
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (PayInfoView) baseView;
    }
}
