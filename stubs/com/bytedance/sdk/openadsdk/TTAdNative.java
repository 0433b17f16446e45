// Stand-in for the Pangle ad SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Ignores the slot and calls back at once with one ad, never onError, unlike Pangle, which
     * loads over the network asynchronously.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        l.onRewardVideoAdLoad(new TTRewardVideoAd());
        l.onRewardVideoCached();
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
