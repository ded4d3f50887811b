/*
 * Presenter for the app version check: version() builds a ProgressSubscriber whose success
 * callback passes the VersionInfo to the attached VersionView and whose error callback is
 * onRequestError, then hands it to UserApi.version with the package and device details. Errors go
 * through ExceptionHandler for toasts and token handling before the view's onError is called.
 * attachView must run for results to reach the view. onDestroy cancels the latest request and
 * drops the context, the handler's context and the view, so late callbacks do nothing.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.VersionPersenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.VersionView;
import hc.wancun.com.mvp.model.VersionInfo;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;
import hc.wancun.com.utils.PackageUtils;

public class VersionPersenterImpl implements VersionPersenter {
    private VersionView view;
    private UserApi api;
    private ProgressSubscriber<VersionInfo> progressSubscriber;
    private Context context;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public VersionPersenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener =this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void version(boolean isshowprogress) {
        SubscriberOnNextListener<VersionInfo> onNextListener = versionInfo -> {
            if (view != null) {
                view.versionSuccess(versionInfo);
            }
        };
        // A new subscriber per call replaces the field, so onDestroy can only cancel the most
        // recent request.
        progressSubscriber = new ProgressSubscriber<>(onNextListener, onErrorListener, context, isshowprogress);
        api.version(progressSubscriber, context.getPackageName(), PackageUtils.getVersionCode(context),
                PackageUtils.getApkMD5(context),PackageUtils.getPhoneModel());
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        this.context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException exception) {
        exceptionHandler.excute(exception);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException unless the view is a VersionView.
        this.view = (VersionView) view;
    }
}
