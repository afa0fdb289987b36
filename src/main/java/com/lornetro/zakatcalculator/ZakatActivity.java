/*
 * Shows the computed zakat in one sentence built from values passed in the starting Intent. The
 * screen closes when the done handler runs.
 */
package com.lornetro.zakatcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class ZakatActivity extends Activity {

	TextView resultView;
	
	String zakatValue;
	String currency;
	double nisabValue = 0;
	
	//function to close activity when done button is clicked
	public void btnDone(View v){
		
		ZakatActivity.this.finish();
		
	}
	
@Override
public void onCreate(Bundle savedInstanceState){
	
	super.onCreate(savedInstanceState);
	// This must run before setContentView, because window features cannot be requested once
	// content has been set.
	requestWindowFeature(Window.FEATURE_NO_TITLE); //hide title bar
	
	setContentView(R.layout.zakat_activity);
	
	//retrieve data from Intent
	zakatValue = getIntent().getStringExtra("ZAKAT");
	// A missing NISAB extra yields 0, which String.valueOf prints as 0.0.
	nisabValue = getIntent().getDoubleExtra("NISAB", 0);
	// A missing string extra comes back null and is printed as the text null.
	currency = getIntent().getStringExtra("CURRENCY");
	
	resultView = (TextView)findViewById(R.id.txt_zakat);
	
	//display data on screen
	resultView.setText("You owe " + zakatValue + " " + currency + " of zakat according to nisab value of silver "
			+ String.valueOf(nisabValue) + " " + currency + "." + "\n" + "Please verify the nisab value on the day you calculate your zakat.");
}
}
