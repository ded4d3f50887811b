/*
 * Submits identity details for an order contract and notifies an attached ContractInfoUploadView.
 * infoUpload sends the six string fields and the current token to OrderApi.identity through a new
 * ProgressSubscriber whose flag is set to true. The response entity serves only to trigger
 * infoUploadSuccess. Errors pass through the ExceptionHandler before view.onError.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.ContractInfoUploadPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.ContractInfoUploadView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class ContractInfoUploadPresenterImpl implements ContractInfoUploadPresenter{

    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private ContractInfoUploadView view;
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public ContractInfoUploadPresenterImpl(Context context){
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // A single listener is bound once here, so every infoUpload failure reaches
        // onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void infoUpload(String orderId, String userPid, String mobile, String fileAddress, String businessLicenseNumber, String linkMan) {
        SubscriberOnNextListener<BaseEntity> onNext = entity ->{
            if(view != null) view.infoUploadSuccess();
        };
        progressSubscriber = new ProgressSubscriber<>(onNext,onErrorListener,context,true);
        // The arguments must stay in the order orderId, userPid, mobile, fileAddress,
        // businessLicenseNumber, linkMan. Swapping two of these strings would still compile.
        api.identity(progressSubscriber, HyPerCarApplication.getToken(),orderId,userPid,mobile,fileAddress,businessLicenseNumber,linkMan);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        // Context and view are nulled after the request is cancelled, and the view check in each
        // callback keeps a late response from reaching a destroyed view.
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        if(view != null) view.onError();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (ContractInfoUploadView) view;
    }
}
