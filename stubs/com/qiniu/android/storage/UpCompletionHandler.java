// Stands in for Qiniu's com.qiniu.android.storage.UpCompletionHandler (uploads only to Qiniu's servers): told how an
// upload ended, with the server's JSON answer (null when there was none).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
