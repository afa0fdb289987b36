/*
 * Collects thirteen amounts and adds the twelve assets, minus one deduction. When that total
 * exceeds the stored nisab it applies 2.5% and passes the formatted result to ZakatActivity. Nisab
 * and currency come from NisabPreferences in onCreate. lastAction records which screen was opened,
 * so onResume knows whether to reload settings or clear the form. Each resume also picks a banner
 * from the application's region flag and starts a thread that posts message 0 to the handler after
 * 3000 ms; onPause interrupts that thread.
 */
package com.lornetro.zakatcalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

public class CalculatorActivity extends Activity implements Runnable{

    AdView adView;
    ImageView adImage;
    NisabPreferences settings;
    /**
     * Set in onResume: 1 for the default banner image, 5 when the region flag is set.
     */
    int bannerType = 1;
    /**
     * A new thread is made on every resume, and it runs this activity's run method once.
     */
    Thread delayThread;
    int delayMillis = 3000;

    Boolean adsEnabled = false;
    Boolean showQuranTutorAd = false;

    /* Only the original thread that created a view hierarchy can touch
       its views. */
    @SuppressLint("HandlerLeak")
    private Handler handler = new CalculatorAdHandler(this);

    /**
     * Maps codes 0 to 3 to short text; any other code gives an empty string.
     */
    final String getErrorMessage(int i) {
        String msg = "";
        switch (i) {
            case 0:
                msg = "Internal error";
                break;
            case 1:
                msg = "Invalid request";
                break;
            case 2:
                msg = "Network Error";
                break;
            case 3:
                msg = "No fill";
                break;
        }
        return msg;
    }
    /**
     * Indexes 0 to 11 hold asset amounts and index 12 holds the deduction; onCreate fills them
     * from edit_r1 to edit_r13 in that order.
     */
    EditText[] amountFields = new EditText[13];
    /**
     * Zakat is due only when the total is strictly greater than this value.
     */
    double nisab = 0;
    double totalAmount = 0;
    double zakatAmount = 0;

    /**
     * Holds "calculator", "settings" or empty; onResume acts on it once and then clears it.
     */
    String lastAction = "";
    String currency = "";

