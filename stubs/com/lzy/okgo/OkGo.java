// Stand-in for the OkGo HTTP library (com.lzy.okgo): a small client over OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(CLIENT, url);
    }
}
