/*
 * The contract each ad channel implements and through which SDKDelegate forwards page calls.
 */
package com.dravinex.sdk;

import android.app.Activity;

public interface SDKInterface {
    void Init(Activity activity, String channel);
    void Login(String channelId);
    void ShowBannerAD();
    void HideBannerAD();
    void PlayAD(String callback);
}
