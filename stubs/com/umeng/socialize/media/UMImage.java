// Stand-in for the Umeng share SDK (com.umeng.socialize): shares succeed at once.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    private Context context;
    private String url;
    private int resId;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
