/*
 * Drives FullscreenActivity under Robolectric and checks what it sets up: a full-screen window
 * with no title; a WebView with JavaScript, DOM storage and an app cache in the cache directory;
 * the shared SDKDelegate registered as NativeSDKDelegate; and the game page loaded. Later tests
 * work the WebView's clients and key listener directly. Links on the game's origin stay in the
 * WebView and others go out through ACTION_VIEW. Console messages and links that no app takes are
 * printed to standard output, and only a back key press is consumed. Each test starts from a fresh
 * activity built in launch.
 */
package com.dravinex.h5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebViewClient;
import android.webkit.WebView;

import com.dravinex.sdk.SDKDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    private FullscreenActivity activity;
    private WebView webView;

    /** What {@code action} prints to standard output. */
    public static String printed(Runnable action) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, and UTF-8 is used both when writing and when decoding, so text outside
        // ASCII comes back unchanged.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // The finally restores the real stream even when the action throws, so later output,
            // including other tests' output, is not swallowed.
            System.setOut(old);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Before
    public void launch() {
        // setup() runs create, start and resume, so the view tree and WebView settings exist
        // before each test.
        activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    @Test
    public void launchShowsTheGameFullScreenWithItsBridge() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is one bit of the flags word, and masking it tests that bit alone,
        // whatever other flags are set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RoboWebSettings settings = (RoboWebSettings) webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getAppCacheEnabled());
        assertEquals(activity.getCacheDir().getAbsolutePath(), settings.getAppCachePath());
        // assertSame requires the page to reach the very singleton that getInstance returns, not a
        // copy.
        assertSame(SDKDelegate.getInstance(), shadowOf(webView).getJavascriptInterface("NativeSDKDelegate"));
        // The scheme, host and port of this entry page make up the origin that the link test
        // treats as the game's.
        assertEquals("https://game-login.example/fol/web-mobile-hykb/index.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void linksOfTheGamesOriginLoadInTheGameAndOthersInAnotherApp() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The scheme and host are in mixed case, so the activity must compare origins without
        // regard to case for this to count as the game's.
        String page = "HTTPS://Game-Login.example/fol/rank.html";
        // True means the activity handled the link itself: the page becomes the WebView's last
        // loaded URL and no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(webView, page));
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Each link differs from the game's origin in one part, namely the host, the port or the
        // scheme, and any one difference sends it to another app.
        for (String other : new String[] {"https://pay.example/fol", "https://game-login.example:8443/fol", "http://game-login.example/fol"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, other));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(other), started.getData());
        }
        // None of the outside links reached the WebView, so its last load is still the page on the
        // game's origin.
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aLinkThatNoAppTakesIsPrintedAndTheGameGoesOn() {
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when nothing
        // resolves an intent, as a device does; without it, every intent is accepted.
        shadowOf(activity.getApplication()).checkActivities(true);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // No app handles a market: link here, so the test expects the failure to be printed rather
        // than thrown, and the activity to keep running.
        String out = printed(() -> client.shouldOverrideUrlLoading(webView, "market://details?id=fol"));
        assertTrue(out, out.contains("no activity for: market://details?id=fol"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thePagesConsoleIsPrinted() {
        ConsoleMessage message = new ConsoleMessage("ready", "index.html", 1, ConsoleMessage.MessageLevel.LOG);
        String out = printed(() -> shadowOf(webView).getWebChromeClient().onConsoleMessage(message));
        // The colon after "web console" is a full-width character, so a plain ':' would not match.
        assertTrue(out, out.contains("web console：ready"));
    }

    @Test
    public void theBackKeyDownIsSwallowedAndNoOtherKey() {
        // Robolectric's WebView hands key events to no listener, so the WebView's own one is asked
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        // Only ACTION_DOWN of KEYCODE_BACK is consumed; the matching ACTION_UP, and any other key
        // such as volume up, returns false and passes on.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
