/*
 * Uploads payment files with their order fields to the order API and tells an attached view when
 * the upload succeeds or fails. The caller builds every multipart part and text body, and the
 * presenter passes them on unchanged within a new subscriber. Success goes to uploadSuccess and
 * failure through onRequestError, which runs the exception handler before the view. onDestroy
 * cancels the latest upload and clears the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.UploadPayInfoPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.UploadPayInfoView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPayInfoPresenterImpl implements UploadPayInfoPresenter {
    private Context context;
    private OrderApi api;
    /**
     * Keeps the subscriber of the latest upload only; an earlier upload still running cannot be
     * cancelled through this field.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private UploadPayInfoView view;

    public UploadPayInfoPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void uploadPayInfo(MultipartBody.Part[] files, RequestBody token, RequestBody orderId, RequestBody type) {
        // Without an attached view, a finished upload raises no callback.
        SubscriberOnNextListener listener = (SubscriberOnNextListener<BaseEntity>) baseEntity -> {
            if(view != null)
                view.uploadSuccess();
        };
        progressSubscriber = new ProgressSubscriber<BaseEntity>(listener, onErrorListener, context, true);
        // The files array and the three bodies are forwarded as received, so any check on them
        // belongs to the caller.
        api.uploadPayInfo(progressSubscriber, files, token, orderId, type);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending upload from calling back after the screen is gone.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed())
            progressSubscriber.unsubscribe();
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException re) {
        // The handler processes the failure first; the view, if any, is then told through onError.
        exceptionHandler.excute(re);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (UploadPayInfoView) view;
    }
}
