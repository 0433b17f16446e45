// Stand-in for the Pangle (bytedance) ad SDK: loads answer at once, shows run the callbacks.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
