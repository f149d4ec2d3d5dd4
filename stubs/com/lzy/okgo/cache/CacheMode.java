// Stand-in for the OkGo library (no registry serves it): how requests use the response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Follow the HTTP cache headers. */
    DEFAULT,
    /** Never read or write the cache. */
    NO_CACHE,
    /** Use the cache only when the request fails. */
    REQUEST_FAILED_READ_CACHE,
    /** Use the cache when present, otherwise request. */
    IF_NONE_CACHE_REQUEST
}
