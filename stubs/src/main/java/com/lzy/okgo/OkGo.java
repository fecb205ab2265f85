// Working replacement of the OkGo 2.x HTTP library (com.lzy.okgo): builds requests, hands them on to OkHttp 3 and
// delivers the callbacks on the main thread. Works before init(Application) is called.
//
// Setting: System property "okgo.server" (e.g. http://127.0.0.1:8099), read at each request. When set, every request
// goes to that base with the request's own path and query, whatever scheme and host its URL names. Unset: the URL
// as written.
//
// Cache (CacheMode.REQUEST_FAILED_READ_CACHE): good answers are kept under the request's cacheKey (or its URL with
// the parameters) in the app's cache dir (okgo-cache/), or in memory while no Context is known. Entries older than
// the cache time (milliseconds, setCacheTime; none set = no expiry) are not used.
//
// cancelAll() is OkGo's own member; the app doesn't call it, the tests call it before they stop the server so that
// no answer of one test reaches the next.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkGo {

    private static volatile OkGo instance;

    private Application context;
    private OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    /** Calls sent and not yet answered (delivery pending included), with their tags. */
    private final Map<Call, Object> pending = new IdentityHashMap<>();
    private final Map<String, String[]> memoryCache = new HashMap<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    public static void init(Application app) {
        getInstance().context = app;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Log settings: this replacement writes no log. */
    public OkGo debug(String tag, Level level, boolean isLogException) {
        return this;
    }

    public OkGo setConnectTimeout(long milliseconds) {
        client = client.newBuilder().connectTimeout(milliseconds, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setReadTimeOut(long milliseconds) {
        client = client.newBuilder().readTimeout(milliseconds, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setWriteTimeOut(long milliseconds) {
        client = client.newBuilder().writeTimeout(milliseconds, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Cancels every unanswered request with this tag; its callbacks are not called. */
    public void cancelTag(Object tag) {
        synchronized (pending) {
            for (Map.Entry<Call, Object> e : pending.entrySet()) {
                if (tag == null ? e.getValue() == null : tag.equals(e.getValue())) {
                    e.getKey().cancel();
                }
            }
        }
    }

    /** Cancels every unanswered request; their callbacks are not called. */
    public void cancelAll() {
        synchronized (pending) {
            for (Call call : pending.keySet()) {
                call.cancel();
            }
        }
    }

    /** The address to call: the URL as written, or its path and query on the okgo.server base. */
    public String targetUrl(String url) {
        String server = System.getProperty("okgo.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        int start = scheme < 0 ? 0 : scheme + 3;
        int slash = -1;
        for (int i = start; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                slash = i;
                break;
            }
        }
        String rest = slash < 0 ? "/" : url.substring(slash);
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + rest;
    }

    /** Used by BaseRequest.execute: sends the request and reports to the callback on the main thread. */
    public <T> void enqueue(final BaseRequest<?> request, final AbsCallback<T> callback) {
        final Request okRequest;
        try {
            okRequest = request.toOkHttpRequest();
        } catch (final IllegalArgumentException e) {
            mainHandler.post(() -> callback.onError(null, null, e));
            return;
        }
        final CacheMode mode = request.getCacheMode() == null ? CacheMode.NO_CACHE : request.getCacheMode();
        final String key = request.getCacheKey();
        final Context ctx = cacheContext(request.getTag());
        final Call call = client.newCall(okRequest);
        synchronized (pending) {
            pending.put(call, request.getTag());
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(call, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (!response.isSuccessful()) {
                    fail(call, response, new IllegalStateException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T result;
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        putCache(ctx, key, body);
                    }
                    result = callback.convertSuccess(textResponse(okRequest, response, body));
                } catch (Exception e) {
                    fail(call, response, e);
                    return;
                }
                deliver(call, () -> callback.onSuccess(result, call, response));
            }

            private void fail(Call call, Response response, Exception e) {
                if (response != null) {
                    response.close();
                }
                T cached = null;
                if (mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                    String body = getCache(ctx, key);
                    if (body != null) {
                        try {
                            cached = callback.convertSuccess(textResponse(okRequest, null, body));
                        } catch (Exception ignored) {
                            cached = null;
                        }
                    }
                }
                final T fromCache = cached;
                deliver(call, () -> {
                    callback.onError(call, response, e);
                    if (fromCache != null) {
                        callback.onCacheSuccess(fromCache, call);
                    }
                });
            }
        });
    }

    /** Runs the callbacks on the main thread unless the call was cancelled meanwhile. */
    private void deliver(final Call call, final Runnable action) {
        mainHandler.post(() -> {
            synchronized (pending) {
                pending.remove(call);
            }
            if (!call.isCanceled()) {
                action.run();
            }
        });
    }

    private static Response textResponse(Request request, Response network, String body) {
        MediaType type = null;
        if (network != null && network.body() != null) {
            type = network.body().contentType();
        }
        Response.Builder b = network != null ? network.newBuilder()
                : new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK");
        return b.body(ResponseBody.create(type, body)).build();
    }

    private Context cacheContext(Object tag) {
        if (tag instanceof Context) {
            Context app = ((Context) tag).getApplicationContext();
            return app != null ? app : (Context) tag;
        }
        return context;
    }

    private File cacheFile(Context ctx, String key) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return new File(new File(ctx.getCacheDir(), "okgo-cache"), sb.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void putCache(Context ctx, String key, String body) {
        String time = String.valueOf(System.currentTimeMillis());
        if (ctx == null) {
            memoryCache.put(key, new String[]{time, body});
            return;
        }
        try {
            File f = cacheFile(ctx, key);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), (time + "\n" + body).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            memoryCache.put(key, new String[]{time, body});
        }
    }

    private synchronized String getCache(Context ctx, String key) {
        String[] entry = null;
        if (ctx != null) {
            File f = cacheFile(ctx, key);
            if (f.isFile()) {
                try {
                    String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    int nl = s.indexOf('\n');
                    entry = new String[]{s.substring(0, nl), s.substring(nl + 1)};
                } catch (IOException | RuntimeException e) {
                    entry = null;
                }
            }
        }
        if (entry == null) {
            entry = memoryCache.get(key);
        }
        if (entry == null) {
            return null;
        }
        if (cacheTime > 0 && System.currentTimeMillis() - Long.parseLong(entry[0]) > cacheTime) {
            return null;
        }
        return entry[1];
    }
}
