/*
 * Shows the entry screen for one player's score, with its title and description set from the name,
 * score and addMode extras on the hosting activity's intent. The entered text is sent back
 * unparsed as the "score" extra with RESULT_OK, either from the button or from an Enter key-up,
 * and back closes the screen without a result.
 */
package com.meldelix.words.ui.boardgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

public class WordsSetScoreFragment extends BaseFragment {

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.wwf_set_score, container, false);
		rootView = view;
		
		// Without an intent, the layout's default texts are left in place.
		Intent data = getActivity().getIntent();
		if (data != null) {
			String score = data.getStringExtra("score");
			String name = data.getStringExtra("name");
			// When the extra is missing this defaults to false, which shows the edit description
			// built from the name and the current score.
			boolean addMode = data.getBooleanExtra("addMode", false);
			
			if (addMode) {
				((TextView) view.findViewById(R.id.id_score_setting_title)).setText(R.string.txt_score_setting_title_add);
				((Button) view.findViewById(R.id.id_score_setting_btn)).setText(R.string.txt_score_setting_title_add);
				String plusScoreStr = getString(R.string.txt_score_setting_scored);
				((TextView) view.findViewById(R.id.id_score_setting_description)).setText(String.format(plusScoreStr, name));
			} else {
				String editScoreStr = getString(R.string.txt_score_setting_edit_description);
				((TextView) view.findViewById(R.id.id_score_setting_description)).setText(String.format(editScoreStr, name, score));
			}
		}
		
		view.findViewById(R.id.id_set_score_back_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing without setResult leaves the caller with no OK result.
				getActivity().finish();
			}
		});
		
		view.findViewById(R.id.id_score_setting_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is returned exactly as typed, even when empty; it is not parsed or
				// checked here.
				String result = ((EditText) getView().findViewById(R.id.id_score_setting_input)).getText().toString();
				Intent data = new Intent();
				data.putExtra("score", result);
				
				getActivity().setResult(Activity.RESULT_OK, data);
				getActivity().finish();
			}
		});
		
        ((EditText) view.findViewById(R.id.id_score_setting_input)).setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is a key-up event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_UP) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                  
                	String result = ((EditText) getView().findViewById(R.id.id_score_setting_input)).getText().toString();
    				Intent data = new Intent();
    				data.putExtra("score", result);
    				
    				getActivity().setResult(Activity.RESULT_OK, data);
    				getActivity().finish();   
                    return true;
                    
                } else {
                	// Returning false lets every other key reach the input field as usual.
                	return false;
                }
			}
		});
		
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

        ViewUtils.releaseView(rootView);
	}
}
