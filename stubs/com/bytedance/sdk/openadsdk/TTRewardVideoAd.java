// Stand-in for the Pangle ad SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        this.listener = l;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
        this.downloadListener = l;
    }

    /**
     * Fires every callback at once with a fixed reward of 1; Pangle plays the video first.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "王者币", 0, "");
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
