// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: an empty view that the layout inflates. It fetches and shows no ad. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
