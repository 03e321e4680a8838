// Stand-in for OkGo's logging interceptor (com.lzy.okgo.interceptor.HttpLoggingInterceptor): logs each exchange through java.util.logging.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Only NONE and BODY exist here; OkGo also has BASIC and HEADERS.
     */
    public enum Level { NONE, BODY }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
                .append('\n').append(request.headers());
        // Any body that is not multipart is printed as UTF-8, where OkGo prints only bodies whose
        // media type looks like text.
        if (request.body() != null && !(request.body() instanceof MultipartBody)) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out.append(buffer.readUtf8()).append('\n');
        }
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            out.append("<-- ").append(response.code()).append(' ').append(response.message()).append(" (")
                    .append((System.nanoTime() - start) / 1_000_000).append("ms)\n").append(response.headers())
                    .append(response.peekBody(1024 * 1024).string());
            return response;
        } catch (IOException e) {
            out.append("<-- HTTP FAILED: ").append(e);
            throw e;
        } finally {
            logger.log(colorLevel, out.toString());
        }
    }
}
