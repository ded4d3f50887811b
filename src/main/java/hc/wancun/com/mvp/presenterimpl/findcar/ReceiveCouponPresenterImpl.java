/*
 * Claims a coupon for the signed-in user through the find-car API and reports the result to an
 * attached ReceiveCouponView. The constructor builds the API handle, an error listener bound to
 * onRequestError and an ExceptionHandler from one Context. recriveCoupon then wraps a success
 * callback and that error listener in a ProgressSubscriber and starts the request. The view hears
 * of results only once attachView has run, and onDestroy cancels the last request and releases the
 * context and view.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.ReceiveCouponPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.ReceiveCouponView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class ReceiveCouponPresenterImpl implements ReceiveCouponPresenter {

    private Context context;
    private FindCarApi api;
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ReceiveCouponView view;
    private ExceptionHandler exceptionHandler;

    public ReceiveCouponPresenterImpl(Context context){
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        // A method reference, so a failure from any request this presenter starts is routed into
        // onRequestError on this same instance.
        this.onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }


    @Override
    public void recriveCoupon(String couponId, boolean isShowLoadingDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {

                // The view is null before attachView and after onDestroy, so a result arriving
                // then is dropped instead of throwing.
                if (view!=null){
                    view.receiveCouponSuccess();
                }
            }
        };

        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener,onErrorListener,context,isShowLoadingDialog);

        // The token is read from the application at each call, so the value current at request
        // time is sent, not one captured at construction.
        api.receiveCoupon(progressSubscriber, HyPerCarApplication.getToken(),couponId);
    }

    @Override
    public void onDestroy() {
        // Cancels the request held in progressSubscriber, which is the one from the most recent
        // call; the null check covers onDestroy before any request.
        if (progressSubscriber!=null&&!progressSubscriber.isUnsubscribed()){
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        if (view!=null){
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (ReceiveCouponView) baseView;
    }
}
