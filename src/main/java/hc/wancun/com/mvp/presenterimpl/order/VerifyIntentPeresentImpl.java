/*
 * Asks the order API to check something for the current user and hands the returned CheckIntent to
 * an attached view. The request needs only the application token, and a new subscriber carrying
 * the success lambda and the shared error callback is made on each call. Failures go through the
 * exception handler and then to the view's onError. onDestroy cancels the latest request and
 * clears the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.VerifyIntentPeresent;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.VerifyIntentView;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class VerifyIntentPeresentImpl implements VerifyIntentPeresent {
    private Context context;
    private VerifyIntentView view;
    private OrderApi api;
    /**
     * Typed to CheckIntent, unlike the other order presenters, because this response carries data
     * for the view.
     */
    private ProgressSubscriber<CheckIntent> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    public VerifyIntentPeresentImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // The error callback refers back to this presenter, so every failed request ends in
        // onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void verifyIntent() {
        // The CheckIntent object is passed to verifyResult as received; a null view drops it.
        SubscriberOnNextListener listener = (SubscriberOnNextListener<CheckIntent>) checkIntent -> {
            if(view != null)
                view.verifyResult(checkIntent);
        };
        progressSubscriber = new ProgressSubscriber<CheckIntent>(listener, onErrorListener, context, true);
        // The token is read when the request starts, so a token changed later does not affect this
        // call.
        api.verifyIntent(progressSubscriber, HyPerCarApplication.getToken());
    }

    @Override
    public void onDestroy() {
        // If verifyIntent never ran, the field is still null and no cancel is attempted.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed())
            progressSubscriber.unsubscribe();
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException re) {
        exceptionHandler.excute(re);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast fails with ClassCastException for any view that is not a VerifyIntentView.
        this.view = (VerifyIntentView) view;
    }
}
