/*
 * An admin screen for editing experiment values and two debug flags. The spinner lists experiment
 * names from the config. Picking one copies its current value into the text field, and the update
 * button parses that field as an integer and stores it under the picked name. Two checkboxes start
 * from the AdminSettings singleton and write back through onCheckboxClicked.
 */
package com.meldelix.words.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

public class AdminPreferencesActivity extends Activity
{      
 @Override
 protected void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);  
    
  setContentView(R.layout.wwf_admin);  
    
  final Spinner spinner = (Spinner)findViewById(R.id.experiment_spinner);
  final TextView view = (TextView)findViewById(R.id.experiment_value);
  Button button = (Button)findViewById(R.id.experiment_update);
  final ArrayAdapter<String> adapter = 
   new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,WordsConfig.getExperimentNames());
  spinner.setAdapter(adapter);
  button.setOnClickListener(new View.OnClickListener(){
   @Override
   public void onClick(View v) {
          // Any failure, such as text that is not a whole number, is caught and only logged, so
          // nothing is stored and the screen stays open.
          try {
           int value = Integer.parseInt(view.getText().toString());
           WordsConfig.setExperimentValue(adapter.getItem(spinner.getSelectedItemPosition()),value);
          } catch (Exception e)  {
           Log.d(AdminPreferencesActivity.class.getSimpleName(), e.getMessage());
          } 
   }});
  spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
   @Override
   public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
    // The field is refreshed on each selection so the button always edits the experiment now
    // shown; picking a name whose value is 3 puts 3 in the field.
    view.setText(""+WordsConfig.getExperimentValue(adapter.getItem(position)));
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
    view.setText("");
   }
  });
    
  CheckBox checkbox = (CheckBox)findViewById(R.id.checkbox_find_all_words);
     // Both checkboxes only reflect the stored settings here; changes are saved in
     // onCheckboxClicked.
     checkbox.setChecked(AdminSettings.getInstance().isFindAllWords());
     
  checkbox = (CheckBox)findViewById(R.id.checkbox_disable_dictionary);
     checkbox.setChecked(AdminSettings.getInstance().isDictionaryDisabled());
 }
 
    // Handles clicks on the admin checkboxes
    public void onCheckboxClicked(View view) 
    {
        // The clicked view is cast to a checkbox, and its id picks the setting; ids other than
        // these two are ignored.
        boolean checked = ((CheckBox) view).isChecked();
        
        // Check which checkbox was clicked
        switch(view.getId())
        {
            case R.id.checkbox_find_all_words:
                AdminSettings.getInstance().setFindAllWords(checked);            
                break;
            case R.id.checkbox_disable_dictionary:
                AdminSettings.getInstance().setDictionaryDisabled(checked);            
                break;               
            default:
        }
    }    
}
