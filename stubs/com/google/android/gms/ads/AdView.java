// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves. No ad network is
// reachable, so every request ends with the listener told that no ad was filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The failure callback runs at once inside loadAd, unlike the real SDK, which requests an
        // ad over the network and calls the listener later. With no listener set, loadAd does
        // nothing.
        if (adListener != null) {
            adListener.onAdFailedToLoad(3); // 3: no fill
        }
    }
}
