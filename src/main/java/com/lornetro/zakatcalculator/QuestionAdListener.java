/*
 * Switches the question screen between its ad view and its local banner image according to whether
 * an ad load succeeds or fails. The other events are only logged.
 */
package com.lornetro.zakatcalculator;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class QuestionAdListener extends AdListener {

	final QuestnAnswrActivity activity;

	QuestionAdListener(QuestnAnswrActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onAdLoaded() {
		Log.d("Banner", "onAdLoaded");
		// Visibility is only swapped when the ad view is currently hidden.
		if (activity.adView.getVisibility() == View.GONE) {
			activity.adImage.setVisibility(View.GONE);
			activity.adView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The activity turns the numeric error code into text for the log.
		Log.d("Banner",
				"onAdFailedToLoad: " + activity.getErrorMessage(errorCode));
		if (activity.adImage.getVisibility() == View.GONE) {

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
