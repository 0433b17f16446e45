// Stand-in for the Umeng share SDK (com.umeng.socialize): shares succeed at once.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
