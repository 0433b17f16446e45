// Stand-in for the Pangle ad SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView view;
    private ExpressAdInteractionListener listener;

    public TTNativeExpressAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        this.listener = l;
    }

    /**
     * Calls back at once with a fixed text view, whose size is 0 before layout; Pangle renders
     * asynchronously.
     */
    public void render() {
        listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }
}
