/*
 * Submits an order rating made of a star value, text and three service scores, and tells an
 * attached RatingView when the server accepts it. The constructor prepares the API, the error
 * listener and the ExceptionHandler. rating sends one request per call. Failures pass through the
 * handler and then to the view's onError, and onDestroy cancels the latest request and clears the
 * view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.RatingPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.RatingView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class RatingPresenterImpl implements RatingPresenter {

    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private RatingView view;

    public RatingPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void rating(String orderId, String star, String content, String serviceAttitude, String serviceSpeed, String serviceQuality) {
        // The BaseEntity body is ignored, because ratingSuccess takes no arguments.
        SubscriberOnNextListener<BaseEntity> nextListener = baseEntity -> {
          if (view != null){
              view.ratingSuccess();
          }
        };
        progressSubscriber = new ProgressSubscriber<>(nextListener,onErrorListener,context,true);
        // The six values are forwarded in the same order they were received, after the token, and
        // this code does not check them.
        api.evaluation(progressSubscriber, HyPerCarApplication.getToken(),orderId,star,content,serviceAttitude
                ,serviceSpeed,serviceQuality);
    }

    @Override
    public void onDestroy() {
        // Only the subscriber from the most recent rating call is cancelled here.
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
        // Any BaseView that is not a RatingView makes this cast throw ClassCastException.
        this.view = (RatingView) baseView;
    }
}
