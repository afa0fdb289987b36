/*
 * Shows a splash layout while a thread waits 2000 ms and then posts message 0 to the handler.
 * Meanwhile onCreate runs the country check, which may set GlobalClass.inSpecialRegion for later
 * screens. It also stores default nisab settings on first launch. The back button does nothing
 * while the splash is shown.
 */
package com.lornetro.zakatcalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Window;

import java.util.Locale;

@SuppressLint("HandlerLeak")
public class SplashActivity extends Activity implements Runnable{

    NisabPreferences settings;
    /* Only the original thread that created a view hierarchy can touch
	its views. */
    private Handler handler = new SplashHandler(this);
    
    /**
     * Lowercases the country code and sets the flag when it matches any entry in the list. It
     * never sets the flag back to false.
     */
    public void checkRegion() {
        String[] qtCountryArray = {
                "il", "gq", "ag", "ga", "bw", "by", "ib", "uy", "mu", "kn", "mf",
                "pa", "mx", "nc", "cw", "gu", "dm", "bg", "gd", "kz", "ly", "lc",
                "ve", "ir", "ro", "cr", "mp", "sr", "ai", "br", "vc", "me", "tc",
                "za", "pe", "mk", "co", "az", "rs", "th", "cu", "tn", "do", "tl",
                "ck", "jm", "cn", "ec", "mv", "tm", "ms", "bz", "ba", "pw", "gy",
                "as", "al", "na", "sv", "ua", "to", "dz", "xk", "pm", "eg", "bt",
                "ws", "ao", "lk", "py", "jo", "ki", "ge", "nu", "am", "mn", "sz",
                "ma", "gt", "sy", "nr", "id", "bo", "vu", "fj", "cg", "cd", "iq",
                "hn", "ph", "cv", "in", "wf", "uz", "vn", "md", "sb", "tv", "ni",
                "gh", "la", "pk", "ng", "pg", "dj", "eh", "mh", "sh", "sd", "kg",
                "kh", "st", "cm", "tj", "ye", "fm", "mr", "ls", "td", "bd", "sn",
                "gm", "ke", "kp", "tz", "ci", "zm", "bj", "ug", "rw", "sl", "mm",
                "bf", "np", "km", "ht", "mz", "et", "tg", "ml", "gw", "gn", "tk",
                "mg", "af", "sd", "mw", "ne", "cf", "er", "lr", "so", "bi", "zw",
                "cg", "yt", "mc", "bl", "mf", "va", "io"
        };

        // Check by SIM Country Iso
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String simCountry = tm.getSimCountryIso();
        if (simCountry.equals("")) // empty SIM country
        {
            simCountry = tm.getNetworkCountryIso(); // fall back to the network country
        }
        // Locale.US keeps the lowercasing independent of the device language.
        simCountry = simCountry.toLowerCase(Locale.US);


        for (int i = 0; i < qtCountryArray.length; i++) {

            if (simCountry.equals(qtCountryArray[i])) {
                ((GlobalClass) getApplication()).inSpecialRegion = true;
            }
        }
    }
    @Override
    public void onBackPressed() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        
        settings = new NisabPreferences(this);
        // The thread starts before the region check, so the 2000 ms wait overlaps it.
        Thread thread = new Thread(this);
        thread.start();

        checkRegion();

        // Writes defaults only when nothing is stored yet, so values saved in settings survive
        // restarts.
        if(settings.isValueSet() == false)
        {
        	settings.saveDefaults();
        }

    }

    @Override
    public void run() {
        try {
            // An interrupt here skips the message and only prints the exception.
            Thread.sleep(2000);
            handler.sendEmptyMessage(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
