package com.lornetro.zakatcalculator;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	
	final SplashActivity activity;
	
	SplashHandler(SplashActivity activity){
		
		this.activity = activity;
		
	}

	/**
	 * Any message opens HomeActivity, and its content is ignored.
	 */
	@Override
	public void handleMessage(Message msg) {
		
		// start home screen as soon as message is received after the delay specified in runnable
		Intent i = new Intent(activity, HomeActivity.class);
		// Finishing right after keeps Back from returning to the splash.
		activity.startActivity(i);
		
		//close splash activity
		activity.finish();
		
	}	

}
