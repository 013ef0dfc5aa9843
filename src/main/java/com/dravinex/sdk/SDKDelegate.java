/*
 * A singleton bridge between page JavaScript and a channel-specific ad SDK. Init picks the
 * implementation from the channel name and initialises it. The JavascriptInterface methods forward
 * page calls to that implementation and do nothing while none is set.
 */
package com.dravinex.sdk;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.dravinex.sdk.channels.ChuanShanJiaSDK;

public class SDKDelegate implements SDKInterface {
    private final static SDKDelegate ourInstance = new SDKDelegate();
    protected SDKDelegate() {
    }
    public static SDKDelegate getInstance() {
        return ourInstance;
    }

    private Activity _activity = null;
    private SDKInterface _delegate = null;

    @Override
    public void Init(Activity activity, String channel) {
        _activity = activity;
        // Only "chuanshanjia" selects an implementation, and the next line calls _delegate without
        // a null check.
        if (channel.equals("chuanshanjia")) {
            _delegate = new ChuanShanJiaSDK();
        }
        _delegate.Init(_activity, channel);
    }

    /**
     * These methods are called from page JavaScript on the WebView's bridge thread, not the main
     * thread.
     */
    @JavascriptInterface
    @Override
    public void Login(String channelId) {
        if (_delegate != null) {
            this._delegate.Login(channelId);
        }
    }

    @JavascriptInterface
    @Override
    public void ShowBannerAD() {
        if (_delegate != null) {
            this._delegate.ShowBannerAD();
        }
    }

    @JavascriptInterface
    @Override
    public void HideBannerAD() {
        if (_delegate != null) {
            this._delegate.HideBannerAD();
        }
    }

    @JavascriptInterface
    @Override
    public void PlayAD(String callback) {
        if (_delegate != null) {
            this._delegate.PlayAD(callback);
        }
    }
}
