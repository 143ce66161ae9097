/*
 * Shows each word from the hosting add-words activity as an EntrySubmitSuggestedWord row with a
 * sentence field, and hands the finished word/sentence pairs to a listener. onCreateView binds the
 * views, disables submit, copies the activity's word list, builds one row per word and then
 * applies the active-word set. The active set decides which rows are shown and which are
 * submitted. Submit is enabled only while every visible row has a non-empty sentence, and these
 * checks run again in afterTextChanged. Back, cancel and submit, from the button or the keyboard
 * Done action, go to the listener captured in onAttach.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SubmitWordsFragment
        extends Words2UXBaseFragment
        implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    private static final String logTag = "SubmitWordsFragment";

    /**
     * Set in onAttach only when the host context implements the interface; every forwarding call
     * checks it for null, so without such a host the buttons do nothing.
     */
    private SubmitWordsFragmentListener listener = null;
    private View rootView;

    @BindView(R.id.submit_words_header_button_back)
    ImageButton mBackButton;
    @BindView(R.id.submit_words_header_button_cancel)
    ImageButton mCancelButton;
    @BindView(R.id.submit_words_footer_button_submit)
    Button mSubmitButton;
    @BindView(R.id.submit_word_list_layout)
    LinearLayout mAddWordListLayout;

    /**
     * True when at least one row, shown or hidden, has a non-empty sentence; recomputed by
     * updateEditFieldStatus and read through hasTextEdits.
     */
    private boolean hasEdits = false;
    /**
     * Copy of the host activity's list taken in onCreateView; one row is added per entry, so a
     * duplicate word gives a duplicate row.
     */
    private ArrayList<String> wordList;
    /**
     * Copy of the words to show and submit; collectSubmittedWords and updateWordListVisibility
     * call contains on it whenever the layout has rows, so it must be set before either runs over
     * rows.
     */
    private ArrayList<String> activeWords;

    // SafeDK measures the static initialisation while the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/SubmitWordsFragment;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/suggestedwords/ui/SubmitWordsFragment;-><clinit>()V");
            measuredStaticInit();
            instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/SubmitWordsFragment;-><clinit>()V");
        }
    }

    /**
     * Callbacks to the host; submitWords receives a map from each active word to its example
     * sentence.
     */
    public interface SubmitWordsFragmentListener {
        void uiPageBackwards();
        void cancelFromSubmitPage();
        void submitWords(HashMap<String, String> submitWordList);
    }

    /**
     * Reached through the watcher given to each row in buildWordList; recomputes the submit button
     * state and the hasEdits flag after a row's text changes.
     */
    public void afterTextChanged(Editable s) {
        updateSubmitButtonStatus();
        updateEditFieldStatus();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    public void onClick(View v) { }

    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action counts, and it submits only while the button is enabled, so
        // incomplete rows block keyboard submission as well as the button; any other case returns
        // false and leaves the event unhandled.
        boolean wasHandled = actionId == EditorInfo.IME_ACTION_DONE;
        if (wasHandled && mSubmitButton.isEnabled() && listener != null) {
            listener.submitWords(collectSubmittedWords());
            return true;
        }
        return false;
    }

    @OnClick(R.id.submit_words_header_button_back)
    public void back(View view) {
        // The keyboard is hidden first so it does not stay open once the page moves back.
        hideSoftKeyboard();
        if (listener != null) {
            listener.uiPageBackwards();
        }
    }
    @OnClick(R.id.submit_words_header_button_cancel)
    public void cancel(View view) {
        if (listener != null) {
            listener.cancelFromSubmitPage();
        }
    }
    @OnClick(R.id.submit_words_footer_button_submit)
    public void submit(View view) {
        // Unlike the Done action this does not check isEnabled itself; it relies on a disabled
        // button not delivering clicks.
        if (listener != null) {
            listener.submitWords(collectSubmittedWords());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, which also makes
        // updateWordListVisibility do nothing.
        if (context instanceof SubmitWordsFragmentListener) {
            this.listener = (SubmitWordsFragmentListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_submit_words, container, false);
        // Binding must come before resetSubmitButton and buildWordList, which use the bound
        // mSubmitButton and mAddWordListLayout.
        measuredBind(this, rootView);
        resetSubmitButton(rootView);

        // The cast means the hosting activity must be a Words2UXAddWordsActivity; copying the list
        // keeps later changes to the activity's list out of this fragment.
        wordList = new ArrayList<>(((Words2UXAddWordsActivity) getActivity()).getWordList());
        // On an empty list no rows are built and activeWords stays unset; otherwise the whole word
        // list becomes the active set, so every row starts visible.
        if (!ListUtils.isEmpty(wordList)) {
            updateActiveWordsInList(wordList);
            buildWordList();
        }

        // The visibility pass inside updateActiveWordsInList ran before buildWordList, over a
        // layout with no rows, so this second pass is what sets row visibility and the button
        // state.
        updateWordListVisibility();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void resetSubmitButton(final View rootView) {
        mSubmitButton.setEnabled(false);
    }

    /**
     * Appends one row per word without clearing the layout first, so a second call doubles the
     * rows; each row gets this fragment through setTextWatcher.
     */
    public void buildWordList() {
        for (String word : wordList) {
            EntrySubmitSuggestedWord newWordView = new EntrySubmitSuggestedWord(getContext());
            newWordView.setWordText(word);
            newWordView.setTextWatcher(this, this);
            LinearLayout wordListLayout = mAddWordListLayout;
            if (newWordView != null) wordListLayout.addView(newWordView);
        }
    }

    public void setActiveWordsInList(ArrayList<String> allActiveWordsInList) {
        activeWords = new ArrayList<>(allActiveWordsInList);
    }

    /**
     * Visibility is refreshed only once the layout is bound, so this can be called before
     * onCreateView just to store the set.
     */
    public void updateActiveWordsInList(ArrayList<String> allActiveWordsInList) {
        setActiveWordsInList(allActiveWordsInList);
        if (mAddWordListLayout != null) {
            updateWordListVisibility();
        }
    }

    /**
     * Walks the rows in layout order and maps each active word to its current sentence, even an
     * empty one; a repeated word keeps the last row's sentence. For example, rows cat and dog with
     * active [dog] and sentences "a cat" and "a dog" give {dog="a dog"}.
     */
    private HashMap<String, String> collectSubmittedWords() {
        HashMap<String, String> submittedList = new HashMap<String, String>();

        for (int ii = 0; ii < mAddWordListLayout.getChildCount(); ++ii) {
            View entryView = mAddWordListLayout.getChildAt(ii);

            if (entryView instanceof EntrySubmitSuggestedWord) {
                EntrySubmitSuggestedWord entry = (EntrySubmitSuggestedWord) entryView;
                String wordText = entry.getWordText();
                if (activeWords.contains(wordText)) {
                    submittedList.put(wordText, entry.getSentenceExample());
                }
            }
        }

        return submittedList;
    }

    /**
     * Shows rows whose word is in activeWords and hides the rest, then recomputes button and edit
     * state; for example, rows cat, dog and emu with active [dog] leave only dog visible.
     */
    public void updateWordListVisibility() {
        if (listener != null) {
            for (int ii = 0; ii < mAddWordListLayout.getChildCount(); ++ii) {
                View entryView = mAddWordListLayout.getChildAt(ii);

                int viewStatus = View.GONE;

                if (entryView instanceof EntrySubmitSuggestedWord) {
                    EntrySubmitSuggestedWord entry = (EntrySubmitSuggestedWord) entryView;
                    String wordText = entry.getWordText();

                    if (activeWords.contains(wordText)) {
                        viewStatus = View.VISIBLE;
                    }

                    entryView.setVisibility(viewStatus);
                }
            } // end For loop

            updateSubmitButtonStatus();
            updateEditFieldStatus();

        }
    }

    /**
     * Hidden rows are ignored, and with no visible rows the button stays enabled; for example,
     * visible sentences "x" and "" disable it when the loop reaches the second row.
     */
    protected void updateSubmitButtonStatus() {
        boolean isEnabled = true;

        for (int ii = 0; ii < mAddWordListLayout.getChildCount(); ++ii) {
            View view = mAddWordListLayout.getChildAt(ii);
            if (view instanceof EntrySubmitSuggestedWord) {
                if (view.getVisibility() == View.VISIBLE) {
                    EntrySubmitSuggestedWord wordsToSubmitRow = (EntrySubmitSuggestedWord) view;
                    if (wordsToSubmitRow.getSentenceExample().length() <= 0) {
                        isEnabled = false;
                        break;
                    }
                }
            }
        }

        mSubmitButton.setEnabled(isEnabled);
    }

    /**
     * Unlike the submit check this also counts hidden rows, so text left in a row that was later
     * hidden still counts as an edit.
     */
    protected void updateEditFieldStatus() {
        hasEdits = false;

        for (int ii = 0; ii < mAddWordListLayout.getChildCount(); ++ii) {
            View view = mAddWordListLayout.getChildAt(ii);
            if (view instanceof EntrySubmitSuggestedWord) {
                EntrySubmitSuggestedWord wordsToSubmitRow = (EntrySubmitSuggestedWord) view;

                if (wordsToSubmitRow.getSentenceExample().length() > 0) {
                    hasEdits = true;
                    break;
                }
            }
        }
    }

    /**
     * Returns the value from the last recompute; reading it does not rescan the rows.
     */
    public boolean hasTextEdits() { return hasEdits; }

    // Binds the views through ButterKnife under SafeDK measurement; nothing is bound while the SDK is disabled
    public static Unbinder measuredBind(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Empty, so the static block only logs and records timing.
     */
    static void measuredStaticInit() { }
}
