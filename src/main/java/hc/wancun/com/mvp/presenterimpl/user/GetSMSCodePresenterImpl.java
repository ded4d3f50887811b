/*
 * Calls UserApi.getPhoneSMSCode with a phone number and type and signals an attached
 * GetSMSCodeView on success. The request uses no token and always shows progress. Errors reach
 * ExceptionHandler first and then the view's onError. onDestroy cancels the pending request and
 * clears the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.GetSMSCodePresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.GetSMSCodeView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class GetSMSCodePresenterImpl implements GetSMSCodePresenter {
    private GetSMSCodeView view;
    private Context context;
    private UserApi api;
    /**
     * Replaced on each getSMSCode call, so onDestroy cancels only the newest request.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public GetSMSCodePresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getSMSCode(String phone, String type) {
        SubscriberOnNextListener<BaseEntity> onNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                if (view != null) {
                    // No data is returned to the view, and the BaseEntity reply is ignored.
                    view.getCodeSuccess();
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<BaseEntity>(onNextListener, onErrorListener, context, true);
        // phone and type are forwarded unchanged, with no local format check.
        api.getPhoneSMSCode(progressSubscriber, phone, type);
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
        // A view of any other type fails this cast with ClassCastException.
        this.view = (GetSMSCodeView) v;
    }
}
