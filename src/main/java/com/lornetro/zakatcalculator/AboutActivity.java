/*
 * Shows a static about screen without a title bar. The title feature is requested before
 * setContentView, because Android throws if it is requested after the content is set.
 */
package com.lornetro.zakatcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class AboutActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_activity);
    }
}
