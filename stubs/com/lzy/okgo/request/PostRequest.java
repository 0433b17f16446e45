// Stand-in for the OkGo HTTP library.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    //calls not yet answered on the main thread
    private static final List<Call> CALLS = new ArrayList<Call>();

    private final OkHttpClient client;
    private final String url;
    private Object tag;
    private RequestBody body;

    public PostRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.body = RequestBody.create(JSON, json);
        return this;
    }

    public static void cancel(Object tag) {
        for (Call call : CALLS) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void execute(final StringCallback callback) {
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        Call newCall = client.newCall(request);
        CALLS.add(newCall);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped: the error has code -1 and a null body, where OkGo's
                // error response carries the exception.
                deliver(call, callback, new Response<String>(-1, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    int code = response.code();
                    String text = response.body().string();
                    deliver(call, callback, new Response<String>(code, text), code >= 200 && code < 300);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private static void deliver(final Call call, final StringCallback callback, final Response<String> response, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CALLS.remove(call);
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
