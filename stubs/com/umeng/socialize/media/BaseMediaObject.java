// Stand-in for the Umeng share SDK (com.umeng.socialize): shares succeed at once.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setThumb(UMImage thumb) {
    }
}
