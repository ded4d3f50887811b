/*
 * Loads the user's speak data with the session token and hands it to an attached view. The
 * constructor prepares the user API, an exception handler and one error listener that routes into
 * onRequestError. getSpeak builds a new progress subscriber for each call, and the caller chooses
 * whether progress is shown. Callbacks reach the view only after attachView and before onDestroy,
 * which cancels the in-flight request and clears the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.GetSpeakPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.GetSpeakView;
import hc.wancun.com.mvp.model.GetSpeak;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetSpeakPresenterImpl implements GetSpeakPresenter {
    private GetSpeakView view;
    private Context context;
    private UserApi api;
    /**
     * Replaced on every getSpeak call, so only the latest request can be cancelled by onDestroy.
     */
    private ProgressSubscriber<GetSpeak> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetSpeakPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // This bound listener is reused by every request, so all errors funnel through
        // onRequestError.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getSpeak(boolean isShowProgress) {
        SubscriberOnNextListener<GetSpeak> subscriberOnNextListener = new SubscriberOnNextListener<GetSpeak>() {
            @Override
            public void onNext(GetSpeak getSpeak) {
                // Guards against results arriving before a view is attached or after onDestroy
                // cleared it.
                if (view != null) {
                    view.getSpeakSuccess(getSpeak);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, isShowProgress);
        // The token is read when the request is sent, so a token refreshed between calls is picked
        // up.
        api.getSpeak(progressSubscriber, HyPerCarApplication.getToken());
    }

    @Override
    public void onDestroy() {
        // Cancel before nulling the context so no callback runs against a torn-down presenter.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // Error handling through the handler happens whether or not a view is attached; the view
        // is notified only if present.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements GetSpeakView.
        this.view = (GetSpeakView) view;
    }
}
