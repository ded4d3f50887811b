/*
 * RxJava Subscriber that ties a request to a loading dialog and to success and error callbacks.
 * onStart posts a show message to its ProgressDialogHandler, onNext forwards each item to the
 * success listener, and onCompleted or onError post a dismiss message. onError first maps the
 * throwable to a RequestErrorException and passes it to the error listener. Cancelling the dialog
 * unsubscribes the request through onCancelProgress. When isShowProgress is false no handler
 * exists and no dialog is involved.
 */
package hc.wancun.com.network.subscribers;

import android.content.Context;

import com.google.gson.JsonParseException;

import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.utils.LogUtils;
import hc.wancun.com.utils.NetUtils;

import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 订阅触发形成完整的链路
 */

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener mSubscriberOnNextListener; //请求成功的监听
    private SubscriberOnErrorListener mSubscriberOnErrorListener;//请求错误的监听
    private ProgressDialogHandler mProgressDialogHandler; //实现显示进度弹窗功能的Handler
    private Context context;

    /**
     * No error listener is stored by this constructor, so an error here only dismisses the dialog.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean isShowProgress) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        //实例化进度弹窗的Handler对象
        if (isShowProgress) {
            // The dialog is always cancelable, and this subscriber acts as its cancel listener.
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener mSubscriberOnErrorListener, Context context, boolean isShowProgress) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        this.context = context;
        //实例化进度弹窗的Handler对象
        if (isShowProgress) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    //显示进度弹窗的方法
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    //隐藏进度弹窗的方法
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Dropping the handler turns any later show or dismiss into a no-op, so the dismiss
            // message is posted once.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 订阅开始时调用
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    /**
     * 所有onNext执行完毕后调用
     */
    @Override
    public void onCompleted() {
        LogUtils.e("onCompleted");
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {

        // UnknownHostException counts as no network only when NetUtils also reports none; with a
        // network available it falls through to the last branch.
        if (e instanceof UnknownHostException && !NetUtils.isNetworkAvailable()) {
            //没有网络
            // -1 equals CODES_FAILED, so ExceptionHandler only shows a toast.
            RequestErrorException exception = new RequestErrorException("连接网络失败，请检查网络设置！", -1);
            exception.setNetworkError(true);
            if (mSubscriberOnErrorListener != null) {
                mSubscriberOnErrorListener.onError(exception);
            }
        } else if (e instanceof HttpException) {
            //服务器开小差啦
            RequestErrorException exception = new RequestErrorException("服务器开小差了，请稍后再试！", -1);
            exception.setNetworkError(true);
            if (mSubscriberOnErrorListener != null) {
                mSubscriberOnErrorListener.onError(exception);
            }
        } else if (e instanceof RequestErrorException) {
            RequestErrorException exception = (RequestErrorException) e;
            //其它错误
            if (mSubscriberOnErrorListener != null) {
                mSubscriberOnErrorListener.onError(exception);
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            //数据解析失败
            RequestErrorException exception = new RequestErrorException("服务器返回数据格式错误，请稍后重试！", -1);
            exception.setNetworkError(true);
            if (mSubscriberOnErrorListener != null) {
                mSubscriberOnErrorListener.onError(exception);
            }
        } else if (e instanceof NullPointerException) {
            RequestErrorException exception = new RequestErrorException("数据为空！", -1);
            exception.setNetworkError(true);
            if (mSubscriberOnErrorListener != null) {
                mSubscriberOnErrorListener.onError(exception);
            }
        } else {
            // Catch-all branch: an UnknownHostException while a network is available ends up here,
            // with an empty message and code -1.
            RequestErrorException exception = new RequestErrorException("", -1);
            exception.setNetworkError(true);
            if (mSubscriberOnErrorListener != null) {
                mSubscriberOnErrorListener.onError(exception);
            }
        }
        // Dismissed after the listener runs, whichever branch was taken.
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        LogUtils.e("onNext");
        if (mSubscriberOnNextListener != null)
            mSubscriberOnNextListener.onNext(t);
    }

    @Override
    public void onCancelProgress() {
        // 如果处于订阅状态，则取消订阅
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

}
