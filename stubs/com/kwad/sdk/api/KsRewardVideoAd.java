// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        this.listener = l;
    }

    /**
     * Fires every callback at once; the SDK plays a video first.
     */
    public void showRewardVideoAd(Activity activity) {
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
        listener.onPageDismiss();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onRewardVerify();

        void onPageDismiss();
    }
}
