// Stand-in for the Umeng share SDK (com.umeng.socialize): shares succeed at once.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
