/*
 * Robolectric tests cover the splash screen. At start it writes the default nisab when none is
 * stored and sets GlobalClass.inSpecialRegion from the telephony country codes. After about two
 * seconds it opens Home and finishes. The country codes have to be put on the shadow
 * TelephonyManager before setup, because the splash reads them while it starts.
 */
package com.lornetro.zakatcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The activity is built without setup so the shadow telephony values are in place before it is
     * created.
     */
    private SplashActivity start(String simCountry, String networkCountry) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        TelephonyManager tm = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso(simCountry);
        shadowOf(tm).setNetworkCountryIso(networkCountry);
        return controller.setup().get();
    }

    private boolean inSpecialRegion() {
        return ((GlobalClass) RuntimeEnvironment.getApplication()).inSpecialRegion;
    }

    @Test
    public void writesDefaultsAndOpensHomeAfterTwoSeconds() throws InterruptedException {
        SplashActivity splash = start("us", "us");
        NisabPreferences settings = new NisabPreferences(splash);
        assertEquals("374.1435", settings.getNisabValue());
        assertTrue(settings.isValueSet());
        assertFalse(inSpecialRegion());

        // The back key is expected to be ignored during the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Sleeps 2.2 s, past the two-second delay, then runs the tasks queued on the main looper
        // so the delayed start of Home takes place.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listedSimCountrySetsSpecialRegion() {
        // A listed SIM country is enough even when the network country is not listed.
        start("pk", "us");
        assertTrue(inSpecialRegion());
    }

    @Test
    public void emptySimCountryFallsBackToNetworkCountry() {
        // An empty SIM country falls back to the network code, and the upper-case "PK" still
        // matches.
        start("", "PK");
        assertTrue(inSpecialRegion());
    }

    @Test
    public void storedSettingsSurviveANewStart() {
        // A nisab already stored must not be overwritten by the defaults.
        new NisabPreferences(RuntimeEnvironment.getApplication()).saveNisab("500", "EUR");
        SplashActivity splash = start("us", "us");
        NisabPreferences settings = new NisabPreferences(splash);
        assertEquals("500", settings.getNisabValue());
        assertEquals("EUR", settings.getCurrencyValue());
    }
}
