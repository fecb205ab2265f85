// Working replacement of the OkGo 2.x HTTP library (com.lzy.okgo): a POST request; parameters go into an
// application/x-www-form-urlencoded body (UTF-8).
package com.lzy.okgo.request;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(String target) {
        FormBody.Builder form = new FormBody.Builder();
        for (String[] p : params) {
            form.add(p[0], p[1]);
        }
        return new Request.Builder().url(HttpUrl.get(target)).tag(Object.class, tag).post(form.build()).build();
    }
}
