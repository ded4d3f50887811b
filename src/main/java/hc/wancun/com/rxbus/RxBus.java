/*
 * Holds one lazily created bus. post pushes any object into a publish subject, and toObservable
 * hands that same subject to subscribers.
 */
package hc.wancun.com.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus on an RxJava subject. Subscribers get only events posted after they
 * subscribed.
 */
public class RxBus {

    private static volatile RxBus singleton;

    /**
     * SerializedSubject lets post be called from several threads without overlapping onNext calls
     * on the subject.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getSingleton() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The second
        // check stops two threads from both creating an instance.
        if (singleton == null) {
            synchronized (RxBus.class) {
                if (singleton == null) {
                    singleton = new RxBus();
                }
            }
        }
        return singleton;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
