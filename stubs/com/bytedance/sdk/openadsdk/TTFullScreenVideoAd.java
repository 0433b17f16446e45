// Stand-in for the Pangle (bytedance) ad SDK: loads answer at once, shows run the callbacks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public void showFullScreenVideoAd(Activity activity) {
    }
}
