/*
 * Sends the find-car earnest-verify request with the current token and passes the CheckIntent
 * result to an attached AppointVerifyView. attachView supplies the view and appointVerify starts a
 * request. Success and failure both reach the view only while it is attached. onDestroy clears the
 * view and context and unsubscribes the latest request, so later callbacks are dropped.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.AppointVerifyPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.AppointVerifyView;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class AppointVerifyPresenterImpl implements AppointVerifyPresenter
{
    private FindCarApi api;
    private Context context;
    private AppointVerifyView view;
    /**
     * Each call replaces this field, so only the newest request can be cancelled in onDestroy.
     */
    private ProgressSubscriber<CheckIntent> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public AppointVerifyPresenterImpl(Context context)
    {
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        // Built once, this listener is shared by every request and sends failures to
        // onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void appointVerify(boolean isProgres)
    {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<CheckIntent>()
        {
            @Override
            public void onNext(CheckIntent checkIntent)
            {
                // This check drops the result if no view has been attached yet or onDestroy has
                // already cleared it.
                if (null != view)
                {
                    view.verifySuccess(checkIntent);
                }
            }
        };

        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context,
                isProgres);
        // The token is read at call time, so each request sends whatever token is current then.
        api.earnestVerify(progressSubscriber, HyPerCarApplication.getToken());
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
        // The shared handler gets the exception first. The view, if still attached, only receives
        // onError without details.
        exceptionHandler.excute(e);
        if (null != view)
        {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView iView)
    {
        // Attaching a view of another type throws ClassCastException.
        view = (AppointVerifyView) iView;
    }
}
