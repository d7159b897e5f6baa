/*
 * An empty activity; the loading screen starts it once an ad is ready.
 */
package com.zenbebex.nva;

import android.app.Activity;

public class selectFormat extends Activity {
}
