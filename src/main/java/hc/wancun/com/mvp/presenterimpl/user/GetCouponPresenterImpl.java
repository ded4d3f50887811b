/*
 * Loads one page of CouponList entries of a given type through UserApi.getCoupon with the current
 * token and returns the ListEntity to an attached CouponView. The caller's isRefresh flag is not
 * sent to the server. Instead, the success callback captures it and hands it back with the result.
 * The caller chooses whether progress is shown. Failures pass to ExceptionHandler and then to
 * onError, and onDestroy cancels the latest request.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.GetCouponPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.CouponView;
import hc.wancun.com.mvp.model.CouponList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

/**
 * 优惠券
 */
public class GetCouponPresenterImpl implements GetCouponPresenter {
    private CouponView view;
    private Context context;
    private UserApi api;
    /**
     * Holds only the newest page request, so earlier requests can no longer be reached for
     * cancellation.
     */
    private ProgressSubscriber<ListEntity<CouponList>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetCouponPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getCoupon(int type, int page, int pageSize, boolean showProgress, boolean isRefresh) {
        SubscriberOnNextListener<ListEntity<CouponList>> onNextListener = new SubscriberOnNextListener<ListEntity<CouponList>>() {
            @Override
            public void onNext(ListEntity<CouponList> couponListListEntity) {
                if (view != null) {
                    // isRefresh is the value from this particular call, so two overlapping loads
                    // each report their own flag.
                    view.getCouponSuccess(couponListListEntity, isRefresh);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<ListEntity<CouponList>>(onNextListener, onErrorListener, context, showProgress);
        // type, page and pageSize are passed through without any range checks.
        api.getCoupon(progressSubscriber, HyPerCarApplication.getToken(), type, page, pageSize);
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
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView v) {
        // The cast throws ClassCastException if the view is not a CouponView.
        this.view = (CouponView) v;
    }
}
