/*
 * Loads the list of car models from the find-car API and passes it to an attached GetCarModelView.
 * attachView sets the view and getCarModel starts a request that takes no parameters or token.
 * Success and failure reach the view only while it is attached. onDestroy unsubscribes the latest
 * request and clears the view and context, so callbacks arriving later are ignored.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.GetCarModelPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.GetCarModelView;
import hc.wancun.com.mvp.model.CarModel;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class GetCarModelPresenterImpl implements GetCarModelPresenter
{
    private FindCarApi api;
    private Context context;
    private GetCarModelView view;
    /**
     * Replaced by every getCarModel call, so only the most recent load is unsubscribed in
     * onDestroy.
     */
    private ProgressSubscriber<List<CarModel>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetCarModelPresenterImpl(Context context)
    {
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        // Created once here and reused by every request, so all failures land in onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getCarModel(boolean isProgres)
    {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<CarModel>>()
        {
            @Override
            public void onNext(List<CarModel> models)
            {
                // Results are discarded when the view is missing, whether it was never attached or
                // already cleared.
                if (null != view)
                {
                    view.getCarModelSuccess(models);
                }
            }
        };

        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context,
                isProgres);
        // The request sends no arguments besides the subscriber, so the list returned does not
        // depend on any user state held here.
        api.getCarModel(progressSubscriber);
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
        // The exception goes to the shared handler; the attached view, if any, only receives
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
        // Attaching any other view type throws ClassCastException.
        view = (GetCarModelView) iView;
    }
}
