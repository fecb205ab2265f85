// Working replacement of the OkGo 2.x HTTP library (com.lzy.okgo): a GET request; parameters go into the query string.
package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(String target) {
        String query = encodedParams();
        if (!query.isEmpty()) {
            int hash = target.indexOf('#');
            String fragment = hash >= 0 ? target.substring(hash) : "";
            String base = hash >= 0 ? target.substring(0, hash) : target;
            String sep = !base.contains("?") ? "?" : (base.endsWith("?") || base.endsWith("&") ? "" : "&");
            target = base + sep + query + fragment;
        }
        return new Request.Builder().url(HttpUrl.get(target)).tag(Object.class, tag).get().build();
    }
}
