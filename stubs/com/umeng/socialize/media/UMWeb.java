// Stand-in for the Umeng share SDK.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }

    /**
     * Both setters keep nothing, unlike Umeng's.
     */
    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
