// Stands in for Qiniu's com.qiniu.android.storage.UpProgressHandler (uploads only to Qiniu's servers): told how much
// of an upload is done, 0..1.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
