// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads;

/** Told when an interstitial is closed. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
