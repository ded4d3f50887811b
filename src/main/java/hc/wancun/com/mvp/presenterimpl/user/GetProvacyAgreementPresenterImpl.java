/*
 * Fetches an Agreement from UserApi.getPrivacyAgreement and passes it to an attached
 * GetProvacyAgreementView. The request carries no token and no parameters, and progress is always
 * shown. The shared error listener sends failures to ExceptionHandler and then to the view's
 * onError. onDestroy cancels the request and releases the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.GetProvacyAgreementPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.GetProvacyAgreementView;
import hc.wancun.com.mvp.model.Agreement;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetProvacyAgreementPresenterImpl implements GetProvacyAgreementPresenter {
    private GetProvacyAgreementView view;
    private Context context;
    private UserApi api;
    /**
     * Keeps the latest request so that onDestroy can cancel it if it is still running.
     */
    private ProgressSubscriber<Agreement> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetProvacyAgreementPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getProvacyAgreement() {
        SubscriberOnNextListener<Agreement> onNextListener = new SubscriberOnNextListener<Agreement>() {
            @Override
            public void onNext(Agreement agreement) {
                // If onDestroy has run, or attachView never was called, the Agreement is
                // discarded.
                if (view != null) {
                    view.getProvacySuccess(agreement);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<Agreement>(onNextListener, onErrorListener, context, true);
        // Each call starts a new request, and nothing here caches the previous Agreement.
        api.getPrivacyAgreement(progressSubscriber);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The handler acts on the error before the view is told, and the view receives no error
        // details.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView v) {
        this.view = (GetProvacyAgreementView) v;
    }
}
