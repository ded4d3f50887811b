/*
 * Fetches the WeChat payment details for one order through OrderApi and hands them to an attached
 * GetPaymentInfoView. The constructor wires up the API, an error listener that points back at
 * onRequestError, and an ExceptionHandler. attachView supplies the view, getPaymentInfo starts a
 * request, and onDestroy tears it all down. Results and errors reach a view only while one is
 * attached.
 */
package hc.wancun.com.mvp.presenterimpl.order;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.mvp.ipresenter.order.GetPaymentInfoPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.order.GetPaymentInfoView;
import hc.wancun.com.mvp.model.WeChatPayInfo;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

/**
 * 获取支付信息
 */

public class GetPaymentInfoPresenterImpl implements GetPaymentInfoPresenter {

    private ProgressSubscriber<WeChatPayInfo> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;
    private OrderApi api;
    private Context context;
    private GetPaymentInfoView view;

    public GetPaymentInfoPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getOrderApi(context);
        // Failures from every request come back through onRequestError, so each one goes to the
        // handler and then to the view.
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getPaymentInfo(String orderid) {
        SubscriberOnNextListener<WeChatPayInfo> listener = weChatPayInfo -> {
          // A result that arrives before attachView, or after onDestroy has cleared the view, is
          // dropped here.
          if (view != null){
              view.getPaymentInfo(weChatPayInfo);
          }
        };
        // Each call overwrites this field, so onDestroy can only unsubscribe the latest request.
        progressSubscriber = new ProgressSubscriber<>(listener,onErrorListener,context,true);
        api.getPaymentInfo(progressSubscriber, HyPerCarApplication.getToken(),orderid);
    }

    @Override
    public void onDestroy() {
        // This is skipped when no request was made or the subscriber is already unsubscribed, so
        // calling onDestroy again does no harm here.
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
        this.view = (GetPaymentInfoView) baseView;
    }
}
