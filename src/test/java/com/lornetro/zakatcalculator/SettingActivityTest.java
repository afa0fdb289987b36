/*
 * Tests check the nisab settings screen. The default option shows fixed values and locks the
 * inputs, while the own option unlocks them. Save writes the nisab and currency through
 * NisabPreferences and finishes the screen. Bad input sets an error on the value field and leaves
 * storage untouched. Cancel finishes the screen without saving.
 */
package com.lornetro.zakatcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The fields are built once for each test instance, so every test starts from a new settings
     * screen and, under Robolectric, from empty preferences.
     */
    private final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    private final EditText value = settings.findViewById(R.id.edit_text);
    private final Spinner currency = settings.findViewById(R.id.spinner);
    private final NisabPreferences stored = new NisabPreferences(settings);

    private void save() {
        settings.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void defaultOptionShowsAndSavesTheDefaults() {
        // The stored EUR value is there to show that the default option overrides it with 374.1435
        // USD.
        stored.saveNisab("10", "EUR");
        settings.findViewById(R.id.radioBtn1).performClick();
        assertFalse(value.isEnabled());
        assertFalse(currency.isEnabled());
        assertEquals("374.1435", value.getText().toString());
        assertEquals("USD", currency.getSelectedItem());
        save();
        assertEquals("374.1435", stored.getNisabValue());
        assertEquals("USD", stored.getCurrencyValue());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void ownOptionSavesTheTypedValueAndCurrency() {
        settings.findViewById(R.id.radioBtn1).performClick();
        // Switching from default to own clears the value field and resets the spinner to position
        // 0.
        settings.findViewById(R.id.radioBtn2).performClick();
        assertTrue(value.isEnabled());
        assertEquals("", value.getText().toString());
        assertEquals(0, currency.getSelectedItemPosition());
        value.setText("612.5");
        // Position 16 is PKR, as the saved currency shows.
        currency.setSelection(16);
        save();
        assertEquals("612.5", stored.getNisabValue());
        assertEquals("PKR", stored.getCurrencyValue());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void emptyOrDotValueShowsAnErrorAndStays() {
        settings.findViewById(R.id.radioBtn2).performClick();
        save();
        assertEquals("Value is Required", value.getError().toString());
        value.setText(".");
        save();
        assertEquals("Invalid Value", value.getError().toString());
        assertFalse(settings.isFinishing());
        assertFalse(stored.isValueSet());

        settings.findViewById(R.id.btnCancel).performClick();
        assertTrue(settings.isFinishing());
    }
}
