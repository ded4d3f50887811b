/*
 * Uploads contract images as multipart parts, together with orderId, name and number bodies, and
 * notifies an attached ContractImgUploadView. contractImgUpload passes its arguments unchanged to
 * OrderApi.orderIdentity inside a new ProgressSubscriber whose flag is always true. No token is
 * added. The BaseEntity reply is not read, and its arrival alone triggers uploadImgSuccess.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.ContractImgUploadPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.ContractImgUploadView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContractImgUploadPresenterImpl implements ContractImgUploadPresenter{

    /**
     * This field points only at the subscriber of the newest upload, so earlier uploads cannot be
     * cancelled through it.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private ContractImgUploadView view;
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public ContractImgUploadPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void contractImgUpload(MultipartBody.Part[] parts, RequestBody orderId, RequestBody name,RequestBody number) {
        SubscriberOnNextListener<BaseEntity> onNext = baseEntity -> {
            if(view != null) view.uploadImgSuccess();
        };
        progressSubscriber = new ProgressSubscriber<>(onNext,onErrorListener,context,true);
        api.orderIdentity(progressSubscriber,parts,orderId,name,number);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        // The handler gets its own teardown call here but is not nulled, so onRequestError can
        // still reach it after this.
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        // The view is told only after the handler has processed the error, and only if a view is
        // still attached.
        if(view != null) view.onError();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (ContractImgUploadView) view;
    }
}
