/*
 * Asks OrderApi which coupons apply to an order price, car and service, and passes the UseCoupon
 * result to an attached UseCouponView. Failed requests go first to an ExceptionHandler and then to
 * the view's onError. The view must be attached before results can be delivered, and onDestroy
 * releases the subscriber, context, handler and view.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetUseCouponPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.UseCouponView;
import hc.wancun.com.mvp.model.UseCoupon;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetUseCouponPresenterImpl  implements GetUseCouponPresenter{

    private ProgressSubscriber<UseCoupon> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private UseCouponView view;

    public GetUseCouponPresenterImpl(Context context){
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // Binding this once means every request shares the same failure path.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);

    }
    @Override
    public void getUseCoupon(String orderPrice, String carId, String serviceId, boolean dialog) {
        // The null check covers responses that land after onDestroy or before attachView.
        SubscriberOnNextListener<UseCoupon> listener = useCoupon -> {
            if (view != null){
                view.getUseCouponSucdess(useCoupon);
            }
        };
        // The caller's dialog flag goes straight through as the fourth argument, where the other
        // order presenters always pass true.
        progressSubscriber = new ProgressSubscriber<>(listener,onErrorListener,context,dialog);
        // The token is read again on each call, so a changed token applies to the next request.
        api.getUseCoupon(progressSubscriber, HyPerCarApplication.getToken(),orderPrice,carId,serviceId);
    }

    @Override
    public void onDestroy() {
        // Only the subscriber from the most recent getUseCoupon call can be reached here.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()){
            progressSubscriber.unsubscribe();
        }
        this.context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        if (view != null){
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (UseCouponView) baseView;
    }
}
