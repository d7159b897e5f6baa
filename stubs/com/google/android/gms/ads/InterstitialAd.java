// Stand-in for the ad SDK's interstitial: no server; a requested ad is loaded until shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    public InterstitialAd(Context context) { }
    public void setAdUnitId(String adUnitId) { }
    /**
     * Loaded at once; the real SDK loads asynchronously.
     */
    public void loadAd(AdRequest request) { loaded = true; }
    public boolean isLoaded() { return loaded; }
    public void show() { loaded = false; }
}
