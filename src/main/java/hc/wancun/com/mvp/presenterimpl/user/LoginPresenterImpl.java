/*
 * Logs a user in with a name and a password and passes the returned login data to an attached
 * view. The constructor prepares the user API, an exception handler and one error listener that
 * forwards to onRequestError. login creates a fresh progress subscriber with progress always shown
 * and sends the credentials without a token. Callbacks reach the view only between attachView and
 * onDestroy; onDestroy cancels the pending login and releases the context and the view.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.LoginPresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.LoginView;
import hc.wancun.com.mvp.model.Login;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    private Context context;
    private UserApi api;
    /**
     * Only the subscriber from the last login call is kept for cancellation.
     */
    private ProgressSubscriber<Login> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public LoginPresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        // The same bound listener is handed to every request this presenter makes.
        onErrorListener = (SubscriberOnErrorListener) this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void login(String userName, String password) {
        SubscriberOnNextListener<Login> subscriberOnNextListener = new SubscriberOnNextListener<Login>() {
            @Override
            public void onNext(Login login) {
                // A response that arrives with no view attached, such as after onDestroy, is
                // discarded.
                if (view != null) {
                    view.loginSuccess(login);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, onErrorListener, context, true);
        // The credentials go to the API as given; nothing here checks for empty or null values.
        api.login(progressSubscriber, userName, password);
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps a late response from calling back during teardown.
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        // The handler deals with the failure first; the view's onError is called only when a view
        // is attached.
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast fails with ClassCastException if the view is not a LoginView.
        this.view = (LoginView) view;
    }
}
