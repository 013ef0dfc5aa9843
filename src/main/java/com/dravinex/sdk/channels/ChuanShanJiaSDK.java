/*
 * Implements the ad channel on the bytedance open ad SDK. Init configures TTAdSdk and creates the
 * ad loader. ShowBannerAD and HideBannerAD manage an express banner inside the layout's
 * express_container. PlayAD loads a rewarded video and reports the result to the page through
 * FullscreenActivity's WebViewHelper. Calls arrive from the JavaScript bridge, so every view
 * change is posted to a main-looper Handler. Init must run first because it sets the handler,
 * container and loader the other methods use.
 */
package com.dravinex.sdk.channels;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dravinex.fol.R;
import com.dravinex.h5game.FullscreenActivity;
import com.dravinex.sdk.SDKInterface;

import java.util.List;

public class ChuanShanJiaSDK implements SDKInterface {

    private TTAdManager _TTAdMgr;
    private Context _context;
    private Activity _activity;
    private TTAdNative mTTAdNative;
    private FrameLayout mExpressContainer;
    private long startTime = 0;
    /**
     * The banner currently in use; each successful load destroys it before replacing it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Makes the "downloading" message print only once per instance, since nothing resets it.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Bound to the activity's main looper so container edits made from bridge-thread calls run on
     * the UI thread.
     */
    private Handler _handle = null;

    @Override
    public void Init( Activity activity, String channel) {
        _activity = activity;
        _context = activity.getApplicationContext();
        _handle = new Handler(_activity.getMainLooper());

        mExpressContainer = _activity.findViewById(R.id.express_container);
        _TTAdMgr = TTAdSdk.init(_context, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false)
                .appName("APP测试媒体")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .build());

        mTTAdNative = _TTAdMgr.createAdNative(_context);
        _TTAdMgr.requestPermissionIfNecessary(_context);
    }


    @Override
    public void Login(String callback) {
        // Only logs the argument; no page callback is invoked.
        System.out.println("登录：" + callback);
    }

    @Override
    public void ShowBannerAD() {
        // Clears the old banner at once so nothing stale shows while the new one loads.
        _handle.post(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.removeAllViews();
            }
        });

        // Ratio 4 makes a strip as wide as the screen and a quarter as tall; for example, 1080 px
        // at density 3 gives 360 x 90 dp.
        float[] size = GetBannerADSize(4);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(size[0], size[1])
                .setImageAcceptedSize(640, 320)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("广告错误 错误码：" + code + "  错误提示" + message);
                // A failed load leaves the container empty rather than showing an older banner.
                _handle.post(new Runnable() {
                    @Override
                    public void run() {
                        mExpressContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // On an empty result mTTAd keeps the previous ad untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Destroys the previous banner before the reference is replaced, so only one
                // express ad is kept alive.
                onDestroy();
                mTTAd = ads.get(0);
                // Carousel interval of 30,000 ms, which is 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // The rendered view arrives through onRenderSuccess, which bindAdListener has just
                // set.
                mTTAd.render();
            }
        });
    }

    @Override
    public void HideBannerAD() {
        // Only removes the views; mTTAd is not destroyed here, so the next successful banner load
        // destroys it.
        _handle.post(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.removeAllViews();
            }
        });
    }

    @Override
    public void PlayAD(String callback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra("media_extra")
                .build();

        // Load, then cache, then show: onRewardVideoAdLoad stores the ad and attaches listeners,
        // and onRewardVideoCached shows it on the main thread, so the video plays as soon as it is
        // ready.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("激励广告错误 错误码：" + code + "  错误提示" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Kept in a field because onRewardVideoCached gets no ad argument.
                rewardAD = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        System.out.println("激励广告展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        System.out.println("激励广告被点击");
                    }

                    @Override
                    public void onAdClose() {
                        System.out.println("激励广告关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        // Calls the page function named by callback with "0"; onVideoError sends
                        // "1", while closing or skipping sends nothing to the page.
                        System.out.println("激励广告完成");
                        ((FullscreenActivity)_activity)._webviewHelper.CallJS(callback,"0");
                    }

                    @Override
                    public void onVideoError() {
                        System.out.println("激励广告错误");
                        ((FullscreenActivity)_activity)._webviewHelper.CallJS(callback,"1");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only logs; the verify result does not reach the page.
                        System.out.println("激励广告验证");
                    }

                    @Override
                    public void onSkippedVideo() {
                        System.out.println("广告跳过");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                System.out.println("激励视频广告缓存");
                _handle.post(new Runnable() {
                    public void run() {
                        // _activity provides the window the video plays over; the scene name is a
                        // fixed string.
                        rewardAD.showRewardVideoAd(_activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                });
            }
        });
    }

    /**
     * Releases the current banner ad but leaves mTTAd pointing at it until the next load
     * overwrites it.
     */
    void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }


    private void bindAdListener(TTNativeExpressAd ad) {
        // The view is placed in the container only after a successful render; a render failure
        // just logs and keeps whatever is already shown.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                System.out.println("banner广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                System.out.println("banner广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                System.out.println(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                System.out.println("banner渲染成功");
                _handle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removing first keeps at most one banner view in the container.
                        mExpressContainer.removeAllViews();
                        mExpressContainer.addView(view);
                    }
                });
            }
        });
        // false keeps the SDK's default dislike dialog instead of returning early.
        bindDislike(ad, false);
        // Download listeners only matter for ads whose click starts an app download; other
        // interaction types stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                System.out.println("banner点击开始下载1");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    System.out.println("banner下载中，点击暂停1");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("banner下载暂停，点击继续1");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("banner下载失败，点击重新下载1");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                System.out.println("banner安装完成，点击图片打开1");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                System.out.println("banner点击安装1");
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            return;
        }
        // Picking a dislike reason hides the banner by emptying the container; cancelling leaves
        // it visible.
        ad.setDislikeCallback(_activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                System.out.println("banner点击 " + value);
                _handle.post(new Runnable() {
                    @Override
                    public void run() {
                        mExpressContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onCancel() {
                System.out.println("banner点击取消 ");
            }
        });
    }


    // Banner size in dp: full screen width, height = width / ratio
    private float[] GetBannerADSize(int ratio
    ) {
        DisplayMetrics dm = new DisplayMetrics();
        _activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        float density = dm.density;

        float[] size = new float[] {0,0};

        // Pixels divided by density gives dp; the int is promoted to float, so 1080 / 2.75 = 392.7
        // dp with no truncation.
        size[0] = widthPixels / density;
        // This is float division, so a ratio of 0 would give Infinity rather than an exception.
        size[1] = size[0]/ratio;
        return size;
    }

    /**
     * The last loaded reward video, shared by the load and cached callbacks; a newer PlayAD
     * overwrites it.
     */
    private TTRewardVideoAd rewardAD;
}
