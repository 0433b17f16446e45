// Stand-in for the Pangle ad SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    /**
     * Shows nothing, unlike Pangle, which opens a video.
     */
    public void showFullScreenVideoAd(Activity activity) {
    }
}
