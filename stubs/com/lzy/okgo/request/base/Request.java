// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request): headers, params, retry, fallback cache, async call over OkHttp.
package com.lzy.okgo.request.base;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;

public abstract class Request<T> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
        headers.put(OkGo.getInstance().getCommonHeaders());
        params.put(OkGo.getInstance().getCommonParams());
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public Request<T> params(HttpParams httpParams) {
        params.put(httpParams);
        return this;
    }

    public Request<T> params(Map<String, String> map) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) params.put(e.getKey(), e.getValue());
        return this;
    }

    /** The method, URL and body of this request; headers are added by the caller. */
    protected abstract okhttp3.Request.Builder prepare() throws IOException;

    public void execute(Callback<?> callback) {
        @SuppressWarnings("unchecked") Callback<Object> cb = (Callback<Object>) callback;
        okhttp3.Request request;
        File cacheFile;
        try {
            okhttp3.Request.Builder builder = prepare();
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
            request = builder.build();
            cacheFile = cacheFile(request, cb);
        } catch (Exception e) {
            deliver(cb, null, -1, e.getMessage(), e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Exchange(cb, request, cacheFile));
    }

    /** Where the last good answer of this request is kept, or null when no fallback cache applies. */
    private static File cacheFile(okhttp3.Request request, Callback<Object> cb) throws IOException {
        Application app = OkGo.getInstance().getContext();
        if (OkGo.getInstance().getCacheMode() != CacheMode.REQUEST_FAILED_READ_CACHE || app == null
                || cb == null || (Object) cb instanceof FileCallback) return null;
        StringBuilder key = new StringBuilder(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        if (body != null && !(body instanceof MultipartBody)) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            key.append('\n').append(buffer.readByteString().hex());
        }
        return new File(new File(app.getCacheDir(), "okgo"), ByteString.encodeUtf8(key.toString()).md5().hex());
    }

    private static void deliver(Callback<Object> cb, Object body, int code, String message, Throwable error) {
        if (cb == null) return;
        OkGo.getInstance().getDelivery().post(() -> {
            Response<Object> response = new Response<>(body, code, message, error);
            if (error == null) cb.onSuccess(response);
            else cb.onError(response);
            cb.onFinish();
        });
    }

    private static final class Exchange implements okhttp3.Callback {
        private final Callback<Object> cb;
        private final okhttp3.Request request;
        private final File cacheFile;
        /**
         * This is read from OkGo's global setting, whereas OkGo also lets each request set its own
         * retry count.
         */
        private int retriesLeft = OkGo.getInstance().getRetryCount();

        Exchange(Callback<Object> cb, okhttp3.Request request, File cacheFile) {
            this.cb = cb;
            this.request = request;
            this.cacheFile = cacheFile;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Any IOException is retried here, where OkGo retries only a SocketTimeoutException.
            if (retriesLeft-- > 0 && !call.isCanceled()) {
                call.clone().enqueue(this);
                return;
            }
            fail(-1, e.getMessage(), e);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            try (okhttp3.Response r = response) {
                // Any status outside 2xx fails here; OkGo fails only on 404 and on codes of 500
                // and above, and converts the others as successes.
                if (!r.isSuccessful()) {
                    fail(r.code(), r.message(), new IOException("HTTP " + r.code()));
                    return;
                }
                if (cb == null) return;
                okhttp3.Response answer = r;
                if (cacheFile != null) {
                    ResponseBody body = r.body();
                    byte[] bytes = body.bytes();
                    cacheFile.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                        out.write(bytes);
                    }
                    answer = r.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
                }
                deliver(cb, cb.convertResponse(answer), r.code(), r.message(), null);
            } catch (Throwable t) {
                deliver(cb, null, response.code(), t.getMessage(), t);
            }
        }

        /** A failed exchange answers from the stored copy when there is a fresh one, else reports the error. */
        private void fail(int code, String message, Throwable error) {
            long cacheTime = OkGo.getInstance().getCacheTime();
            if (cacheFile != null && cacheFile.isFile()
                    && (cacheTime < 0 || cacheFile.lastModified() + cacheTime >= System.currentTimeMillis())) {
                try {
                    okhttp3.Response cached = new okhttp3.Response.Builder().request(request)
                            .protocol(Protocol.HTTP_1_1).code(200).message("cache")
                            .body(ResponseBody.create(null, Files.readAllBytes(cacheFile.toPath()))).build();
                    // The stored copy arrives through onSuccess with code 200 and message "cache",
                    // where OkGo hands it to onCacheSuccess instead.
                    deliver(cb, cb.convertResponse(cached), 200, "cache", null);
                    return;
                } catch (Throwable ignored) {
                    // an unreadable copy counts as none
                }
            }
            deliver(cb, null, code, message, error);
        }
    }
}
