/*
 * Holds app-wide flags; SplashActivity sets inSpecialRegion, and screens read it on resume.
 */
package com.lornetro.zakatcalculator;

import android.app.Application;

public class GlobalClass extends Application
{
	public boolean adsEnabled = false;
	public boolean inSpecialRegion = false;
}
