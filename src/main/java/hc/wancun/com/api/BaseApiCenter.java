/*
 * Converts HttpResult envelopes from network calls into plain values or errors, and subscribes
 * callers to the result. Subclasses build a request Observable, flatMap it through HttpResultFunc
 * or HttpResultSuccessFunc, then pass it to toSubscribe. A code of 0 means success; any other code
 * becomes a RequestErrorException that RxJava routes to the subscriber's onError.
 */
package hc.wancun.com.api;

import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.mvp.model.IsSuccess;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.HttpResult;
import hc.wancun.com.network.compat.SchedulersCompat;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.utils.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BaseApiCenter {

    /**
     * Subscribing here is what starts the chain. Work is put on the io scheduler and then passed
     * through the SchedulersCompat transformer before it reaches the subscriber.
     */
    protected <T> void toSubscribe(Observable<T> mObservable, Subscriber<T> subscriber) {
        mObservable.subscribeOn(Schedulers.io()).compose(SchedulersCompat.<T>applyIoSchedulers()).subscribe(subscriber);
    }


    public class HttpResultFunc<T> implements Func1<HttpResult<T>, Observable<T>> {
        @Override public Observable<T> call(HttpResult<T> httpResult) {

            if (httpResult.getCode() == 0) {
                // On success with null data, a new ListEntity is emitted in its place, so onNext
                // never receives null.
                return Observable.just(httpResult.getData() == null ? (T)new ListEntity<>() : httpResult.getData());
            } else {

                String msg = httpResult.getMessage();
                boolean islogin = false;
                // If the payload is a BaseEntity, its msg and login-expired flag replace the
                // envelope message.
                if (httpResult.getData() instanceof BaseEntity) {
                    msg = ((BaseEntity) httpResult.getData()).getMsg();
                    islogin = ((BaseEntity) httpResult.getData()).isLogin_expired();
                }

                throw new RequestErrorException(msg, httpResult.getCode(), islogin);
            }
        }
    }

    protected class HttpResultSuccessFunc<T> implements Func1<HttpResult<IsSuccess>, Observable<IsSuccess>> {
        @Override public Observable<IsSuccess> call(HttpResult<IsSuccess> httpResult) {

            if (httpResult.getCode() == 0) {
                return Observable.just(new IsSuccess(true));
            }

            String msg = "没有网络，请检查网络设置";
            boolean islogin = false;
            // The fixed default message is kept unless the data carries a non-empty msg. Only in
            // that case is its login-expired flag read.
            if (httpResult.getData() != null && !StringUtils.isEmpty(httpResult.getData().getMsg())) {
                msg = httpResult.getData().getMsg();
                islogin = httpResult.getData().isLogin_expired();
            }
            throw new RequestErrorException(msg, httpResult.getCode(), islogin);
        }
    }
}
