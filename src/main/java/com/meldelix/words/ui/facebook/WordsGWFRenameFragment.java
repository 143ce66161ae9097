/*
 * Extends the framework rename fragment so that the header's back image button, found in the view
 * the superclass inflates, calls goBack(); the layout is expected to contain that button.
 */
package com.meldelix.words.ui.facebook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.meldelix.wfframework.ui.facebook.GWFRenameFragment;
import com.meldelix.words.R;

public class WordsGWFRenameFragment 
  extends GWFRenameFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView= super.onCreateView(inflater, container, savedInstanceState);
    
    ImageButton backButton = (ImageButton)rootView.findViewById(R.id.gwf_rename_header_button_back);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        WordsGWFRenameFragment.this.goBack();
      }      
    });

    return rootView;
  }
}
