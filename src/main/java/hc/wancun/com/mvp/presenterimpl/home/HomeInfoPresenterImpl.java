/*
 * Loads the home screen's HomeInfo through the home API and passes it to an attached HomeInfoView.
 * The constructor wires the API, an error listener bound to onRequestError and an ExceptionHandler
 * from the given Context. getHomeInfo wraps a success callback and that listener in a
 * ProgressSubscriber and starts the request. The view hears of results only while attached, and
 * onDestroy cancels the current request before releasing the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.home;

import android.content.Context;

import hc.wancun.com.api.apifun.HomeApi;
import hc.wancun.com.mvp.ipresenter.home.HomeInfoPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.home.HomeInfoView;
import hc.wancun.com.mvp.model.HomeInfo;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class HomeInfoPresenterImpl implements HomeInfoPresenter {

    private Context context;
    private HomeApi homeApi;
    private ProgressSubscriber<HomeInfo> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private HomeInfoView view;
    private ExceptionHandler exceptionHandler;

    public HomeInfoPresenterImpl(Context context) {
        this.context = context;
        homeApi = ApiCenter.getHomeApi(context);
        this.onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getHomeInfo(boolean isShowLoadingDialog) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HomeInfo>() {
            @Override
            public void onNext(HomeInfo entity) {
                // A null view, before attachView or after onDestroy, makes the result a no-op.
                if (view != null) {
                    view.getHomeInfoSuccess(entity);
                }
            }
        };

        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context, isShowLoadingDialog);

        homeApi.getHomeInfo(progressSubscriber);
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy running before getHomeInfo was ever called.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // This handler also cancels the current subscriber before reporting, so nothing more from
        // that request reaches the listeners; the check skips a subscriber that is already
        // unsubscribed.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        // Throws ClassCastException if the supplied view does not implement HomeInfoView.
        this.view = (HomeInfoView) baseView;
    }
}
