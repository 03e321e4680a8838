// Stand-in for OkGo's request headers (com.lzy.okgo.model.HttpHeaders): ordered name/value pairs.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Keeps headers in insertion order and drops any null name or value.
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }
}
