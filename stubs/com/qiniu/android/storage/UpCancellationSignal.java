// Stands in for Qiniu's com.qiniu.android.storage.UpCancellationSignal (uploads only to Qiniu's servers): asked
// whether an upload should stop.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
