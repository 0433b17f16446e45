/*
 * Callbacks that a reward video's playback events are forwarded to.
 */
package com.garmerio.lock.config;

//激励视频回调
public interface AdVideoListener {
    void onAdShow();

    void onAdClick();

    void onVideoComplete();

    void onClose();

    void onVideoError();
}
