// Stands in for Qiniu's com.qiniu.android.storage.UploadManager (uploads only to Qiniu's servers): posts the file as
// multipart/form-data (fields token and file; the app gives no key, so the host names the file) through OkHttp to the
// upload host in the setting ky.upload (default http://upload.qiniup.com), and calls complete on the main thread.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.AsyncRun;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void put(File file, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        Request request = new Request.Builder().url(System.getProperty("ky.upload", "http://upload.qiniup.com")).post(form).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(() -> complete.complete(key, new ResponseInfo(-1, e.getMessage()), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    // not JSON: no answer to hand on
                }
                String error = response.code() == 200 && json != null ? null : body;
                if (error == null && options != null) {
                    options.progressHandler.progress(key, 1.0);
                }
                JSONObject answer = json;
                AsyncRun.runInMain(() -> complete.complete(key, new ResponseInfo(response.code(), error), answer));
            }
        });
    }
}
