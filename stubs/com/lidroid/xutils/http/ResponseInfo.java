// Stands in for xUtils 2's com.lidroid.xutils.http.ResponseInfo (not on Maven Central): what a request produced.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
