/*
 * Receives a request's failure, already mapped to a RequestErrorException.
 */
package hc.wancun.com.network.subscribers;

import hc.wancun.com.network.exception.RequestErrorException;

public interface SubscriberOnErrorListener {
    void onError(RequestErrorException exception);
}
