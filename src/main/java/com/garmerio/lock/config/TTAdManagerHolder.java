/*
 * Gives callers the SDK ad manager straight from TTAdSdk on every call; nothing is cached here.
 */
package com.garmerio.lock.config;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

//穿山甲广告管理
public class TTAdManagerHolder {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
