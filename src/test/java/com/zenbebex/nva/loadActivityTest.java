/*
 * Drives loadActivity under Robolectric against the stubbed ad classes, advancing the main looper
 * by hand to check timing. One test checks that the format screen opens only after the current
 * pool ad is loaded and a timed fade has run, and not while paused. The other checks how ShowAd
 * steps consts.UnUsedAds through the pool. Both read the shared static counter, so each sets it
 * before calling getAd().
 */
package com.zenbebex.nva;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class loadActivityTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private void runTimerPost() throws InterruptedException {
        // Waits up to about five seconds (500 × 10 ms) of real time for another thread to post to
        // the main looper, then runs the post; fails if nothing arrived.
        for (int i = 0; i < 500 && looper.isIdle(); i++) Thread.sleep(10);
        assertFalse(looper.isIdle());
        looper.idle();
    }

    @Test
    public void loadScreenOpensFormatScreenOnceCurrentAdIsLoaded() throws Exception {
        var controller = Robolectric.buildActivity(loadActivity.class).create();
        loadActivity activity = controller.get();
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        assertTrue(((AdView) activity.findViewById(R.id.adView1)).isLoading());
        // After create, every slot from 0 to NumAds − 1 must already hold a loaded ad.
        for (consts.UnUsedAds = 0; consts.UnUsedAds < consts.NumAds; consts.UnUsedAds++)
            assertTrue(loadActivity.getAd().isLoaded());

        // Slot 5 is shown before start, so the timer finds the current ad unloaded.
        consts.UnUsedAds = 5;
        loadActivity.getAd().show(); // before the timer starts
        controller.start().resume().visible();
        runTimerPost();
        looper.idleFor(10, SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.pause();
        // With the activity paused, 1.6 s passes with nothing posted, so the timer stops on pause.
        Thread.sleep(1600);
        assertTrue(looper.isIdle());
        controller.resume();

        // Reloading slot 5 lets the next tick find it loaded.
        loadActivity.getAd().loadAd(new AdRequest.Builder().build());
        runTimerPost();
        long checked = SystemClock.uptimeMillis();
        looper.idleFor(4999, MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        looper.idleFor(1, MILLISECONDS); // runs the whole fade-out
        var next = shadowOf(activity).getNextStartedActivity();
        // Requires at least 5500 ms of looper time from the loaded check to the start.
        assertTrue(SystemClock.uptimeMillis() - checked >= 5500);
        assertEquals(selectFormat.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showAdShowsTheCurrentSlotAndCyclesThroughThePool() {
        Robolectric.buildActivity(loadActivity.class).create(); // fills the pool, no timer
        consts.UnUsedAds = 3;
        loadActivity.ShowAd();
        assertEquals(2, consts.UnUsedAds);
        consts.UnUsedAds = 3;
        // A shown slot reads as no longer loaded.
        assertFalse(loadActivity.getAd().isLoaded());

        consts.UnUsedAds = 0;
        loadActivity.ShowAd();
        // Both this 17 and the 16 below fit a step down by one, wrapped into 0..17.
        assertEquals(17, consts.UnUsedAds);

        consts.UnUsedAds = -1;
        loadActivity.ShowAd();
        assertEquals(16, consts.UnUsedAds);
    }
}
