/*
 * Submits a create-appointment request built from a caller-supplied parameter map and passes the
 * returned AddOrder to an attached CreateAppointView. attachView sets the view and createAppoint
 * starts the request. Success and failure reach the view only while it is attached. onDestroy
 * unsubscribes the latest request and nulls the view and context, so late callbacks are ignored.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.CreateAppointPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.CreateAppointView;
import hc.wancun.com.mvp.model.AddOrder;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import java.util.Map;

public class CreateAppointPresenterImpl implements CreateAppointPresenter
{
    private FindCarApi api;
    private Context context;
    private CreateAppointView view;
    /**
     * Overwritten by each createAppoint call, so onDestroy can only cancel the most recent
     * request.
     */
    private ProgressSubscriber<AddOrder> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public CreateAppointPresenterImpl(Context context)
    {
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        // One error listener, created here, serves every request and routes failures to
        // onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void createAppoint(Map<String, String> map, boolean isProgres)
    {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<AddOrder>()
        {
            @Override
            public void onNext(AddOrder addOrder)
            {
                // Without this check a result arriving after onDestroy, or before attachView,
                // would hit a null view.
                if (null != view)
                {
                    view.createSuccess(addOrder);
                }
            }
        };

        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context,
                isProgres);
        // Unlike the other find-car presenters that read the token, this call sends only the map,
        // so any token or ids must already be inside it.
        api.createAppoint(progressSubscriber, map);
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
        // Handler first, then onError on the view if one is still attached.
        exceptionHandler.excute(e);
        if (null != view)
        {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView iView)
    {
        // Any view that is not a CreateAppointView fails this cast with ClassCastException.
        view = (CreateAppointView) iView;
    }
}
