/*
 * Loads the home banner list through the home API and passes it to an attached GetBannerView. The
 * constructor prepares the API, an error listener bound to onRequestError and an ExceptionHandler,
 * all from the same Context. getBanner wraps a success callback and that listener in a
 * ProgressSubscriber and starts the request. Results reach the view only after attachView, and
 * onDestroy cancels the current request, shuts down the handler and drops the context and view.
 */
package hc.wancun.com.mvp.presenterimpl.home;

import android.content.Context;

import hc.wancun.com.api.apifun.HomeApi;
import hc.wancun.com.mvp.ipresenter.home.GetBannerPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.home.GetBannerView;
import hc.wancun.com.mvp.model.HomeBanner;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class GetBannerPresenterImpl implements GetBannerPresenter {


    private GetBannerView view;
    private HomeApi homeApi;
    private Context context;
    private ProgressSubscriber<List<HomeBanner>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetBannerPresenterImpl(Context context){

        this.context = context;

        homeApi = ApiCenter.getHomeApi(context);

        this.onErrorListener = this::onRequestError;

        exceptionHandler = new ExceptionHandler(context);

    }

    @Override
    public void getBanner(boolean isShowLoadingDialog) {

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<HomeBanner>>() {
            @Override
            public void onNext(List<HomeBanner> entity) {
                // Covers results that arrive before attachView or after onDestroy has cleared the
                // view.
                if (view!=null){
                    view.getBannerSuccess(entity);
                }
            }
        };

        // Each call replaces the stored subscriber, so onDestroy can only cancel the request from
        // the latest call.
        progressSubscriber = new ProgressSubscriber<>(onNextListener,onErrorListener,context,isShowLoadingDialog);

        homeApi.getBanner(progressSubscriber);

    }

    @Override
    public void onDestroy() {

        // Cancelling first means the request's callbacks are cut off before the fields they touch
        // are cleared.
        if (progressSubscriber!=null&&!progressSubscriber.isUnsubscribed()){
            progressSubscriber.unsubscribe();
        }

        context = null;

        exceptionHandler.onDestory();

        view = null;

    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The handler processes the exception before the view is told, and the view's onError
        // takes no arguments.
        exceptionHandler.excute(e);
        if (view!=null){
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (GetBannerView) baseView;
    }
}
