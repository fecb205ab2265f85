// Working replacement of the OkGo 2.x HTTP library (com.lzy.okgo): the cache modes the app uses.
package com.lzy.okgo.cache;

/** How a request uses the response cache (see OkGo's request dispatch). */
public enum CacheMode {
    /** Never read or write the cache. */
    NO_CACHE,
    /** Store every good answer; when the request fails, report the error, then hand on the last good answer. */
    REQUEST_FAILED_READ_CACHE
}
