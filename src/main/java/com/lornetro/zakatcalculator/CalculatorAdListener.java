/*
 * Reacts to ad loading events on the calculator screen by switching which of the activity's two
 * banner views is visible. The other callbacks only write a log line.
 */
package com.lornetro.zakatcalculator;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class CalculatorAdListener extends AdListener {
	
	final CalculatorActivity activity;

	CalculatorAdListener(CalculatorActivity activity){
		
		this.activity = activity;
		
	}
	 @Override
     public void onAdLoaded() {
         Log.d("Banner", "onAdLoaded");
         // This check means later successful loads, such as each 30000 ms request, leave the views
         // alone once the ad view is already showing.
         if (activity.adView.getVisibility() == View.GONE){
        	 activity.adImage.setVisibility(View.GONE);
        	 activity.adView.setVisibility(View.VISIBLE);   	 
         }
     }

     @Override
     public void onAdFailedToLoad(int errorCode) {
         Log.d("Banner", "onAdFailedToLoad: "+activity.getErrorMessage(errorCode));
         // A failed load puts the local image back in the slot in place of the hidden ad view.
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
