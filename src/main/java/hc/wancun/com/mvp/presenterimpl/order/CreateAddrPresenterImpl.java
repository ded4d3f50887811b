/*
 * Creates an address record and notifies an attached CreateAddrView. createAddr sends the name,
 * phone, provinceId, cityId, townId, address text, the isUserBillAddress int and the current token
 * to OrderApi.addAddr. These go through a new ProgressSubscriber whose flag is always true.
 * Success calls addAddrSuccess without passing on the BaseEntity reply, and failures go to the
 * ExceptionHandler and then to view.onError.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.CreateAddrPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.CreateAddrView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class CreateAddrPresenterImpl implements CreateAddrPresenter {

    /**
     * Each createAddr call reassigns this field, so onDestroy cancels only the latest request.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private CreateAddrView view;
    private Context context;
    private OrderApi api;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;


    public CreateAddrPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void createAddr(String name, String phone, String provinceId, String cityId, String townId, String address,int isUserBillAddress) {
        SubscriberOnNextListener<BaseEntity> onNext = baseEntity -> {
            if(view != null) view.addAddrSuccess();
        };
        progressSubscriber = new ProgressSubscriber<BaseEntity>(onNext,onErrorListener,context,true);
        // isUserBillAddress is forwarded as the raw int, and no range check happens here.
        api.addAddr(progressSubscriber, HyPerCarApplication.getToken(),name,phone,provinceId,cityId,townId,address,isUserBillAddress);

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
        if (view != null) view.onError();
    }

    @Override
    public void attachView(BaseView view) {
        // This must be called before createAddr for a success or error to reach a view. A view of
        // the wrong type fails the cast.
        this.view = (CreateAddrView) view;
    }
}
