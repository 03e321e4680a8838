// Stand-in for OkGo's GetRequest (com.lzy.okgo.request.GetRequest): params go into the URL query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Builds a GET that appends every param to the URL as an encoded query pair.
 */
public class GetRequest<T> extends Request<T> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder prepare() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) target.addQueryParameter(e.getKey(), e.getValue());
        return new okhttp3.Request.Builder().url(target.build()).get();
    }
}
