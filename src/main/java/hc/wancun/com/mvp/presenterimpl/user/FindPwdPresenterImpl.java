/*
 * Sends a phone number, SMS code and password to UserApi.findPwd and signals an attached
 * FindPwdView on success. No token is sent, and progress is always shown. Failures go through
 * ExceptionHandler and then to the view's onError. onDestroy cancels the request and drops the
 * view and context.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.FindPwdPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.FindPwdView;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class FindPwdPresenterImpl implements FindPwdPresenter {

    private FindPwdView view;
    private Context context;
    private UserApi api;
    /**
     * Only the latest submission is kept here for onDestroy to cancel.
     */
    private ProgressSubscriber<BaseEntity> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public FindPwdPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void findPwd(String phone, String smsCode, String password) {
        SubscriberOnNextListener<BaseEntity> onNextListener = new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {
                // Success carries no data to the view, and the BaseEntity reply is not inspected.
                if (view != null) {
                    view.findPwdSuccess();
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<BaseEntity>(onNextListener, onErrorListener, context, true);
        // The arguments reach the API unchanged, with no local check of the phone or password
        // format.
        api.findPwd(progressSubscriber, phone, smsCode, password);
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
        // ExceptionHandler handles the error before the view is told, and the view gets no error
        // details.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView v) {
        this.view = (FindPwdView) v;
    }
}
