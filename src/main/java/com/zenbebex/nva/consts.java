/*
 * Holds the interstitial pool size, its mutable current index, and unit id.
 */
package com.zenbebex.nva;

public class consts {
    public static int NumAds = 18;
    public static int UnUsedAds = NumAds - 1;
    public static String Interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
}
