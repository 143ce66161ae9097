/*
 * Extends the shared help screen so that, for the NookShop store type only, the back arrow is made
 * visible and calls the result listener's onBack when clicked. For every other store type the base
 * view is returned unchanged.
 */
package com.meldelix.words.ui.gameslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.wfframework.StoreType;
import com.meldelix.wfframework.ui.common.HelpFragment;
import com.meldelix.wfframework.ui.navigation.ResultListener;
import com.meldelix.words.AppSettings;
import com.meldelix.words.R;

public class WordsHelpFragment extends HelpFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if(AppSettings.storeType == StoreType.NookShop)
        {
            ImageView backButton = (ImageView)v.findViewById(R.id.back_to_list);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // The listener is fetched at click time, not when the view is created.
                    ResultListener r = getResultListener();
                    r.onBack();
                }
            });
        }
        return v;
    }
}
