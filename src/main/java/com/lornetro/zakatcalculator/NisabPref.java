/*
 * Stores the nisab amount and currency code in a private shared-preferences file, with a flag
 * recording that a value was saved. The getters fall back to the CommonData defaults when a key is
 * absent, so they return a usable value even before any setter has run.
 */
package com.lornetro.zakatcalculator;

import android.content.Context;
import android.content.SharedPreferences;

public class NisabPref {

	Context _context;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	private static final String PREF_NAME = "NIsabPref";
	public static final String NISAB_VALUE = "NisabValue";
	public static final String CURRENCY_VALUE = "CurrencyValue";
	public static final String IS_VALUE_SET = "IsValueSet";

	public NisabPref(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// One editor is reused by every write method, and each write ends with a synchronous
		// commit.
		editor = pref.edit();
	}

	public void setNisabValue(String nisabValue, String currencyValue) {

		editor.putString(NISAB_VALUE, nisabValue);
		editor.putString(CURRENCY_VALUE, currencyValue);
		// Sets the flag so that chkValueSet returns true from now on.
		editor.putBoolean(IS_VALUE_SET, true);
		editor.commit();
	}

	public void setDefaultNisabValue() {

		editor.putString(NISAB_VALUE, CommonData.nisabValue);
		editor.putString(CURRENCY_VALUE, CommonData.currencyValue);
		editor.putBoolean(IS_VALUE_SET, true);
		editor.commit();
	}

	public boolean chkValueSet() {

		return pref.getBoolean(IS_VALUE_SET, false);
	}

	public String getNisabValue() {
		return pref.getString(NISAB_VALUE, CommonData.nisabValue);
	}

	public String getCurrencyValue() {
		return pref.getString(CURRENCY_VALUE, CommonData.currencyValue);
	}

	public void clearStoredData() {
		// This also removes the flag, so chkValueSet returns false until a setter runs again.
		editor.clear();
		editor.commit();
	}

}
