/*
 * Requests one page of delivery records through the home API and hands the ListEntity result to an
 * attached GetDeliveryListView. The constructor creates the API, an error listener referencing
 * onRequestError and an ExceptionHandler from the same Context. getDeliveryList wraps a success
 * callback and that listener in a ProgressSubscriber and starts the paged call. Results reach the
 * view only after attachView, and onDestroy cancels the pending request, shuts down the handler
 * and drops the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.home;

import android.content.Context;

import hc.wancun.com.api.apifun.HomeApi;
import hc.wancun.com.mvp.ipresenter.home.GetDeliveryListPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.home.GetDeliveryListView;
import hc.wancun.com.mvp.model.DeliveryList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetDeliveryListPresenterImpl implements GetDeliveryListPresenter {

    private Context context;
    private HomeApi homeApi;
    private ProgressSubscriber<ListEntity<DeliveryList>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private GetDeliveryListView view;
    private ExceptionHandler exceptionHandler;

    public GetDeliveryListPresenterImpl(Context context) {

        this.context = context;

        homeApi = ApiCenter.getHomeApi(context);

        // Routes failures from every request this presenter makes into onRequestError on this
        // instance.
        this.onErrorListener = this::onRequestError;

        exceptionHandler = new ExceptionHandler(context);

    }

    @Override
    public void getDeliveryList(int pageNum, int pageSize, boolean isShowLoadingDialog) {

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ListEntity<DeliveryList>>() {
            @Override
            public void onNext(ListEntity<DeliveryList> entity) {
                // Skips delivery when no view is attached, such as a page arriving after
                // onDestroy.
                if (view != null) {
                    view.getDeliveryListSucess(entity);
                }
            }
        };

        // The caller's loading flag is passed through as is; each call replaces the stored
        // subscriber.
        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context, isShowLoadingDialog);

        // pageNum and pageSize are sent unchecked, so paging rules are not enforced here.
        homeApi.getDeliveryList(progressSubscriber, pageNum, pageSize);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before nulling the view keeps the request's callbacks from running against
        // a half-released presenter.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The exception goes only to the handler; the view's onError receives no details.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (GetDeliveryListView) baseView;
    }
}
