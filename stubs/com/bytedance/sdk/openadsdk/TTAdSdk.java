// Stand-in for the ad service's entry point: gives a manager; the config changes nothing. No network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdManager init(Context context, TTAdConfig config) {
        return new TTAdManager();
    }
}
