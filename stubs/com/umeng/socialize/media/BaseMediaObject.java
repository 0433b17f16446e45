// Stand-in for the Umeng share SDK.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    /**
     * Ignored here, unlike Umeng's.
     */
    public void setThumb(UMImage thumb) {
    }
}
