/*
 * Inflates the store-success layout and wires its single button to finish the hosting activity;
 * onCreate and onDestroy only defer to BaseFragment.
 */
package com.meldelix.words.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

public class WordsStoreSuccessFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View rootView = pInflater.inflate(R.layout.wwf_store_success, pContainer, false);

        Button closeButton = (Button) rootView.findViewById(R.id.wwf_store_success_button);
        // Closing is the only action; no result is set on the activity before it finishes.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
