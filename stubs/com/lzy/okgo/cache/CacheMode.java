// Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode): when a request falls back to its stored answer.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Ask the network; when that fails, answer from the last stored response. */
    REQUEST_FAILED_READ_CACHE
}
