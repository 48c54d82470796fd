// Stands in for Qiniu's com.qiniu.android.storage.UploadOptions (uploads only to Qiniu's servers): options for one
// upload. The app gives only a progress handler; nothing here checks a CRC.
package com.qiniu.android.storage;

import java.util.Map;

public class UploadOptions {

    final UpProgressHandler progressHandler;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.progressHandler = progressHandler;
    }
}
