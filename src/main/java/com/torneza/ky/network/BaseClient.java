/*
 * Posts a request for an upload token to one fixed URL through a single shared AsyncHttpClient,
 * reporting the outcome to the caller's handler.
 */
package com.torneza.ky.network;

import com.torneza.ky.utils.CommonUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * HTTP请求客户端
 */
public class BaseClient {
    /**
     * Built once, when the class is loaded, so the stored user token and requestTime become fixed
     * text used by every later getToken call.
     */
    public static final String URL_GET_OSS = CommonUtil.address("https://app-server.example/garp/") + "gUser/uploadToken?token="+ SharePreferenceUtil.getStringSP("userToken","")+"&sign=&requestTime=" + System.currentTimeMillis();

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void getToken(RequestParams params, TextHttpResponseHandler handler) {
        client.post(URL_GET_OSS, params ,handler);
    }
}
