/*
 * Hosts the H5 game in one screen. onCreate initialises the JLibrary entry, makes the window
 * fullscreen and inflates the layout, sets up the ad SDK delegate for the "chuanshanjia" channel,
 * then loads the game page into the layout's WebView. The order matters: SetFullScreen calls
 * setContentView, and both the SDK delegate and WebViewHelper look up views in that layout.
 */
package com.dravinex.h5game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bun.miitmdid.core.JLibrary;
import com.dravinex.sdk.SDKDelegate;

public class FullscreenActivity extends AppCompatActivity {

    /**
     * Public so the channel SDK can cast the activity and reach CallJS to report ad results to the
     * page.
     */
    public WebViewHelper _webviewHelper;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JLibrary.InitEntry(getApplicationContext());
        SetFullScreen();
        SDKDelegate.getInstance().Init(this, "chuanshanjia");

        _webviewHelper = new WebViewHelper();
        _webviewHelper.Init(this,"https://game-login.example/fol/web-mobile-hykb/index.html");
    }

    protected void SetFullScreen() {
        Window window = getWindow();
        // requestWindowFeature has to run before setContentView, which is why it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen);
    }
}
