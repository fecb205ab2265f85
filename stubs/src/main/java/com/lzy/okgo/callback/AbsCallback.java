// Working replacement of the OkGo 2.x HTTP library (com.lzy.okgo): the callback base. All methods run on the main thread
// except convertSuccess, which runs on OkHttp's worker thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns a 2xx response into the result (worker thread). */
    public abstract T convertSuccess(Response response) throws Exception;

    /** A 2xx answer from the network. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** Transport failure, a status that is not 2xx (response is then given) or a failed conversion. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** The cached answer, handed on by the cache mode. */
    public void onCacheSuccess(T t, Call call) {
    }
}
