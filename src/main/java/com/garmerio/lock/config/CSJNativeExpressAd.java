/*
 * Loads one express ad through TTAdNative, renders it and puts the rendered view into a given
 * FrameLayout. Loading goes through buildSlot and the shared listener. A newly loaded ad destroys
 * the previous one before rendering, and only a successful render changes what the container
 * shows. Subclasses reuse adNative, listener and buildSlot with other load calls, and
 * destroyExpressAd releases the held ad and empties the container.
 */
package com.garmerio.lock.config;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

//穿山甲信息流：渲染后放进container
public class CSJNativeExpressAd {
    private static final String tag = "CSJNativeExpressAd";
    protected FrameLayout container;
    protected TTAdNative adNative;
    /**
     * The ad currently rendering or shown, held so it can be destroyed when a new one replaces it
     * or on destroyExpressAd.
     */
    private TTNativeExpressAd expressAd;

    protected TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            Log.e(tag, "load error:" + code + " " + message);
            // A failed load empties the container so no stale ad stays visible.
            container.removeAllViews();
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (ads == null || ads.size() == 0) {
                return;
            }
            // Only the first ad is used because buildSlot asks for one; the old ad is destroyed
            // before the new one is taken.
            destroyExpressAd();
            expressAd = ads.get(0);
            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // The container is cleared first so it holds exactly one rendered view.
                    container.removeAllViews();
                    container.addView(view);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.e(tag, "render fail:" + code + " " + msg);
                }
            });
            expressAd.render();
        }
    };

    public CSJNativeExpressAd(FrameLayout container, Activity activity) {
        this.container = container;
        this.adNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    protected AdSlot buildSlot(String codeId, float width, float height) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
    }

    public void loadExpressAd(String codeId) {
        adNative.loadNativeExpressAd(buildSlot(codeId, 350, 0), listener);
    }

    public void destroyExpressAd() {
        container.removeAllViews();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
