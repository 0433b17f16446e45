// Stand-in for the Umeng share SDK (com.umeng.socialize): shares succeed at once.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
