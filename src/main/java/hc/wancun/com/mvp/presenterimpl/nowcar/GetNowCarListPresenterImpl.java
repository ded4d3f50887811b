/*
 * Requests one page of the car list and passes the ListEntity of NowCarList items to an attached
 * GetNowCarListView. getNowCarList forwards the page number and page size to NowCarApi unchanged,
 * and the caller chooses the ProgressSubscriber's boolean flag. Errors run through the
 * ExceptionHandler and then view.onError. onDestroy cancels the newest request and drops the view
 * and context.
 */
package hc.wancun.com.mvp.presenterimpl.nowcar;

import android.content.Context;

import hc.wancun.com.api.apifun.NowCarApi;
import hc.wancun.com.mvp.ipresenter.nowcar.GetNowCarListPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.nowcar.GetNowCarListView;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.NowCarList;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetNowCarListPresenterImpl implements GetNowCarListPresenter{
    private ProgressSubscriber<ListEntity<NowCarList>> progressSubscriber;
    private GetNowCarListView view;
    private Context context;
    private NowCarApi nowCarApi;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetNowCarListPresenterImpl(Context context) {
        this.context = context;
        nowCarApi = ApiCenter.getNowCarApi(context);
        // The method reference is bound once, so every page request reports its errors through the
        // same listener instance.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getNowCarList(int currPage, int pageSize,boolean isProgress) {
        // The view check is needed because the response can arrive after onDestroy has set view to
        // null.
        SubscriberOnNextListener<ListEntity<NowCarList>> onNextListener = nowCarLists ->{
            if(view != null) view.getNowCarListSuccess(nowCarLists);
        };
        progressSubscriber = new ProgressSubscriber<>(onNextListener,onErrorListener,context,isProgress);
        nowCarApi.getNowCarList(progressSubscriber,currPage,pageSize);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        // After this line the context field is null, so a later getNowCarList call would hand null
        // to its new subscriber.
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        if (view != null) view.onError();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (GetNowCarListView) view;
    }
}
