/*
 * Wraps one shared OkHttp client so callers can issue a GET with headers and receive the body or
 * an error text through a callback. get() builds the request, enqueues it and posts every outcome
 * back through a main-looper Handler. Callers need no threading of their own, and every result,
 * including a malformed request, arrives asynchronously.
 */
package cn.fenlato.weather.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET requests; the answer reaches the callback on the main thread.
 */
public class HttpUtil {

    /**
     * One client serves every request, so connections and threads are pooled. The 10 s connect and
     * read limits turn a stalled server into onError.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public interface OnRequestCallBack {
        void onSuccess(String response);

        void onError(String exception);
    }

    /**
     * Sends the map's entries as request headers. A body arrives through onSuccess only with an
     * HTTP 2xx status; any other status, a bad address or a failed connection goes to onError.
     */
    public static void get(String url, Map<String, String> headers, OnRequestCallBack callBack) {
        // Bound to the main looper so callbacks may touch views, even though OkHttp answers on its
        // own threads.
        Handler handler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            // headers must not be null; an empty map sends no extra headers.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            handler.post(() -> callBack.onError(e.toString()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onError(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response and releases its connection whichever
                // branch runs.
                try (Response r = response) {
                    // The body is read here on the OkHttp thread, because it cannot be read after
                    // the response is closed.
                    String body = r.body() == null ? "" : r.body().string();
                    if (r.isSuccessful()) {
                        handler.post(() -> callBack.onSuccess(body));
                    } else {
                        handler.post(() -> callBack.onError("HTTP " + r.code()));
                    }
                }
            }
        });
    }
}
