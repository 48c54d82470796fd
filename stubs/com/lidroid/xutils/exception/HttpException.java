// Stands in for xUtils 2's com.lidroid.xutils.exception.HttpException (not on Maven Central): why a request failed.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
