// Stands in for Qiniu's com.qiniu.android.storage.UpCancellationSignal (uploads only to Qiniu's servers): the type
// of UploadOptions' cancellation argument, which the app leaves null.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
}
