/*
 * Steps the question screen's banner through four local images held in QuestnAnswrActivity and
 * then through network ad requests. When there is no network, it falls back to a local banner
 * instead. Every call finishes by interrupting the activity's delay thread and starting a new one
 * on the activity.
 */
package com.lornetro.zakatcalculator;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class QuestionAdHandler extends Handler {

	final QuestnAnswrActivity activity;

	QuestionAdHandler(QuestnAnswrActivity activity) {

		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {

		// Example trace: a value of 4 becomes 5 and leaves the image list. While online, 5, then
		// 6, 7 and so on each request an ad, because nothing here resets the counter after a load.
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

			if (activity.isNetworkAvailable()) {

				AdRequest adRequest = new AdRequest.Builder()
						.build();
				
				activity.adView.loadAd(adRequest);
				activity.delayMillis = 30000;
			} else {
				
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
