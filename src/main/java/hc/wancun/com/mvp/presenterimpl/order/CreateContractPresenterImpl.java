/*
 * Requests creation of a contract for an order and notifies an attached CreateContractView.
 * createContract sends only the order id and the current token to OrderApi.createContract, wrapped
 * in a new ProgressSubscriber whose flag is always true. The reply entity is not inspected, and
 * its arrival alone triggers createContractSuccess. Errors go through the ExceptionHandler, then
 * to view.onError when a view is attached.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.CreateContractPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.CreateContractView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class CreateContractPresenterImpl implements CreateContractPresenter{
    /**
     * This field holds the most recent request's subscriber, and onDestroy unsubscribes it unless
     * it is null or already unsubscribed.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private CreateContractView view;
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;


    public CreateContractPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void createContract(String orderId) {
        SubscriberOnNextListener<BaseEntity> onNextListener = baseEntity ->{
            if(view != null) view.createContractSuccess();
        };
        progressSubscriber = new ProgressSubscriber<>(onNextListener,onErrorListener,context,true);
        api.createContract(progressSubscriber, HyPerCarApplication.getToken(),orderId);
    }

    @Override
    public void onDestroy() {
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
        // If an error is delivered while no view is attached, only the handler sees it.
        if (view != null) view.onError();
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast throws ClassCastException unless baseView implements CreateContractView.
        view = (CreateContractView) baseView;
    }
}
