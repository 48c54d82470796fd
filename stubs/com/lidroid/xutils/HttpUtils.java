// Stands in for xUtils 2's com.lidroid.xutils.HttpUtils (not on Maven Central): downloads a URL to a file through
// OkHttp and tells the callback on the main thread. The app downloads to a new file: there is nothing to resume.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * autoResume is ignored and nothing is returned, where xUtils resumes partial files and
     * returns an HttpHandler that can cancel.
     */
    public void download(String url, String target, boolean autoResume, RequestCallBack<File> callBack) {
        File file = new File(target);
        main.post(callBack::onStart);
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    long total = r.body().contentLength(), done = 0;
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            long current = done;
                            // Posted after every read of up to 8192 bytes, where xUtils spaces
                            // progress calls by the callback's rate.
                            main.post(() -> callBack.onLoading(total, current, false));
                        }
                    }
                    main.post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
                } catch (IOException e) {
                    main.post(() -> callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage()));
                }
            }
        });
    }
}
