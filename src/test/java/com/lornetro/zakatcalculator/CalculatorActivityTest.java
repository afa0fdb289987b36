/*
 * Robolectric tests drive the calculator form end to end. A stored nisab and currency are set
 * first, then values are typed into fields and Calculate is pressed. The test checks the Intent
 * the calculator starts and the text that ZakatActivity shows for it. Toasts for bad input,
 * clearing the form, a new nisab read back after returning from SettingActivity, and a
 * large-screen layout are checked too. The controller is kept so that tests can pause and resume
 * the calculator as the system would around another screen.
 */
package com.lornetro.zakatcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private ActivityController<CalculatorActivity> controller;
    private CalculatorActivity calculator;

    /**
     * The nisab is saved before setup because the calculator is expected to read it when it is
     * created.
     */
    private void open(String nisab) {
        new NisabPreferences(RuntimeEnvironment.getApplication()).saveNisab(nisab, "USD");
        controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        calculator = controller.get();
    }

    private void type(int id, String value) {
        ((EditText) calculator.findViewById(id)).setText(value);
    }

    /**
     * Returns null when the click started no activity, which is how the toast cases show that the
     * form stayed open.
     */
    private Intent calculate() {
        calculator.findViewById(R.id.btnCalculate).performClick();
        return shadowOf(calculator).getNextStartedActivity();
    }

    @Test
    public void chargesTwoAndAHalfPercentAndShowsTheResult() {
        open("1000");
        type(R.id.edit_r1, "1000");
        type(R.id.edit_r12, "500");
        type(R.id.edit_r13, "200");
        Intent result = calculate();
        // 32.5 is 2.5% of 1300, which is 1000 + 500 − 200, so the r13 field is expected to be
        // subtracted from the total.
        assertEquals("32.5", result.getStringExtra("ZAKAT"));
        assertEquals(1000.0, result.getDoubleExtra("NISAB", 0), 0);
        assertEquals("USD", result.getStringExtra("CURRENCY"));

        ZakatActivity zakat = Robolectric.buildActivity(ZakatActivity.class, result).setup().get();
        String text = ((TextView) zakat.findViewById(R.id.txt_zakat)).getText().toString();
        assertTrue(text, text.startsWith("You owe 32.5 USD of zakat according to nisab value of silver 1000.0 USD."));
        zakat.findViewById(R.id.btnDone).performClick();
        assertTrue(zakat.isFinishing());

        // Back from the result the form is empty and the next sum starts from zero.
        controller.pause().resume();
        assertEquals("", ((EditText) calculator.findViewById(R.id.edit_r1)).getText().toString());
        type(R.id.edit_r2, "2000");
        assertEquals("50", calculate().getStringExtra("ZAKAT"));
    }

    @Test
    public void aTotalEqualToTheNisabOwesNothing() {
        open("1000");
        type(R.id.edit_r5, "1000");
        // The total equals the nisab of 1000 and nothing is owed, so zakat applies only to a total
        // strictly above the nisab.
        assertEquals("0.0", calculate().getStringExtra("ZAKAT"));
    }

    @Test
    public void emptyOrDotFieldsShowAToastAndStay() {
        open("1000");
        assertNull(calculate());
        // The toast texts are matched exactly as the app spells them.
        assertEquals("Plaese enter any value", ShadowToast.getTextOfLatestToast());

        type(R.id.edit_r1, "1000");
        type(R.id.edit_r7, ".");
        assertNull(calculate());
        assertEquals("Plaese enter correct value", ShadowToast.getTextOfLatestToast());

        calculator.findViewById(R.id.btnClear).performClick();
        assertEquals("", ((EditText) calculator.findViewById(R.id.edit_r1)).getText().toString());
        assertEquals("", ((EditText) calculator.findViewById(R.id.edit_r7)).getText().toString());
    }

    @Test
    public void comingBackFromSettingsUsesTheNewNisab() {
        open("1000");
        calculator.findViewById(R.id.btnSettings).performClick();
        // The pause here and the resume after saving let the calculator reload the saved nisab, so
        // a 200 total against a nisab of 100 gives 5 in GBP.
        controller.pause();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(calculator).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.radioBtn2).performClick();
        ((EditText) settings.findViewById(R.id.edit_text)).setText("100");
        ((Spinner) settings.findViewById(R.id.spinner)).setSelection(9);
        settings.findViewById(R.id.btnSave).performClick();
        controller.resume();

        type(R.id.edit_r1, "200");
        Intent result = calculate();
        assertEquals("5", result.getStringExtra("ZAKAT"));
        assertEquals(100.0, result.getDoubleExtra("NISAB", 0), 0);
        assertEquals("GBP", result.getStringExtra("CURRENCY"));
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-mdpi")
    public void largeDisplayLayoutsOpen() {
        open("1000");
        assertEquals(720, calculator.getResources().getDisplayMetrics().widthPixels);
        type(R.id.edit_r13, "5");
        assertEquals("0.0", calculate().getStringExtra("ZAKAT"));
        Robolectric.buildActivity(FaqIndexActivity.class).setup();
    }
}
