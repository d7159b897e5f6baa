// Stand-in for the ad SDK's banner: no server; keeps that an ad was asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private boolean loading;
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
    /**
     * Sets a flag only; real banners fetch ads.
     */
    public void loadAd(AdRequest request) { loading = true; }
    public boolean isLoading() { return loading; }
}
