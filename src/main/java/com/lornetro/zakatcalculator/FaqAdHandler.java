/*
 * Cycles the FAQ screen's banner by incrementing FaqIndexActivity.bannerType and acting on the new
 * value. Values one to four pick a local image and record a 3000 delay. Higher values try a
 * network ad or fall back offline. Each call ends by replacing the activity's delay thread with a
 * new one built on the activity.
 */
package com.lornetro.zakatcalculator;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class FaqAdHandler extends Handler {

	final FaqIndexActivity activity;

	FaqAdHandler(FaqIndexActivity activity) {

		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {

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

			// This branch runs at step 5 and at every later step while the network is up, since
			// bannerType is never reset on this path. Each request records a 30000 delay.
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

		// The previous thread is interrupted before the field is overwritten with the new thread.
		activity.delayThread.interrupt();
		activity.delayThread = new Thread(activity);
		activity.delayThread.start();
	}

}
