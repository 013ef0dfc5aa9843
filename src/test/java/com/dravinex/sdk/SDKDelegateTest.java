/*
 * Exercises the SDKDelegate that FullscreenActivity registers on its WebView, reached through the
 * shadow's JavaScript interface. With the ad stubs, banners render as solid views into
 * express_container and rewarded videos play through at once. That lets the tests check the
 * banner's size, the release of an earlier banner and the code passed back to the page. Work that
 * the bridge queues on the main thread runs when the main looper is idled, before each assertion.
 */
package com.dravinex.sdk;

import static com.dravinex.h5game.FullscreenActivityTest.printed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dravinex.fol.R;
import com.dravinex.h5game.FullscreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SDKDelegateTest {
    private FullscreenActivity activity;
    private WebView webView;
    private SDKDelegate bridge;
    private FrameLayout banners;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
        // This is the instance set up by the activity; a freshly constructed SDKDelegate, as in
        // the first test, is not set up.
        bridge = (SDKDelegate) shadowOf(webView).getJavascriptInterface("NativeSDKDelegate");
        banners = activity.findViewById(R.id.express_container);
    }

    @Test
    public void callsBeforeTheBridgeIsSetUpAreIgnored() {
        SDKDelegate unset = new SDKDelegate();
        // The output must be empty: an instance that was never set up returns from every call
        // without printing or throwing.
        assertEquals("", printed(() -> {
            unset.Login("abc");
            unset.ShowBannerAD();
            unset.HideBannerAD();
            unset.PlayAD("onReward");
        }));
    }

    @Test
    public void loginPrintsTheId() {
        assertEquals("登录：abc\n", printed(() -> bridge.Login("abc")));
    }

    @Test
    public void theBannerIsAsWideAsTheScreenAndAQuarterAsHigh() {
        bridge.ShowBannerAD();
        // idle() runs the work the bridge queued on the main looper, so the banner is in place
        // when the container is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banners.getChildCount());
        ViewGroup.LayoutParams banner = banners.getChildAt(0).getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, banner.width);
        // The height is integer division of the width in pixels, so a screen 1080 pixels wide
        // gives a banner 270 high; the stub sizes its view as the requested dp times density,
        // rounded.
        assertEquals(width / 4, banner.height);
    }

    @Test
    public void aNewBannerReleasesTheEarlierOne() {
        bridge.ShowBannerAD();
        // _delegate and mTTAd are private and are read by reflection to keep hold of the first ad
        // before the second call replaces it.
        Object channel = ReflectionHelpers.getField(bridge, "_delegate");
        Object earlier = ReflectionHelpers.getField(channel, "mTTAd");
        bridge.ShowBannerAD();
        // The stub's destroy() nulls listener, so a null listener on the earlier ad shows that the
        // earlier ad was destroyed.
        assertNull(ReflectionHelpers.getField(earlier, "listener"));
    }

    @Test
    public void hidingTheBannerEmptiesItsPlace() {
        bridge.ShowBannerAD();
        shadowOf(Looper.getMainLooper()).idle();
        bridge.HideBannerAD();
        // Hiding is also queued on the main looper, so the looper must be idled again before the
        // container is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banners.getChildCount());
    }

    @Test
    public void aWatchedVideoCallsThePageBackWithZero() {
        bridge.PlayAD("onReward");
        shadowOf(Looper.getMainLooper()).idle();
        // 0 means the video was watched: the bridge calls the page's named function through a
        // javascript: URL, with the code as a quoted string.
        assertEquals("javascript:onReward('0')", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aVideoErrorCallsThePageBackWithOne() {
        // finish() marks the activity as finishing, which the video stub answers with
        // onVideoError, so the page gets '1'.
        activity.finish();
        bridge.PlayAD("onReward");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onReward('1')", shadowOf(webView).getLastLoadedUrl());
    }
}
