/*
 * Holds one reward video ad in a lazily created singleton. loadRewardVideo fills it
 * asynchronously, and showRewardVideo plays it and forwards its playback events to an
 * AdVideoListener. Each loaded ad is shown once and then dropped, so every show needs a fresh
 * load.
 */
package com.garmerio.lock.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

//快手激励视频：先加载，再展示
public class KSRewardVideoUtils {
    private static final String tag = "KSRewardVideoUtils";
    private static final long POS_ID = 90010001L;
    private static KSRewardVideoUtils instance;
    private KsRewardVideoAd rewardVideoAd;

    public static KSRewardVideoUtils getInstance() {
        if (instance == null) {
            instance = new KSRewardVideoUtils();
        }
        return instance;
    }

    public void loadRewardVideo(Context context) {
        KsAdSDK.loadRewardVideoAd(POS_ID, new KsAdSDK.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e(tag, "load error:" + code + " " + msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                // Only the first returned ad is kept; a null or empty result leaves the held ad as
                // it was.
                if (ads != null && ads.size() > 0) {
                    rewardVideoAd = ads.get(0);
                }
            }
        });
    }

    public void showRewardVideo(Activity activity, final AdVideoListener listener) {
        // With nothing loaded, the call starts a load and returns, so the user has to trigger the
        // show again once the ad has arrived.
        if (rewardVideoAd == null) {
            Toast.makeText(activity, "正在加载广告...", Toast.LENGTH_SHORT).show();
            loadRewardVideo(activity);
            return;
        }
        // Playback start maps to onAdShow and playback end maps to onVideoComplete.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onVideoPlayStart() {
                listener.onAdShow();
            }

            @Override
            public void onVideoPlayEnd() {
                listener.onVideoComplete();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                listener.onVideoError();
            }

            // Reward verification is not forwarded to the listener.
            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onPageDismiss() {
                listener.onClose();
            }
        });
        rewardVideoAd.showRewardVideoAd(activity);
        // Cleared right after showing so the same ad is never shown twice; the next show call
        // starts a new load.
        rewardVideoAd = null;
    }
}
