/** Stand-in for the qiniu SDK's UpCancellationSignal (com.qiniu.android.storage): polled during an upload; true cancels it. */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
