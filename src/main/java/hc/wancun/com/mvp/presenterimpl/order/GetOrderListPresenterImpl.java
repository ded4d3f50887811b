/*
 * Requests one page of the order list and hands the resulting ListEntity to an attached
 * GetOrderListView. getOrderList forwards pageNo and pageSize unchanged together with the current
 * token, and the caller's isShow becomes the subscriber's flag. Failures pass to the
 * ExceptionHandler and then to onError. onDestroy unsubscribes the latest request before clearing
 * the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetOrderListPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.GetOrderListView;
import hc.wancun.com.mvp.model.GetOrderList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetOrderListPresenterImpl implements GetOrderListPresenter {
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    /**
     * The field is typed with GetOrderList elements, while the success listener below receives a
     * raw ListEntity and passes it on as it is.
     */
    private ProgressSubscriber<ListEntity<GetOrderList>> progressSubscriber;
    private ExceptionHandler exceptionHandler;
    private GetOrderListView view;

    public GetOrderListPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getOrderList(int pageNo, int pageSize, boolean isShow) {
        SubscriberOnNextListener listener = (SubscriberOnNextListener<ListEntity>) listEntity -> {
            if (view != null)
                view.getOrderListSuccess(listEntity);
        };
        progressSubscriber = new ProgressSubscriber(listener, onErrorListener, context, isShow);
        // Page numbers and sizes are not checked here, so whatever values the caller gives,
        // including zero or negatives, reach the API unchanged.
        api.getOrderList(progressSubscriber, HyPerCarApplication.getToken(), pageNo, pageSize);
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
        // The cast fails with ClassCastException for a view that is not a GetOrderListView.
        this.view = (GetOrderListView) view;
    }

}
