/*
 * Fetches the service agreement from the user API and passes it to an attached view. The
 * constructor builds the API, one error listener that every request shares, and an exception
 * handler. getServiceAgreement creates a fresh progress subscriber for each request, and both its
 * success path and its error path reach the view only while one is attached. Call attachView
 * before a request so the result can be delivered; onDestroy cancels the pending request and drops
 * the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.GetServiceAgreementPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.GetServiceAgreementView;
import hc.wancun.com.mvp.model.Agreement;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetServiceAgreementPresenterImpl implements GetServiceAgreementPresenter {
    private GetServiceAgreementView view;
    private Context context;
    private UserApi api;
    /**
     * Holds only the most recent request's subscriber; each call replaces it, so onDestroy can
     * cancel only that one.
     */
    private ProgressSubscriber<Agreement> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetServiceAgreementPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // One listener bound to onRequestError serves every request this presenter starts.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }


    @Override
    public void getServiceAgreement() {
        SubscriberOnNextListener<Agreement> subscriberOnNextListener = new SubscriberOnNextListener<Agreement>() {
            @Override
            public void onNext(Agreement agreement) {
                // The view is null before attachView and after onDestroy, so a late result is
                // dropped instead of throwing.
                if (view != null) {
                    view.getServiceSuccess(agreement);
                }
            }
        };
        // The progress flag is always true for this request.
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, true);
        api.getServiceAgreement(progressSubscriber);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops callbacks during teardown; the isUnsubscribed check skips a
        // subscriber that has already been cancelled.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The handler sees the error before the view is told, and it runs even when no view is
        // attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view is not a GetServiceAgreementView.
        this.view = (GetServiceAgreementView) view;
    }
}
