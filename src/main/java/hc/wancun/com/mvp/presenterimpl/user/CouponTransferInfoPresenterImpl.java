/*
 * Loads a CouponInfo from UserApi.transferInfo using the current token and passes it to an
 * attached CouponTransferInfoView. The request runs inside a ProgressSubscriber, and the caller
 * chooses whether it shows progress. Failures go to onRequestError, which lets ExceptionHandler
 * act first and then calls the view's onError. onDestroy cancels the latest request and clears the
 * view and context.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.CouponTransferInfoPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.CouponTransferInfoView;
import hc.wancun.com.mvp.model.CouponInfo;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class CouponTransferInfoPresenterImpl implements CouponTransferInfoPresenter {
    private CouponTransferInfoView view;
    private Context context;
    private UserApi api;
    private ProgressSubscriber<CouponInfo> progressSubscriber;
    /**
     * A single method reference, created in the constructor, serves as the error callback for
     * every request.
     */
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public CouponTransferInfoPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void CouponTransferInfo(boolean showProgress) {
        SubscriberOnNextListener<CouponInfo> onNextListener = new SubscriberOnNextListener<CouponInfo>() {
            @Override
            public void onNext(CouponInfo couponInfo) {
                // A null view means attachView was never called or onDestroy has already run, so
                // the result is discarded.
                if (view != null) {
                    view.transferInfo(couponInfo);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<CouponInfo>(onNextListener, onErrorListener, context, showProgress);
        api.transferInfo(progressSubscriber, HyPerCarApplication.getToken());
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
        // ExceptionHandler gets the error first, and the view then receives only a bare onError
        // call with no details.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView v) {
        this.view = (CouponTransferInfoView) v;
    }
}
