// Stand-in for the ad service's express (banner) ad: renders as a plain view of one solid colour,
// of the request's accepted size in dp. It opens a landing page, not a download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /**
     * This setting is ignored, so the banner never rotates, unlike the real ad, which switches to
     * a new one at each interval.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * The view is built and onRenderSuccess is called before render returns, whereas the real ad
     * renders asynchronously.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 160, 0));
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(slot.expressViewAcceptedWidth * density),
                Math.round(slot.expressViewAcceptedHeight * density)));
        listener.onRenderSuccess(view, slot.expressViewAcceptedWidth, slot.expressViewAcceptedHeight);
    }

    /**
     * This only drops the listener, whereas the real destroy also frees the ad's view and
     * resources.
     */
    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
