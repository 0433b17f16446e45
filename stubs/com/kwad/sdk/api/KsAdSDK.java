// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsAdSDK {

    /**
     * Ignores posId and answers at once, unlike the SDK, which loads asynchronously.
     */
    public static void loadRewardVideoAd(long posId, RewardVideoAdListener l) {
        l.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
}
