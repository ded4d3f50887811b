/*
 * Fetches a page of coupons usable for an appointment, keyed by a car config id and guide price,
 * and passes the ListEntity result to an attached GetAppiontUseCouponView. attachView sets the
 * view and getCoupon starts a request with the current token. Success and failure reach the view
 * only while it is attached. onDestroy unsubscribes the latest request and clears the view and
 * context, so late results are dropped.
 */
package hc.wancun.com.mvp.presenterimpl.findcar;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.mvp.ipresenter.findcar.GetAppiontUseCouponPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.findcar.GetAppiontUseCouponView;
import hc.wancun.com.mvp.model.AppointCoupon;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetAppiontUseCouponPresenterImpl implements GetAppiontUseCouponPresenter
{
    private FindCarApi api;
    private Context context;
    private GetAppiontUseCouponView view;
    /**
     * Only the newest page request is kept here. Fetching another page replaces it, so earlier
     * pages cannot be cancelled in onDestroy.
     */
    private ProgressSubscriber<ListEntity<AppointCoupon>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetAppiontUseCouponPresenterImpl(Context context)
    {
        this.context = context;
        api = ApiCenter.getFindCarApi(context);
        // This single listener handles failures for every page request through onRequestError.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getCoupon(String carConfigIdconfigId, String carGuidePrice, String page, boolean
            isProgres)
    {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ListEntity<AppointCoupon>>()
        {
            @Override
            public void onNext(ListEntity<AppointCoupon> appointCoupons)
            {
                // This guard skips delivery when no view is attached, including after onDestroy.
                if (null != view)
                {
                    view.getCouponSuccess(appointCoupons);
                }
            }
        };

        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context,
                isProgres);
        // All three query values are passed as Strings unchanged, with the page number included.
        // Paging state is not tracked here, so the caller must supply the next page itself.
        api.getAppiontUseCoupon(progressSubscriber, HyPerCarApplication.getToken(), carConfigIdconfigId,
                carGuidePrice, page);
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
        // The shared handler always sees the error, and the view, if present, is told through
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
        // Any other view type throws ClassCastException at this cast.
        view = (GetAppiontUseCouponView) iView;
    }
}
