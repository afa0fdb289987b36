/*
 * Advances the home screen's banner cycle held in HomeActivity. The first four steps swap built-in
 * images. The fifth and later steps either load a network ad or, without a connection, show a
 * local image and clear adsEnabled. Every call restarts the activity's delay thread with the
 * activity as its Runnable.
 */
package com.lornetro.zakatcalculator;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class HomeAdHandler extends Handler{
	
	final HomeActivity activity;
	
	HomeAdHandler(HomeActivity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void handleMessage(Message msg) {
				
		activity.bannerType ++;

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
			
		} else {
						
			if (activity.isNetworkAvailable()){
				
				AdRequest adRequest = new AdRequest.Builder().build();

				activity.adView.loadAd(adRequest);
				activity.delayMillis = 30000;
			}
			else {
							
				// When offline with showQuranTutorAd set, bannerType is held at 5. The next
				// message makes it 6, which lands in this branch again. Without that flag, the
				// reset to 0 restarts the cycle at adbanner1.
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
