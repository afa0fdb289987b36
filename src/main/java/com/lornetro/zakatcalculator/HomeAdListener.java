/*
 * Keeps the home screen's ad view and local banner image mutually exclusive as loads succeed or
 * fail. The other events are only logged.
 */
package com.lornetro.zakatcalculator;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
	
	final HomeActivity activity;

	HomeAdListener(HomeActivity activity){
		
		this.activity = activity;
		
	}
	 @Override
     public void onAdLoaded() {
         Log.d("Banner", "onAdLoaded");
         // A load only swaps views when the ad view is hidden, so later reloads do nothing.
         if (activity.adView.getVisibility() == View.GONE){
        	 activity.adImage.setVisibility(View.GONE);
        	 activity.adView.setVisibility(View.VISIBLE);   	 
         }
     }

     @Override
     public void onAdFailedToLoad(int errorCode) {
         Log.d("Banner", "onAdFailedToLoad: "+activity.getErrorMessage(errorCode));
         // On failure the local image is shown again, unless it is already visible.
         if (activity.adImage.getVisibility() == View.GONE){
        	 
        	 activity.adImage.setVisibility(View.VISIBLE);
        	 activity.adView.setVisibility(View.GONE);
        	 
         }
         
     }

     @Override
     public void onAdOpened() {
         Log.d("Banner", "onAdOpened");
     }

     @Override
     public void onAdClosed() {
         Log.d("Banner", "onAdClosed");
     }

     @Override
     public void onAdLeftApplication() {
         Log.d("Banner", "onAdLeftApplication");
     }
}
