/*
 * Fetches the list of pick-up addresses from the find-car API and passes it to an attached
 * GetPickUpAddressView. attachView sets the view and getPickUpAddress starts a request that takes
 * no parameters or token. Success and failure reach the view only while it is attached. onDestroy
 * unsubscribes the newest request and clears the view and context, so late results are ignored.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.GetPickUpAddressPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.GetPickUpAddressView;
import hc.wancun.com.mvp.model.OneselfAddress;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class GetPickUpAddressPresenterImpl implements GetPickUpAddressPresenter
{
    private FindCarApi api;
    private Context context;
    private GetPickUpAddressView view;
    /**
     * Only the most recent request's subscriber is kept; repeated calls overwrite it, so onDestroy
     * cannot cancel the earlier ones.
     */
    private ProgressSubscriber<List<OneselfAddress>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetPickUpAddressPresenterImpl(Context context)
    {
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        // Built once, this listener is shared by all requests and forwards failures to
        // onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getPickUpAddress()
    {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<OneselfAddress>>()
        {
            @Override
            public void onNext(List<OneselfAddress> oneselfAddresses)
            {
                // Guards against a missing view, so a result after onDestroy is dropped.
                if (null != view)
                {
                    view.getAddressSuccess(oneselfAddresses);
                }
            }
        };

        // The progress flag is fixed to true here, so callers cannot turn it off for this request.
        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context,
                true);
        api.getPickUpAddress(progressSubscriber);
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
        // The shared handler sees the error first, then an attached view is told through onError.
        exceptionHandler.excute(e);
        if (null != view)
        {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView iView)
    {
        // A view of any other type fails this cast with ClassCastException.
        view = (GetPickUpAddressView) iView;
    }
}
