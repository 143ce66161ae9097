/*
 * Developer debug dialog for the game board whose controls call static native-callback classes.
 * They show an ad popup, autoplay a move, list every possible word for the current board, toggle
 * dictionary checking, and pick the word-strength algorithm stored in Words2Config. The word
 * search result arrives through a callback that may run off the UI thread: the click shows a
 * progress dialog, and the callback posts back to the UI thread to hide it and fill the spinner.
 * UI updates are guarded by isAdded, so a callback that lands after the fragment is removed does
 * nothing. Releasing the back key removes the fragment through finish.
 */
package com.meldelix.words2.eastereggs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldelix.words2.Words2Constants$WordStrengthAlgorithm;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.jni.GameBoardCallbacks;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf2.free.R;

public class GameBoardDebugDialog extends DialogFragment {
    /**
     * Shared by showProgress and hideProgress. Only the latest dialog is kept, and showProgress
     * dismisses any earlier one before replacing it.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View debugView = inflater.inflate(R.layout.gb_debug, container, false);

        // AD
        View.OnClickListener popAdListener = new View.OnClickListener() {
            public void onClick(View v) {
                GameBoardCallbacks.showAdPopUp();
            }
        };
        debugView.findViewById(R.id.pop_ads).setOnClickListener(popAdListener);

        // AUTOMATE MOVE
        View.OnClickListener automateMoveListener = new View.OnClickListener() {
            public void onClick(View v) {
                GameBoardCallbacks.autoplay();
            }
        };
        debugView.findViewById(R.id.automate_move).setOnClickListener(automateMoveListener);

        // ALL POSSIBLE WORDS
        final Spinner allWordsSpinner = (Spinner)debugView.findViewById(R.id.all_words_spinner);
        final TextView allWordsBestWord = (TextView)debugView.findViewById(R.id.all_words_best_word);
        final TextView allWordsNumWords = (TextView)debugView.findViewById(R.id.all_words_num_words);
        // The word spinner stays disabled until a search returns at least one word.
        allWordsSpinner.setEnabled(false);

        allWordsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // The adapter items are the result strings, so toString shows the chosen word as
                // is.
                allWordsBestWord.setText(allWordsSpinner.getAdapter().getItem(pos).toString());
            }

            @Override
            public final void onNothingSelected(AdapterView<?> arg0) {
                allWordsBestWord.setText("");
            }
        });

        View.OnClickListener allWordsListener = new View.OnClickListener() {
            public void onClick(View v) {
                showProgress();

                Words2Callbacks.getAllPossibleWords(new Words2Callbacks.DebugGetAllPossibleWordsImpl() {
                    @Override
                    public void debugGetAllPossibleWordsCallback(final String[] bestWord) {
                        // isAdded is checked before getActivity, which returns null once detached.
                        // It is checked again inside the Runnable because the fragment can be
                        // removed between posting and running.
                        if (GameBoardDebugDialog.this.isAdded()) {
                            GameBoardDebugDialog.this.getActivity().runOnUiThread(new Runnable() {
                                public final void run() {
                                    if (GameBoardDebugDialog.this.isAdded()) {
                                        GameBoardDebugDialog.this.hideProgress();
                                        // Each search installs a new adapter, so results from
                                        // earlier searches are not kept. For example, 12 words
                                        // enables the spinner, shows the first word, and reports
                                        // "Number of Words : 12". An empty array disables and
                                        // hides the spinner instead.
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(GameBoardDebugDialog.this.getActivity(), android.R.layout.simple_spinner_dropdown_item, bestWord);
                                        allWordsSpinner.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        if (bestWord.length > 0) {
                                            allWordsSpinner.setEnabled(true);
                                            allWordsBestWord.setText(bestWord[0]);
                                            allWordsNumWords.setText("Number of Words : " + bestWord.length);
                                        } else {
                                            allWordsSpinner.setEnabled(false);
                                            allWordsBestWord.setText("No Words");
                                            allWordsSpinner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        };
        debugView.findViewById(R.id.find_all_words).setOnClickListener(allWordsListener);

        final Button disableDictButton = (Button)debugView.findViewById(R.id.disable_dict);
        // The label is set from the current native state. Each click reads that state again, so
        // the toggle follows changes made elsewhere.
        disableDictButton.setText((GameLogicCallbacks.isDictionaryEnabled() ? "Disable" : "Enable") + " dictionary");
        disableDictButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean enable = !GameLogicCallbacks.isDictionaryEnabled();
                GameLogicCallbacks.setDictionaryEnabled(enable);
                disableDictButton.setText((enable ? "Disable" : "Enable") + " dictionary");
            }
        });

        Spinner wordStrengthAlgoSpinner = (Spinner)debugView.findViewById(R.id.ws_algo_spinner);
        // Options are built in values() order, so spinner position equals the enum ordinal;
        // position 2 selects values()[2]. The setSelection below relies on the same mapping.
        final String[] wsoptions = new String[Words2Constants$WordStrengthAlgorithm.values().length];
        for (int i=0; i<wsoptions.length; i++) {
            wsoptions[i] = Words2Constants$WordStrengthAlgorithm.values()[i].getDesc();
        }
        wordStrengthAlgoSpinner.setAdapter(
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, wsoptions));
        wordStrengthAlgoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                Words2Config.setWordStrengthAlgorithm(Words2Constants$WordStrengthAlgorithm.values()[pos]);
            }

            @Override
            public final void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Selecting the stored algorithm can fire onItemSelected, which only writes the same value
        // back to Words2Config.
        wordStrengthAlgoSpinner.setSelection(Words2Config.getWordStrengthAlgorithm().ordinal());

        // The view must hold focus so its key listener receives the back key.
        debugView.setFocusableInTouchMode(true);
        debugView.requestFocus();
        debugView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // The back key DOWN event is consumed with no action, so only the UP event
                        // closes the dialog.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            return onBackPressed();
                        } else {
                            return true;
                        }
                    default:
                        return false;
                }
            }
        });

        return debugView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature has to run before content is set on the dialog, which
        // DialogFragment does after onCreateDialog returns.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawableResource(R.drawable.gameboard_dialog);
        return d;
    }

    public void finish() {
        // Nothing happens when the fragment is not added, since getActivity would be null. commit
        // schedules the removal rather than running it at once.
        if (this.isAdded()) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
        }
    }

    public void showProgress() {
        if (this.isAdded()) {
            // Posting to the UI thread lets the search callback path call this from any thread.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (GameBoardDebugDialog.this.isAdded()) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        progressDialog = new ProgressDialog(GameBoardDebugDialog.this.getActivity());
                        progressDialog.setTitle("Finding Words...");
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                    }
                }
            });
        }
    }

    public void hideProgress() {
        if (this.isAdded()) {
            // The reference is kept after dismissing, and the next showProgress dismisses it again
            // before creating a new dialog.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (GameBoardDebugDialog.this.isAdded() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Returning true consumes the key event after the fragment removal is scheduled.
     */
    public boolean onBackPressed() {
        this.finish();
        return true;
    }
}
