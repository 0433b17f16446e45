// Stand-in for the Pangle (bytedance) ad SDK: loads answer at once, shows run the callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
