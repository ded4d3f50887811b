/*
 * Marks an address as the default for a given type and notifies an attached SetDefaultAddrView on
 * success. The constructor prepares OrderApi, an error listener bound to onRequestError, and an
 * ExceptionHandler. setDefault starts one request per call, and failures go to the handler and
 * then to the view. onDestroy cancels the latest request and drops the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.SetDefaultAddrPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.SetDefaultAddrView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

/**
 * 设置默认地址
 */

public class SetDefaultAddrPresenterImpl implements SetDefaultAddrPresenter {
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private SetDefaultAddrView view;

    public SetDefaultAddrPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // Every setDefault request shares this failure path into onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }


    @Override
    public void setDefault(String addressId, int type) {
        // The BaseEntity body is ignored, because setDefaultSuccess takes no arguments.
        SubscriberOnNextListener<BaseEntity> listener = baseEntity -> {
          if (view != null){
              view.setDefaultSuccess();
          }
        };
        progressSubscriber = new ProgressSubscriber<>(listener,onErrorListener,context,true);
        // The type value is passed through as given, and this code checks no range for it.
        api.setDefault(progressSubscriber,HyPerCarApplication.getToken(),addressId,type);
    }

    @Override
    public void onDestroy() {
        // Only the subscriber from the latest setDefault call is reachable, and it is skipped if
        // already unsubscribed.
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
        // Any BaseView that is not a SetDefaultAddrView throws ClassCastException here.
        this.view = (SetDefaultAddrView) baseView;
    }
}
