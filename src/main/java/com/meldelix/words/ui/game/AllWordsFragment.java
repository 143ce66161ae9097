/*
 * Shows the words passed in the host activity's intent under "ALL_WORDS". A spinner lists them,
 * one text view shows the selected word and another shows how many there are. The first word is
 * shown at the start; an empty array shows a placeholder instead and hides the spinner.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

public class AllWordsFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View allWordsView = inflater.inflate(R.layout.all_words_dialog, container, false);
        final Spinner spinner = (Spinner)allWordsView.findViewById(R.id.all_words_spinner);

        //get the array of all words
        Bundle args = getActivity().getIntent().getExtras();
        final String[] words = args.getStringArray("ALL_WORDS");
        ArrayAdapter<String> wordsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, words);
        spinner.setAdapter(wordsAdapter);

        final TextView statusView = (TextView)allWordsView.findViewById(R.id.all_words_best_word);
        if (words.length > 0) {
            statusView.setText(words[0]);
        } else {
            statusView.setText("No Words");
            spinner.setVisibility(View.GONE);
        }
        //when the word gets picked
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // position indexes the same array the adapter was built from, so it always matches
                // the word picked in the spinner.
                statusView.setText(words[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // The shown word is cleared when the spinner reports that nothing is selected.
                statusView.setText("");
            }
        });

        // show number of words
        TextView numWordsView = (TextView) allWordsView.findViewById(R.id.all_words_num_words);
        numWordsView.setText("Number of Words : " + words.length);

        return allWordsView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
