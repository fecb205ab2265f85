// Working replacement of the OkGo 2.x HTTP library (com.lzy.okgo): the request builder shared by GET and POST.
// It hands the request on to OkHttp and delivers the callbacks on the main thread (see OkGo for the settings).
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode;
    protected String cacheKey;
    /** Parameters in the order given; a null value is dropped. */
    protected final List<String[]> params = new ArrayList<>();

    protected BaseRequest(String url) {
        this.url = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R params(String key, String value) {
        if (value != null) {
            params.add(new String[]{key, value});
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public Object getTag() {
        return tag;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** The cache key: the one given, otherwise the URL as written with the encoded parameters. */
    public String getCacheKey() {
        if (cacheKey != null) {
            return cacheKey;
        }
        String query = encodedParams();
        if (query.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /** The parameters as key=value pairs joined with '&', each part UTF-8 form-encoded. */
    protected String encodedParams() {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** Builds the OkHttp request; url is the address to call (after the server setting). */
    protected abstract Request buildRequest(String url);

    /** Sends the request and reports to the callback on the main thread. */
    public <T> void execute(AbsCallback<T> callback) {
        OkGo.getInstance().enqueue(this, callback);
    }

    /** Used by OkGo: the OkHttp request for this builder. */
    public Request toOkHttpRequest() {
        return buildRequest(OkGo.getInstance().targetUrl(url));
    }
}
