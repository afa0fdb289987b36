package com.lornetro.zakatcalculator;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Only one of adView and adImage is visible at a time: a load shows the ad, and a failure shows
 * the local banner.
 */
class FaqAdListener extends AdListener {
	
	final FaqIndexActivity activity;

	FaqAdListener(FaqIndexActivity activity){
		
		this.activity = activity;
		
	}
	 @Override
     public void onAdLoaded() {
         Log.d("Banner", "onAdLoaded");
         // If the ad is already visible, a refresh changes nothing.
         if (activity.adView.getVisibility() == View.GONE){
        	 activity.adImage.setVisibility(View.GONE);
        	 activity.adView.setVisibility(View.VISIBLE);   	 
         }
     }

     @Override
     public void onAdFailedToLoad(int errorCode) {
         // The failure is logged with no further request.
         Log.d("Banner", "onAdFailedToLoad: "+activity.getErrorMessage(errorCode));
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
