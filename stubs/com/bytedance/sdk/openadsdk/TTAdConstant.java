// Stand-in for the Pangle ad SDK.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int HORIZONTAL = 2;

    /**
     * Only one scene is defined here, whereas Pangle's RitScenes lists more.
     */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
