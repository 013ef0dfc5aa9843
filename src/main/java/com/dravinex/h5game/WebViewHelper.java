/*
 * Configures the activity's WebView to run the game page and exposes SDKDelegate to page
 * JavaScript as NativeSDKDelegate. Links with the same scheme, host and port as the start URL stay
 * in the WebView, and other links go to the system through an ACTION_VIEW intent. CallJS is the
 * reverse path: native code uses it to call a named page function with one string argument. Init
 * must run first because it sets _webView.
 */
package com.dravinex.h5game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravinex.sdk.SDKDelegate;

public class WebViewHelper {

    private WebView _webView = null;

    public void Init(final Activity context, String url) {
        _webView = context.findViewById(R.id.webview);
        _webView.addJavascriptInterface(SDKDelegate.getInstance(), "NativeSDKDelegate");

        final Uri home = Uri.parse(url);
        WebViewClient client = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                if (isSameOrigin(home, target)) {
                    view.loadUrl(url);
                } else {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        System.out.println("no activity for: " + url);
                    }
                }
                return true;
            }
        };

        WebChromeClient webchromeClient = new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                super.onConsoleMessage(cmsg);
                String msg = cmsg.message();
                System.out.println("web console：" + msg);
                return true;
            }
        };

        _webView.setWebViewClient(client);
        _webView.setWebChromeClient(webchromeClient);
        // Swallow back key presses
        _webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key's ACTION_DOWN returns true; its ACTION_UP and all other keys
                // fall through to the WebView's default handling.
                return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });



        _webView.getSettings().setJavaScriptEnabled(true);

        _webView.getSettings().setAppCacheEnabled(true);

        _webView.getSettings().setDomStorageEnabled(true);

        // 80 * 1024 * 1024 = 83,886,080 bytes.
        _webView.getSettings().setAppCacheMaxSize(80 * 1024 * 1024);

        String appCachePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        _webView.getSettings().setAppCachePath(appCachePath);
        _webView.getSettings().setAllowFileAccess(true);

        _webView.getSettings().setAllowFileAccessFromFileURLs(false);


        _webView.loadUrl(url);
    }

    /**
     * If the home URI has a null scheme or host, every target counts as foreign; a null part on
     * the target makes equalsIgnoreCase false.
     */
    private static boolean isSameOrigin(Uri a, Uri b) {
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    public void CallJS(String jsfunc, String param) {
        // For CallJS("cb", "0") this loads javascript:cb('0'), which runs the page function cb
        // with the string "0".
        _webView.loadUrl("javascript:" + jsfunc + "('" + param + "')");
    }
}
