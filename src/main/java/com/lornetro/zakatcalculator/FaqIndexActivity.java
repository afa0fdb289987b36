/*
 * Lists FAQ topics and opens QuestnAnswrActivity for the one tapped, mapping each button's tag to
 * a question number one higher. It shares the ad pattern of the other screens. onResume picks a
 * banner from the application's region flag and starts a thread that posts message 0 to the
 * handler after 3000 ms. onPause interrupts that thread and clears the queue. The layout depends
 * on whether the display is exactly 720 by 1280 pixels.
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
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

public class FaqIndexActivity extends Activity implements Runnable {


    AdView adView;

    ImageView adImage;
    /**
     * Set in onResume to 1 or 5, depending on the region flag.
     */
    int bannerType = 1;
    Thread delayThread;
    int delayMillis = 3000;

    Boolean adsEnabled = false;
    Boolean showQuranTutorAd = false;

    /* Only the original thread that created a view hierarchy can touch
       its views. */
    @SuppressLint("HandlerLeak")
    private Handler handler = new FaqAdHandler(this);

    /**
     * Codes 0 to 3 map to text; other codes give an empty string.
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
     * True only when an active network exists and reports itself both connected and available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable());
    }

    /**
     * Each button's tag must be a whole number in the layout. Tags 1 to 8 send VALUE as the tag
     * plus one, so tag 3 opens question 4; any other tag starts nothing.
     */
    public void onButtonClick(View view) {
        Integer i;

        Intent intent = new Intent(this, QuestnAnswrActivity.class);
        // The question screen shows this text as its header.
        intent.putExtra("FROM", "FAQ's");
        i = Integer.parseInt(view.getTag().toString());
        if (i != null) {
            switch (i) {
                case 1:
                    intent.putExtra("VALUE", 2);
                    startActivity(intent);
                    break;
                case 2:
                    intent.putExtra("VALUE", 3);
                    startActivity(intent);
                    break;
                case 3:
                    intent.putExtra("VALUE", 4);
                    startActivity(intent);
                    break;
                case 4:
                    intent.putExtra("VALUE", 5);
                    startActivity(intent);
                    break;
                case 5:
                    intent.putExtra("VALUE", 6);
                    startActivity(intent);
                    break;
                case 6:
                    intent.putExtra("VALUE", 7);
                    startActivity(intent);
                    break;
                case 7:
                    intent.putExtra("VALUE", 8);
                    startActivity(intent);
                    break;
                case 8:
                    intent.putExtra("VALUE", 9);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Picks between two web pages to match the banner shown.
     */
    public void onClickAdImage(View view) {
        if (showQuranTutorAd == false) {
            Uri uri = Uri.parse("http://www.publisher.example/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            Uri uri = Uri.parse("http://www.partner.example/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Only a display of exactly 720 by 1280 pixels gets the alternate layout.
        if(width==720 && height==1280){
            setContentView(R.layout.activity_faq_index_s3);
        }else{
            setContentView(R.layout.activity_faq_index);
        }

        adImage = (ImageView) findViewById(R.id.adimg);

        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adImage = (ImageView) findViewById(R.id.adimg);

        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adView.setAdListener(new FaqAdListener(this));
    }

    @Override
    protected void onPause() {


        super.onPause();
        // Stops the pending 3 s wait and drops a message already queued, so no ad message is
        // handled after the screen is paused.
        delayThread.interrupt();
        handler.removeMessages(0);

    }


    @Override
    protected void onResume() {
        super.onResume();


        // Read from GlobalClass, which SplashActivity sets from the country check.
        showQuranTutorAd = ((GlobalClass) getApplication()).inSpecialRegion;
        if (showQuranTutorAd == false) {
            bannerType = 1;
            adImage.setImageResource(R.drawable.adbanner1);
        } else {
            bannerType = 5;
            adImage.setImageResource(R.drawable.q_banner);
        }

        delayMillis = 3000;
        // A fresh thread is started on each resume, since onPause interrupts the previous one.
        delayThread = new Thread(this);
        delayThread.start();
    }

    @Override
    public void run() {
        try {
            // An interrupt during this sleep skips the send, and the exception is only printed.
            Thread.sleep(delayMillis);
            handler.sendEmptyMessage(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
