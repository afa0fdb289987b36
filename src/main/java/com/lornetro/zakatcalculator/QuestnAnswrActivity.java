/*
 * Shows one question and its answer, chosen by the VALUE extra, under a header taken from the FROM
 * extra. showQuestion turns the index into string resource names and looks them up at run time, so
 * a new question needs matching txt_question_ and txt_answer_ strings. Index 1 is treated as an
 * instructions page, with the question and divider hidden. The banner and the 3000 ms delayed
 * handler message follow the same resume and pause pattern as the other screens.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class QuestnAnswrActivity extends Activity implements Runnable{


    /**
     * Set once in onCreate from the VALUE extra, defaulting to 2.
     */
    int questionIndex;
    TextView txtheader;
    TextView txtquestion;
    TextView txtanswer;

    /**
     * Divider hidden together with the question when the index is 1.
     */
    View strike_line;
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

    /**
     * Header text from the FROM extra; callers pass "FAQ's" or "App Instructions".
     */
    String FromScreen = "";

    /* Only the original thread that created a view hierarchy can touch
       its views. */
    @SuppressLint("HandlerLeak")
    private Handler handler = new QuestionAdHandler(this);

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

    public void showQuestion() {

        // question and answer texts are looked up by resource name
        String question = "txt_question_" + this.questionIndex;
        String answer = "txt_answer_" + this.questionIndex;
        // getIdentifier returns 0 when no string has that name, which leaves the text empty below.
        // Example: index 4 looks up txt_question_4 and txt_answer_4.
        int quest = getResources().getIdentifier(question, "string", getPackageName());
        int answ = getResources().getIdentifier(answer, "string", getPackageName());

        this.txtheader.setText(FromScreen);

        if (quest > 0) {
            this.txtquestion.setText(getResources().getString(quest));
        } else {
            this.txtquestion.setText("");
        }
        if (answ > 0) {
            this.txtanswer.setText(getResources().getString(answ));
        } else {
            this.txtanswer.setText("");
        }

        // For index 1 only the answer stays visible.
        if (this.questionIndex == 1) {
            this.txtquestion.setVisibility(View.GONE);
            this.strike_line.setVisibility(View.GONE);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable());
    }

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


        setContentView(R.layout.activity_ques_ans);

        // Read before showQuestion, which puts it in the header.
        FromScreen = getIntent().getStringExtra("FROM");

        // Without a VALUE extra the screen shows question 2.
        this.questionIndex = getIntent().getIntExtra("VALUE", 2);

        this.txtheader = (TextView) findViewById(R.id.txt_header);
        this.txtquestion = (TextView) findViewById(R.id.txt_question);
        this.txtanswer = (TextView) findViewById(R.id.txt_answer);
        this.strike_line = findViewById(R.id.stroke_line);
        // Needs the three text views and the divider found above, so it must stay after those
        // lookups.
        this.showQuestion();

        adImage = (ImageView) findViewById(R.id.adimg);

        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adImage = (ImageView) findViewById(R.id.adimg);

        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adView.setAdListener(new QuestionAdListener(this));
    }

    @Override
    protected void onPause() {


        super.onPause();
        // Interrupts the pending wait and drops a message already queued, so no ad message is
        // handled after pausing.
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
