/*
 * Shows the store-failure screen, filling its title, description and icon from extras on the
 * hosting activity's intent. Either of its two buttons closes that activity. Each extra is
 * optional: a missing title or message leaves the layout's own text, and a missing or zero icon
 * hides the image. The intent must still carry an extras bundle, because the result of getExtras()
 * is used without a check.
 */
package com.meldelix.words.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

public class WordsStoreFailureFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View rootView = pInflater.inflate(R.layout.wwf_store_failure, pContainer, false);

        Button closeButton = (Button) rootView.findViewById(R.id.wwf_store_failure_button);
        // Both buttons only finish the hosting activity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        Button closeButton2 = (Button) rootView.findViewById(R.id.default_close_button);
        closeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Attempt to set custom title text
        String customTitleText = this.getActivity().getIntent().getExtras().getString("failure_title");
        if (customTitleText != null) {
            TextView customTitleTextView = (TextView) rootView.findViewById(R.id.wwf_store_failure_title_text);
            customTitleTextView.setText(customTitleText);
        }

        // Attempt to set custom description text
        String customMessageText = this.getActivity().getIntent().getExtras().getString("failure_message");
        if (customMessageText != null) {
            TextView customTitleTextView = (TextView) rootView.findViewById(R.id.wwf_store_failure_description_text);
            customTitleTextView.setText(customMessageText);
        }

        // If no icon is set, we hide the existing icon here.
        ImageView iconImage = (ImageView) rootView.findViewById(R.id.wwf_store_failure_icon);
        // The extra is a drawable resource id and defaults to 0 when absent. INVISIBLE hides the
        // image but keeps its space in the layout, so surrounding views keep their positions.
        int iconId = this.getActivity().getIntent().getExtras().getInt("failure_icon", 0);
        if (iconId == 0) {
            iconImage.setVisibility(View.INVISIBLE);
        } else {
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageResource(iconId);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
