/*
 * Splash screen that shows two banner ads, fills a static pool of interstitials, and waits for the
 * one at the current index to load. onCreate requests both banners and every interstitial.
 * onResume starts a timer whose ticks post this activity's run onto the main thread through a
 * Handler. Once that interstitial reports loaded, run stops the timer and, five seconds later,
 * slides the layout out and opens the format screen. The pool and index are static, and ShowAd and
 * getAd are public static, so they can be called without an instance of this screen.
 */
package com.zenbebex.nva;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class loadActivity extends Activity implements Runnable {
    private LinearLayout loadLayout;
    private Timer timer;
    private TimerTask timerTask;
    private Handler handler;
    private AdView adView;
    private AdView adView1;
    /**
     * Sized by consts.NumAds (18), giving one slot for each index consts.UnUsedAds can hold, 0 to
     * 17.
     */
    private static InterstitialAd[] interstitialAds = new InterstitialAd[consts.NumAds];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        loadLayout = findViewById(R.id.loadLayout);
        adView = findViewById(R.id.adView);
        adView1 = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView1.loadAd(new AdRequest.Builder().build());
        setAdUnitId(consts.Interstitial);
    }

    @Override
    protected void onResume() {
        super.onResume();
        timer = new Timer();
        handler = new Handler();
        timerTask = new TimerTask() {
            public void run() {
                handler.post(loadActivity.this);
            }
        };
        // The first poll comes after 500 ms, then one every 1000 ms; handler.post moves run onto
        // the main thread, where the ad and view calls happen.
        timer.scheduleAtFixedRate(timerTask, 500, 1000);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(timer != null) { timer.cancel(); timer = null; }
        // Also drops a pending delayed transition, so a paused screen does not start selectFormat
        // later.
        handler.removeCallbacksAndMessages(null);
    }
    private void setAdUnitId(String AdmobId) {
        for(int i=0; i<interstitialAds.length; ++i) {
            interstitialAds[i] = new InterstitialAd(getApplicationContext());
            interstitialAds[i].setAdUnitId(AdmobId);
            interstitialAds[i].loadAd(new AdRequest.Builder().build());
        }
    }
    // Shows the current interstitial and moves on to the next one, cycling through the pool
    public static void ShowAd() {
        // With UnUsedAds at 0, ad 0 is shown if loaded, the index drops to -1 and wraps to 17;
        // this leading check covers an index left negative elsewhere.
        if( consts.UnUsedAds<0 ) consts.UnUsedAds = consts.NumAds - 1;
        if( interstitialAds[consts.UnUsedAds].isLoaded() ) interstitialAds[consts.UnUsedAds].show();
        consts.UnUsedAds--;
        if( consts.UnUsedAds<0 ) consts.UnUsedAds = consts.NumAds - 1;
    }
    public static InterstitialAd getAd() {
        return interstitialAds[consts.UnUsedAds];
    }
    // Polled by the timer; once the current interstitial is loaded, moves on to the format screen
    @Override
    public void run() {
        // The timer != null test stops polls already queued before cancellation from scheduling
        // the transition twice.
        if(timer != null && interstitialAds[consts.UnUsedAds].isLoaded()) {
            try
            {
                timer.cancel();
                timerTask.cancel();
                timer.purge();
                timer = null;
                timerTask = null;
            }
            catch(Exception ex)
            {

            }
            handler.postDelayed(new Runnable() {
                public void run() {
                    YoYo.with(Techniques.FadeOutLeft)
                            .duration(500)
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    startActivity(new Intent(loadActivity.this, selectFormat.class));
                                    finish();
                                }
                            })
                            .playOn(loadLayout);
                }
            }, 5000);
        }
    }
}
