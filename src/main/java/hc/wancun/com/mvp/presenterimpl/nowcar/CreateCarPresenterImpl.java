/*
 * Sends a create-car request and reports the result to an attached CreateCarView. createCar wraps
 * the view callback in a ProgressSubscriber and passes it to NowCarApi along with the current
 * token and the five car fields. Failures go through onRequestError. The null checks on view drop
 * any result that arrives before attachView or after onDestroy.
 */
package hc.wancun.com.mvp.presenterimpl.nowcar;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.NowCarApi;
import hc.wancun.com.mvp.ipresenter.nowcar.CreateCarPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.nowcar.CreateCarView;
import hc.wancun.com.mvp.model.CreateCar;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class CreateCarPresenterImpl implements CreateCarPresenter {

    /**
     * Only the subscriber from the latest createCar call is kept, because each call overwrites it,
     * so onDestroy can cancel just that one.
     */
    private ProgressSubscriber<CreateCar> progressSubscriber;
    private CreateCarView view;
    private Context context;
    private NowCarApi nowCarApi;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public CreateCarPresenterImpl(Context context) {
        this.context = context;
        nowCarApi = ApiCenter.getNowCarApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void createCar(String vin,String brand,String model,String price,String color,boolean isProgess) {
        SubscriberOnNextListener<CreateCar> onNextListener = result -> {
            if(view != null) view.createCarSuccess(result);
        };
        progressSubscriber = new ProgressSubscriber<>(onNextListener,onErrorListener,context,isProgess);
        // The token is read on each call, so a request uses whatever token the application holds
        // at that moment.
        nowCarApi.createCar(progressSubscriber, HyPerCarApplication.getToken(),vin,brand,model,price,color);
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
        // The handler runs before the view is told, and it runs even when no view is attached.
        exceptionHandler.excute(e);
        if (view != null) view.onError();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (CreateCarView) view;
    }
}