    /**
     * Zeroes the running totals and empties every field, so amountFields must already be filled by
     * onCreate.
     */
    public void resetForm() {
        lastAction = "";
        totalAmount = 0;
        zakatAmount = 0;
        for (int i = 0; i < 13; i++)
            amountFields[i].setText("");
        amountFields[0].requestFocus();
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    /**
     * Shows a toast when every field is empty, or when any field holds just a dot; otherwise it
     * computes the amount and starts ZakatActivity.
     */
    public void btnCalculate(View v) {
        lastAction = "calculator";
        Boolean isEmpty = true;
        Boolean isDot = false;
        for (int i = 0; i < 13; i++)
            if (amountFields[i].getText().length() > 0) {
                isEmpty = false;
            }

        for (int i = 0; i < 13; i++)
            if (amountFields[i].getText().toString().equals(".")) {
                isDot = true;
            }

        if (isEmpty == true) {
            showToast("Plaese enter any value");
        } else if (isDot == false) {

            // the first twelve fields are assets, the last one is deducted
            for (int i = 0; i < 12; i++) {
                if (amountFields[i].getText().length() > 0) {
                    totalAmount += Double.parseDouble((amountFields[i].getText().toString().trim()));
                }
            }

            // The deduction may take the total below zero, which then simply fails the nisab
            // check.
            if (amountFields[12].getText().length() > 0)
                totalAmount -= Double.parseDouble(amountFields[12].getText().toString().trim());

            String zakat = "0.0";
            // Example: assets of 1000 and 500 with a deduction of 200 give 1300; with a nisab of
            // 1000 this yields 32.5. A total equal to the nisab keeps the text "0.0".
            if (totalAmount > this.nisab) {
                zakatAmount = totalAmount * 0.025;
                // The pattern keeps at most two decimals and drops trailing zeros, so 50.0 prints
                // as "50".
                zakat = new DecimalFormat("##.##").format(zakatAmount);
            } else {
                zakatAmount = 0;
            }

            Log.d("Total", String.valueOf(totalAmount));
            Log.d("CalcValue", String.valueOf(zakatAmount));
            Log.d("Zakat", zakat);
            
            Intent zakatIntent = new Intent(this,ZakatActivity.class);
            // ZAKAT travels as the formatted string, NISAB as a double and CURRENCY as text.
            zakatIntent.putExtra("ZAKAT",zakat);
            zakatIntent.putExtra("NISAB",nisab);
            zakatIntent.putExtra("CURRENCY",currency);
            startActivity(zakatIntent);
        }
        else
        {
        	showToast("Plaese enter correct value");
        }
    }

    public void btnClear(View v) {
        resetForm();
    }

    public void btnSettings(View v) {
        // Marks the trip so that onResume reloads nisab and currency after the settings screen
        // closes.
        lastAction = "settings";
        Intent i = new Intent(this, SettingActivity.class);
        startActivity(i);
    }

    public void onClickAdImage(View view) {
        // Opens one of two web pages in the browser, matching the banner chosen in onResume.
        if (showQuranTutorAd == false) {
            Uri uri = Uri.parse("http://www.publisher.example/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            Uri uri = Uri.parse("http://www.partner.example/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Only a display of exactly 720 by 1280 pixels gets the alternate layout. Both layouts
        // must define the view ids looked up below.
        if( width==720 && height==1280){
            setContentView(R.layout.activity_calculator_s3);
        }else{
            setContentView(R.layout.activity_calculator);
        }

        settings = new NisabPreferences(this);

        // The stored value is text and is parsed here; the splash screen writes defaults when none
        // are stored.
        nisab = Double.parseDouble(settings.getNisabValue());

        currency = settings.getCurrencyValue();

        amountFields[0] = (EditText) findViewById(R.id.edit_r1);
        amountFields[1] = (EditText) findViewById(R.id.edit_r2);
        amountFields[2] = (EditText) findViewById(R.id.edit_r3);
        amountFields[3] = (EditText) findViewById(R.id.edit_r4);
        amountFields[4] = (EditText) findViewById(R.id.edit_r5);
        amountFields[5] = (EditText) findViewById(R.id.edit_r6);
        amountFields[6] = (EditText) findViewById(R.id.edit_r7);
        amountFields[7] = (EditText) findViewById(R.id.edit_r8);
        amountFields[8] = (EditText) findViewById(R.id.edit_r9);
        amountFields[9] = (EditText) findViewById(R.id.edit_r10);
        amountFields[10] = (EditText) findViewById(R.id.edit_r11);
        amountFields[11] = (EditText) findViewById(R.id.edit_r12);
        amountFields[12] = (EditText) findViewById(R.id.edit_r13);
        adImage = (ImageView) findViewById(R.id.adimg);

        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adImage = (ImageView) findViewById(R.id.adimg);

        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adView.setAdListener(new CalculatorAdListener(this));
    }

    @Override
    protected void onPause() {


        super.onPause();

        // Interrupting the sleeping thread makes sleep throw, and run catches it, so no ad message
        // is sent while paused; a message already queued is dropped. onResume always runs before
        // this and creates delayThread.
        delayThread.interrupt();
        handler.removeMessages(0);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from settings reloads nisab and currency. Coming back from the result screen
        // clears the form and both totals.
        if (lastAction.equals("settings")) {
            nisab = Double.parseDouble(settings.getNisabValue());
            currency = settings.getCurrencyValue();
            Log.v("Nisab Value", (String.valueOf(nisab) + " " + currency));
        } else if (lastAction.equals("calculator")) {
            resetForm();
        }
        // Cleared so that a later resume, such as after the screen is turned off, leaves the form
        // alone.
        lastAction = "";


        // SplashActivity.checkRegion sets this flag from the SIM or network country.
        showQuranTutorAd = ((GlobalClass) getApplication()).inSpecialRegion;
        if (showQuranTutorAd == false) {
            bannerType = 1;
            adImage.setImageResource(R.drawable.adbanner1);
        } else {
            bannerType = 5;
            adImage.setImageResource(R.drawable.q_banner);
        }

        // Reset on each resume; run reads it on the new thread.
        delayMillis = 3000;
        delayThread = new Thread(this);
        delayThread.start();
    }


    @Override
    public void run() {
        try {
            // An interrupt from onPause throws here, so the message is not sent.
            Thread.sleep(delayMillis);
            handler.sendEmptyMessage(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
