/*
 * Sends a buy-car creation request with the current token and a caller-supplied parameter map, and
 * passes the returned WeChatPayInfo to an attached CreateBuyCarView. attachView sets the view and
 * createBuyCar starts a request. Success and failure reach the view only while it is attached.
 * onDestroy unsubscribes the newest request and clears the view and context, so results arriving
 * after teardown are ignored.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.CreateBuyCarPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.CreateBuyCarView;
import hc.wancun.com.mvp.model.WeChatPayInfo;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import java.util.Map;

public class CreateBuyCarPresenterImpl implements CreateBuyCarPresenter
{
    private FindCarApi api;
    private Context context;
    private CreateBuyCarView view;
    /**
     * Each request overwrites this, so only the subscriber of the last createBuyCar call is
     * unsubscribed in onDestroy.
     */
    private ProgressSubscriber<WeChatPayInfo> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public CreateBuyCarPresenterImpl(Context context)
    {
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        // Created once and reused by every request; failures go through onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void createBuyCar(Map<String, String> map, boolean isProgres)
    {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<WeChatPayInfo>()
        {
            @Override
            public void onNext(WeChatPayInfo weChatPayInfo)
            {
                // The result is dropped if no view is attached, for example after onDestroy has
                // set it to null.
                if (null != view)
                {
                    view.createSuccess(weChatPayInfo);
                }
            }
        };

        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context,
                isProgres);
        // The token comes from the application at the moment of the call. The map is passed
        // through unchanged, so its keys must match what createBuyCar expects.
        api.createBuyCar(progressSubscriber, HyPerCarApplication.getToken(), map);
    }

    @Override
    public void onDestroy()
    {
        if (null != progressSubscriber)
        {
            if (!progressSubscriber.isUnsubscribed())
            {
                progressSubscriber.unsubscribe();
            }
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e)
    {
        // The shared handler always sees the error, and the view then gets onError if still
        // attached.
        exceptionHandler.excute(e);
        if (null != view)
        {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView iView)
    {
        // Attaching any other BaseView type throws ClassCastException.
        view = (CreateBuyCarView) iView;
    }
}
