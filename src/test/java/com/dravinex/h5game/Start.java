/*
 * Launches FullscreenActivity under Robolectric and prints its component name, whether its window
 * has no title, whether NativeSDKDelegate is registered and which URL the WebView loaded. With no
 * assertions, it passes whatever those values are.
 */
package com.dravinex.h5game;

import static org.robolectric.Shadows.shadowOf;

import android.view.Window;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on the Android host here: Robolectric creates FullscreenActivity as a device would, and this prints
 * what it shows. Not a test: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        System.out.println("started: " + activity.getComponentName().flattenToShortString()
                + ", full screen with no title: " + activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Prints true or false rather than the object itself, whose toString gives only its class
        // and hash.
        System.out.println("NativeSDKDelegate registered: " + (shadowOf(webView).getJavascriptInterface("NativeSDKDelegate") != null));
        System.out.println("game loaded: " + shadowOf(webView).getLastLoadedUrl());
    }
}
