// Stands in for Qiniu's com.qiniu.android.http.ResponseInfo (uploads only to Qiniu's servers): the HTTP status of an
// upload (-1 no answer) and its error, null when the server answered 200 with a JSON body.
package com.qiniu.android.http;

public class ResponseInfo {

    private final int statusCode;
    private final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
