// Stand-in for the OkGo library (no registry serves it): how requests use the response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Only NO_CACHE here; OkGo has more modes.
     */
    NO_CACHE
}
