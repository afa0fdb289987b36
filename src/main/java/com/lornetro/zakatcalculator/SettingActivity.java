/*
 * Edits the stored nisab and currency, or restores the defaults, and then closes. btnSave writes
 * the defaults when resetRequested is true. Otherwise it checks the amount field and saves it with
 * the currency picked in the spinner. The radio group's listener receives this activity.
 * CalculatorActivity reloads the stored values when it resumes.
 */
package com.lornetro.zakatcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

public class SettingActivity extends Activity {
	Spinner currencySpinner;
	EditText valueInput ;
	NisabPreferences settings ;
	/**
	 * When true, Save writes the defaults and ignores the typed value and the spinner.
	 */
	Boolean resetRequested=false;
	RadioButton radioOne, radioTwo;
	RadioGroup optionGroup;
	
	/**
	 * Closes without writing anything.
	 */
	public void btnCancel(View v)
	{
		finish();
	}
	
    public void btnSave(View v)
    {
    	if(resetRequested == true) {
    		settings.saveDefaults();
    		finish();
    	}
    	else{
	    	// An empty field or a lone dot sets an error on the field and keeps the screen open.
	    	if(valueInput.getText().toString().length() <= 0){
	    		valueInput.setError("Value is Required");
	    	}
	    	else if(valueInput.getText().toString().equals(".")){
	    		valueInput.setError("Invalid Value");
	    	}
	    	else
	    	{
		    	String currencyName = currencySpinner.getSelectedItem().toString();
		    	// The value is saved as typed text, and CalculatorActivity parses it later.
		    	settings.saveNisab(valueInput.getText().toString(), currencyName);
		    	finish();
	    	}
    	}
    }   
    
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_dialog);

		settings = new NisabPreferences(this);
		currencySpinner = (Spinner) findViewById(R.id.spinner);
		valueInput = (EditText) findViewById(R.id.edit_text);
	
		radioOne = (RadioButton) findViewById(R.id.radioBtn1);
		radioTwo = (RadioButton) findViewById(R.id.radioBtn2);
		optionGroup = (RadioGroup) findViewById(R.id.radio_useroption);
		optionGroup.setOnCheckedChangeListener(new SettingCheckedListener(this));
    }
}
