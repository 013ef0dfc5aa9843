// Stand-in for the ad service's constants that the app names.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    /**
     * Only the scene the app passes is here; the real enum lists several more.
     */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
