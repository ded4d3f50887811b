/*
 * Uploads multipart image parts with an extra request body through the find-car API and hands the
 * parsed UpLoadImgConfig to an attached UpLoadConfigImgView. The constructor wires the API, an
 * error listener pointing at onRequestError and an ExceptionHandler from the given Context.
 * upLoadConfigImg wraps a success callback and that listener in a ProgressSubscriber and fires the
 * call. Success and failure reach the view only while one is attached, and onDestroy cancels the
 * pending upload before clearing the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.UpLoadConfigImgPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.UpLoadConfigImgView;
import hc.wancun.com.mvp.model.UpLoadImgConfig;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadConfigImgPresenterImpl implements UpLoadConfigImgPresenter {
    private Context context;
    private FindCarApi api;
    private ProgressSubscriber<UpLoadImgConfig> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private UpLoadConfigImgView view;
    private ExceptionHandler exceptionHandler;

    public UpLoadConfigImgPresenterImpl(Context context){
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        this.onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }


    @Override
    public void upLoadConfigImg(MultipartBody.Part[] paths, RequestBody body) {

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<UpLoadImgConfig>() {
            @Override
            public void onNext(UpLoadImgConfig entity) {

                if (view!=null){
                    view.upLoadSuccess(entity);
                }

            }
        };

        // The loading flag is fixed at true here, so callers cannot turn it off for this upload.
        progressSubscriber = new ProgressSubscriber<>(onNextListener,onErrorListener,context,true);


        // paths and body go to the API unchanged; building the multipart parts and checking that
        // the array is non-empty are left to the caller.
        api.upLoadConfigImg(progressSubscriber,paths,body);

    }

    @Override
    public void onDestroy() {
        if (progressSubscriber!=null&&!progressSubscriber.isUnsubscribed()){
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The exception itself goes only to the handler; the view's onError gets no details about
        // what failed.
        exceptionHandler.excute(e);
        if (view!=null){
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast throws ClassCastException if the supplied view does not implement
        // UpLoadConfigImgView.
        this.view = (UpLoadConfigImgView) baseView;
    }
}
