/*
 * Receives each successfully parsed response item of a request.
 */
package hc.wancun.com.network.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
