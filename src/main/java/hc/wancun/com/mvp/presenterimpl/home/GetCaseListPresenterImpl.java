/*
 * Requests one page of case cars through the home API and passes the ListEntity result to an
 * attached GetCaseListView. The constructor sets up the API, an error listener bound to
 * onRequestError and an ExceptionHandler from one Context. getCaseList builds a ProgressSubscriber
 * around a success callback and that listener, then starts the paged call with the caller's page
 * number and size. The view gets results only while attached, and onDestroy cancels the latest
 * request before clearing the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.home;

import android.content.Context;

import hc.wancun.com.api.apifun.HomeApi;
import hc.wancun.com.mvp.ipresenter.home.GetCaseListPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.home.GetCaseListView;
import hc.wancun.com.mvp.model.CaseCarList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetCaseListPresenterImpl implements GetCaseListPresenter {
    private HomeApi homeApi;
    private ProgressSubscriber<ListEntity<CaseCarList>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private android.content.Context context;
    private GetCaseListView view;
    private ExceptionHandler exceptionHandler;

    public GetCaseListPresenterImpl(Context context) {
        this.context = context;
        homeApi = ApiCenter.getHomeApi(context);
        this.onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getCaseList(int pageNum, int pageSize, boolean isShowLoadingDialog) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ListEntity<CaseCarList>>() {
            @Override
            public void onNext(ListEntity<CaseCarList> entity) {
                if (view != null) {
                    // The whole ListEntity wrapper is handed on, not just its items, so paging
                    // data in it stays available to the view.
                    view.getCaseListSuccess(entity);
                }
            }
        };
        // Replacing the field on each call means only the newest page request can be cancelled by
        // onDestroy.
        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context, isShowLoadingDialog);
        // No range check is done here, so a zero or negative pageNum or pageSize reaches the API
        // unchanged.
        homeApi.getCaseList(progressSubscriber, pageNum, pageSize);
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
        // The error goes to the handler first; the view is then told only that something failed.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        // Throws ClassCastException if the supplied view does not implement GetCaseListView.
        this.view = (GetCaseListView) baseView;
    }
}
