// Stand-in for the OkGo HTTP library.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Returns a new object each call, unlike OkGo's singleton.
     */
    public static OkGo getInstance() {
        return new OkGo();
    }

    public void cancelTag(Object tag) {
        PostRequest.cancel(tag);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(CLIENT, url);
    }
}
