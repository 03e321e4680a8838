// Stand-in for OkGo's delivered result (com.lzy.okgo.model.Response): converted body, HTTP status, failure cause.
package com.lzy.okgo.model;

/**
 * Holds one delivered result; the body, status, message and failure cause are all fixed at
 * construction.
 */
public class Response<T> {
    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    public Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
