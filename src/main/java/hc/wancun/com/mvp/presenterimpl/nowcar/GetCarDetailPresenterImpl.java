/*
 * Fetches the details of one car by id and hands them to an attached GetCarDetailView. The
 * constructor binds onRequestError as the shared error listener. getCarDetail builds a fresh
 * ProgressSubscriber around a view callback on each call and passes it to NowCarApi. This request
 * sends only the id, with no token.
 */
package hc.wancun.com.mvp.presenterimpl.nowcar;

import android.content.Context;

import hc.wancun.com.api.apifun.NowCarApi;
import hc.wancun.com.mvp.ipresenter.nowcar.GetCarDetailPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.nowcar.GetCarDetailView;
import hc.wancun.com.mvp.model.NowCarDetail;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetCarDetailPresenterImpl implements GetCarDetailPresenter{

    /**
     * Each getCarDetail call replaces this field, so if two calls overlap, onDestroy can reach
     * only the second.
     */
    private ProgressSubscriber<NowCarDetail> progressSubscriber;
    private GetCarDetailView view;
    private Context context;
    private NowCarApi nowCarApi;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;


    public GetCarDetailPresenterImpl(Context context) {
        this.context = context;
        nowCarApi = ApiCenter.getNowCarApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getCarDetail(String id,boolean isProgressDialog) {
        SubscriberOnNextListener<NowCarDetail> onNextListener = newCarDetail ->{
            if(view != null) view.getCarDetailSuccess(newCarDetail);
        };
        progressSubscriber = new ProgressSubscriber<>(onNextListener,onErrorListener,context,isProgressDialog);
        nowCarApi.getNowCarDetail(progressSubscriber,id);
    }

    @Override
    public void onDestroy() {
        // The subscriber is cancelled before view is cleared. The null check covers an onDestroy
        // that happens before any request was made.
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
        if (view != null) view.onError();
    }

    @Override
    public void attachView(BaseView view){
        // The cast throws ClassCastException if the view passed in does not implement
        // GetCarDetailView.
        this.view = (GetCarDetailView) view;
    }
}
