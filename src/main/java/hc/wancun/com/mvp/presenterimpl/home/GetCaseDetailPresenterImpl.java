/*
 * Fetches one case's detail by id through the home API and delivers the CaseDetail to an attached
 * GetCaseDetailView. The constructor builds the API, an error listener pointing at onRequestError
 * and an ExceptionHandler from the given Context. getCaseDetail wraps a success callback and that
 * listener in a ProgressSubscriber, passing the caller's loading flag through. attachView must
 * come first for results to be shown, and onDestroy cancels the pending request and releases the
 * context and view.
 */
package hc.wancun.com.mvp.presenterimpl.home;

import android.content.Context;

import hc.wancun.com.api.apifun.HomeApi;
import hc.wancun.com.mvp.ipresenter.home.GetCaseDetailPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.home.GetCaseDetailView;
import hc.wancun.com.mvp.model.CaseDetail;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetCaseDetailPresenterImpl implements GetCaseDetailPresenter {

    private HomeApi homeApi;
    private ProgressSubscriber<CaseDetail> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private GetCaseDetailView view;
    private ExceptionHandler exceptionHandler;
    /**
     * Written with the full package name, but it is the same android.content.Context type as the
     * imported one.
     */
    private android.content.Context context;

    public GetCaseDetailPresenterImpl(Context context) {
        this.context = context;
        homeApi = ApiCenter.getHomeApi(context);
        this.onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getCaseDetail(String caseId, boolean isShowLoadingDialog) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<CaseDetail>() {
            @Override
            public void onNext(CaseDetail entity) {

                // A null view means none is attached yet or onDestroy has run, and the detail is
                // then dropped.
                if (view != null) {
                    view.getCaseDetailSuccess(entity);
                }
            }
        };

        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context, isShowLoadingDialog);

        // caseId is forwarded as given, with no check for null or empty here.
        homeApi.getCaseDetail(progressSubscriber, caseId);
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy being called before any request was made.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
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
    public void attachView(BaseView baseView) {
        this.view = (GetCaseDetailView) baseView;
    }
}
