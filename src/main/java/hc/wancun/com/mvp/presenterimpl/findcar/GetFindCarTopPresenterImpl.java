/*
 * Fetches the find-car top content and passes it to an attached GetFindCarTopView. attachView sets
 * the view and getFindCarImg starts a request that takes no parameters or token. Success and
 * failure reach the view only while it is attached. onDestroy unsubscribes the latest request and
 * clears the view and context, so later callbacks are dropped.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.GetFindCarTopPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.GetFindCarTopView;
import hc.wancun.com.mvp.model.FindCarTop;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetFindCarTopPresenterImpl implements GetFindCarTopPresenter
{
    private FindCarApi api;
    private Context context;
    private GetFindCarTopView view;
    /**
     * Each getFindCarImg call replaces this, so onDestroy cancels only the last one.
     */
    private ProgressSubscriber<FindCarTop> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetFindCarTopPresenterImpl(Context context)
    {
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        // The one error listener, built once here, routes every failure to onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }


    @Override
    public void getFindCarImg()
    {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<FindCarTop>()
        {
            @Override
            public void onNext(FindCarTop findCarTop)
            {
                // Skips delivery if the view was never attached or was already cleared by
                // onDestroy.
                if (null != view)
                {
                    view.getTopImgSuccess(findCarTop);
                }
            }
        };

        // The progress flag is fixed to false here, unlike the presenters that take it from the
        // caller, so callers cannot change it.
        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context,
                false);
        api.getFindCarTop(progressSubscriber);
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
        // The error is handled by the shared handler first, then the view, if attached, gets
        // onError.
        exceptionHandler.excute(e);
        if (null != view)
        {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView iView)
    {
        // The cast fails with ClassCastException for any other view type.
        view = (GetFindCarTopView) iView;
    }
}
