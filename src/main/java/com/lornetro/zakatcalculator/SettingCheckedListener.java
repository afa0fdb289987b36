/*
 * Switches the settings form between the default nisab and a value the user enters, depending on
 * which radio button in the group is checked. The choice is recorded in the activity's
 * resetRequested flag.
 */
package com.lornetro.zakatcalculator;

import android.widget.RadioGroup;

class SettingCheckedListener implements RadioGroup.OnCheckedChangeListener{

	final SettingActivity activity;
	
	SettingCheckedListener(SettingActivity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// Each button's own id is compared with the checked id. An id matching neither button,
		// such as -1 when the group is cleared, changes nothing.
		if (activity.radioOne.getId() == checkedId){
			
			//radio one is selected
			activity.resetRequested = true;
			activity.valueInput.setEnabled(false);
			activity.currencySpinner.setEnabled(false);
			// The disabled fields keep the default from being edited.
			activity.valueInput.setText(CommonData.nisabValue);
			activity.currencySpinner.setSelection(20);
			
		}
		else if (activity.radioTwo.getId() == checkedId){
			
			activity.resetRequested = false;
			activity.valueInput.setEnabled(true);
			activity.currencySpinner.setEnabled(true);
			activity.valueInput.setText("");
			activity.currencySpinner.setSelection(0);
			
		}	
		
	}
	
}
