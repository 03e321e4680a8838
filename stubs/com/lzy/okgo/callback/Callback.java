// Stand-in for OkGo's request callback (com.lzy.okgo.callback.Callback): converts the answer, then reports it on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** Runs on the network thread: turns the raw answer into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
