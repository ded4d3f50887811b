/*
 * Supplies a reusable Transformer that, applied with Observable.compose, runs the upstream work on
 * the io scheduler and delivers results on the Android main thread.
 */
package hc.wancun.com.network.compat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换：在io线程请求，在主线程回调
 */
public class SchedulersCompat {

    private SchedulersCompat() {
    }

    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        // subscribeOn moves where subscription and upstream work happen; observeOn moves only
        // where downstream callbacks run.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
