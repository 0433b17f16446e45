// Stand-in for the Pangle (bytedance) ad SDK: loads answer at once, shows run the callbacks.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int HORIZONTAL = 2;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
