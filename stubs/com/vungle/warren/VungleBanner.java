// Stand-in for Vungle's banner view (an ad service, not rebuilt): it reports the start and the
// view once it is on a window, and each click, until destroyAd().
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class VungleBanner extends View {

    private final String id;
    private PlayAdCallback callback;

    VungleBanner(Context context, String id, PlayAdCallback callback) {
        super(context);
        this.id = id;
        this.callback = callback;
        setOnClickListener(view -> {
            if (this.callback != null) {
                this.callback.onAdClick(id);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) {
            callback.onAdStart(id);
            callback.onAdViewed(id);
        }
    }

    /**
     * Destroys the banner: off its parent, with no more callbacks.
     */
    public void destroyAd() {
        callback = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
