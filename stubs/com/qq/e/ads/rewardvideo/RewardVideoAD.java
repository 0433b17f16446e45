// Stand-in for the GDT ad SDK.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean shown;
    private long expire;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once with expiry fixed 30 minutes ahead, unlike GDT, which loads asynchronously.
     */
    public void loadAD() {
        shown = false;
        expire = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expire;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClose();
    }
}
