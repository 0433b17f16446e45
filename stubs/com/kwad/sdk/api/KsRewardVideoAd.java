// Stand-in for the Kuaishou (kwad) ad SDK: loads answer at once, shows run the callbacks.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        this.listener = l;
    }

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
