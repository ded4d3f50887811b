/*
 * Requests the contract for an order id and passes it to an attached GetContractView. Each
 * getContract call builds a new ProgressSubscriber around a success listener and the shared error
 * listener, passing true as its flag. It then hands that subscriber to OrderApi with the current
 * token. onDestroy cancels the latest request, calls the handler's onDestory and clears the
 * context and view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetContractPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.GetContractView;
import hc.wancun.com.mvp.model.Contract;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetContractPresenterImpl implements GetContractPresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ProgressSubscriber<Contract> progressSubscriber;
    private ExceptionHandler exceptionHandler;
    private GetContractView view;

    /**
     * The context is kept for the subscribers built later, and it is also given to ApiCenter and
     * the ExceptionHandler here.
     */
    public GetContractPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getContract(String orderId) {
        SubscriberOnNextListener listener = (SubscriberOnNextListener<Contract>) contract -> {
            // The contract object is forwarded as it is, and with no view attached the result is
            // silently dropped.
            if (view != null)
                view.getContractSuccess(contract);
        };
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, true);
        api.getContract(progressSubscriber, HyPerCarApplication.getToken(), orderId);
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
        // The handler is given the error before the view is told, so error handling does not
        // depend on a view being attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (GetContractView) view;
    }
}
