/*
 * Banner variant of CSJNativeExpressAd: it shares the listener, container handling and cleanup,
 * and differs only in the load call and slot size.
 */
package com.garmerio.lock.config;

import android.app.Activity;
import android.widget.FrameLayout;

//穿山甲banner：与信息流同样渲染到container
public class CSJBanner extends CSJNativeExpressAd {

    public CSJBanner(FrameLayout container, Activity activity) {
        super(container, activity);
    }

    public void loadBannerAd(String codeId) {
        adNative.loadBannerExpressAd(buildSlot(codeId, 600, 90), listener);
    }
}
