/*
 * Looks up IntentTime data for a car base id and hands the result to an attached
 * GetIntentTimeView. getIntentTime wraps a success listener and the shared error listener in a new
 * ProgressSubscriber flagged true. It then calls OrderApi with the current token and the id.
 * Success goes to getTimeSuccess, and failure goes to the ExceptionHandler and then to onError.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetIntentTimePresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.GetIntentTimeView;
import hc.wancun.com.mvp.model.IntentTime;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetIntentTimePresenterImpl implements GetIntentTimePresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ProgressSubscriber<IntentTime> progressSubscriber;
    private ExceptionHandler exceptionHandler;
    private GetIntentTimeView view;

    public GetIntentTimePresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // This is bound once as a method reference, so every request made by this presenter
        // reports its failures to onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getIntentTime(String carBaseId) {
        SubscriberOnNextListener listener = (SubscriberOnNextListener<IntentTime>) intentTime -> {
            if (view != null)
                view.getTimeSuccess(intentTime);
        };
        // Because the field is replaced on each call, onDestroy can only reach the subscriber of
        // the most recent call.
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, true);
        api.getIntentTime(progressSubscriber, HyPerCarApplication.getToken(), carBaseId);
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
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // attachView must run before a request completes for its result to reach a view, and the
        // cast fails for any other view type.
        this.view = (GetIntentTimeView) view;
    }
}
