/*
 * Serves as the main menu. Each button is routed by its numeric tag to the calculator, the FAQ
 * list, the instructions page, the about screen, an app store page or a share chooser. Like the
 * other screens, onResume picks a banner from the application's region flag and starts a thread
 * that posts message 0 to the handler after 3000 ms. onPause interrupts that thread and drops any
 * queued message.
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
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

public class HomeActivity extends Activity implements Runnable{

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
    private Handler handler = new HomeAdHandler(this);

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
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    /**
     * Body of the share message, sent as EXTRA_TEXT with a fixed subject.
     */
    String shareText = "I found the best and easy way to calculate zakat with this Zakat application available on Play Store- Get it Here For Free!\n" +
            "https://play.google.com/store/apps/details?id=com.example.zakatcalculator";

    /**
     * The tag must parse as a whole number; tags 1 to 6 pick a destination, and any other tag does
     * nothing.
     */
    public void onButtonClick(View view) {
        Integer i;

        i = Integer.parseInt(view.getTag().toString());
        if (i != null) {
            switch (i) {
                case 1:
                    Intent calcIntent = new Intent(this, CalculatorActivity.class);
                    startActivity(calcIntent);
                    break;
                case 2:
                    Intent faqIntent = new Intent(this, FaqIndexActivity.class);
                    startActivity(faqIntent);
                    break;
                case 3:
                    // VALUE 1 is the instructions entry, and QuestnAnswrActivity hides its
                    // question line for that index.
                    Intent questnIntent = new Intent(this, QuestnAnswrActivity.class);
                    questnIntent.putExtra("FROM", "App Instructions");
                    questnIntent.putExtra("VALUE", 1);
                    startActivity(questnIntent);
                    break;
                case 4:
                    Intent aboutAppIntent = new Intent(this, AboutActivity.class);
                    startActivity(aboutAppIntent);
                    break;
                case 5:
                    // Opens the developer page in whichever app handles the link.
                    Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
                    moreAppsIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(moreAppsIntent);
                    break;
                case 6:
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "The Zakat Calculator");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // The chooser lets the user pick the app that sends the text.
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                    break;
            }
        }
    }

    public void onClickAdImage(View view) {

        // Picks between two web pages to match the banner shown.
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


        // Unlike the calculator and FAQ screens, one layout is used for every display size.
        setContentView(R.layout.activity_home);

        adImage = (ImageView) findViewById(R.id.adimg);

        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adImage = (ImageView) findViewById(R.id.adimg);

        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adView.setAdListener(new HomeAdListener(this));
    }

    @Override
    protected void onPause() {


        super.onPause();
        // Interrupts the 3 s wait and drops a message already queued, so the ad message is not
        // handled while paused.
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
