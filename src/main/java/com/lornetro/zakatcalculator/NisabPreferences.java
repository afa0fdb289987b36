package com.lornetro.zakatcalculator;

import android.content.Context;
import android.content.SharedPreferences;

public class NisabPreferences {

	Context context;
	int privateMode = Context.MODE_PRIVATE; // shared preferences mode

	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	// constructor
	public NisabPreferences(Context context) {

		this.context = context;
		// Renaming the "NIsabPref" file or any key loses values already saved on the device.
		preferences = this.context.getSharedPreferences("NIsabPref",
				privateMode);
		editor = preferences.edit();

	}

	// save defaults for preferences
	public void saveDefaults() {

		editor.putString("NisabValue", CommonData.nisabValue);
		editor.putString("CurrencyValue", CommonData.currencyValue);
		editor.putBoolean("IsValueSet", true);
		editor.commit();

	}

	// save values set by user
	public void saveNisab(String nisabValue, String currencyValue) {

		editor.putString("NisabValue", nisabValue);
		editor.putString("CurrencyValue", currencyValue);
		editor.putBoolean("IsValueSet", true);
		editor.commit();

	}

	// return if value of nisab is set
	public boolean isValueSet() {

		// False until saveDefaults or saveNisab has committed once.
		return preferences.getBoolean("IsValueSet", false);

	}

	// return nisab value
	public String getNisabValue() {

		return preferences.getString("NisabValue", CommonData.nisabValue);

	}

	// return currency value
	public String getCurrencyValue() {

		return preferences.getString("CurrencyValue", CommonData.currencyValue);

	}

}
