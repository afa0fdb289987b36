/*
 * Default nisab amount and currency code, kept as strings for preference storage.
 */
package com.lornetro.zakatcalculator;

public class CommonData {

	public static final String nisabValue = "374.1435",
			currencyValue = "USD";

	
}
