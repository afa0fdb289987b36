/*
 * Drives a rotating banner for the calculator screen by changing fields of CalculatorActivity each
 * time a message arrives. Steps one to four of bannerType show built-in images. Any later step
 * either requests a network ad or, when offline, falls back to local images. After every step it
 * interrupts the activity's delay thread and starts a fresh one with the activity as its Runnable,
 * so steps follow one another.
 */
package com.lornetro.zakatcalculator;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class CalculatorAdHandler extends Handler {

	final CalculatorActivity activity;

	CalculatorAdHandler(CalculatorActivity activity) {

		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {

		// Counts up from the stored value, so a reset to 0 below makes the next call show
		// adbanner1 again.
		activity.bannerType++;
		
		//cycle banners
		if (activity.bannerType == 1){
			
			activity.adImage.setImageResource(R.drawable.adbanner1);
			activity.delayMillis = 3000;
			
		}else if(activity.bannerType == 2){
			
			activity.adImage.setImageResource(R.drawable.adbanner2);
			activity.delayMillis = 3000;
			
		}else if (activity.bannerType == 3){
			
			activity.adImage.setImageResource(R.drawable.adbanner3);
			activity.delayMillis = 3000;
			
		}else if (activity.bannerType == 4){
			
			activity.adImage.setImageResource(R.drawable.adbanner4);
			activity.delayMillis = 3000;
			
		} else{

			if (activity.isNetworkAvailable()){
				
				AdRequest adRequest = new AdRequest.Builder().build();

				activity.adView.loadAd(adRequest);
				activity.delayMillis = 30000;
			}
			else {
				
				//network not available, fall back to the local banners
				
				if (activity.showQuranTutorAd){
					
					activity.bannerType = 5;
					activity.adImage.setImageResource(R.drawable.q_banner);
					
				}else					
				activity.bannerType = 0;
				
				if (activity.adImage.getVisibility() == View.GONE) {

					activity.adImage.setVisibility(View.VISIBLE);
					activity.adView.setVisibility(View.GONE);
				}
				
				
				activity.delayMillis = 1;
				activity.adsEnabled = false;
			}

		}

		activity.delayThread.interrupt();
		activity.delayThread = new Thread(activity);
		activity.delayThread.start();
	}

}
