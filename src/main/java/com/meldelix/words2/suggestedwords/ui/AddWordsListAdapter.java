/*
 * Shows a list of words as tappable rows, each with an upper-cased label and a checkmark, and
 * records which words the user has picked. getView reuses recycled rows through an
 * AddWordEntryHolder kept in the view tag, then binds the text, checkmark and background for the
 * current position. A click flips the word's membership in selectedWords, redraws that row and
 * passes the word to the EntryAddWordListener. The adapter reads from its own copy of the word
 * list, so getCount and getItem reflect the last updateData call rather than the list given to the
 * ArrayAdapter constructor.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class AddWordsListAdapter extends ArrayAdapter<String> {
    Context context;
    @LayoutRes
    int layoutResId;
    EntryAddWordListener listener;
    List<String> words;
    /**
     * Words the user has ticked; each row's checkmark visibility is derived from membership here,
     * and updateData empties it.
     */
    List<String> selectedWords = new ArrayList<>();

    public AddWordsListAdapter(Context context, @LayoutRes int layoutId, List<String> words, EntryAddWordListener listener) {
        super(context, layoutId, words);
        init(context, layoutId, words, listener);
    }

    private void init(Context context, @LayoutRes int layoutId, List<String> words, EntryAddWordListener listener) {
        this.context = context;
        this.layoutResId = layoutId;
        updateData(words);
        this.listener = listener;
    }

    /**
     * Copies words so later changes to the caller's list do not show up here, and drops every
     * selection, including words that remain in the new list.
     */
    public void updateData(List<String> words) {
        this.words = new ArrayList<>(words);
        this.selectedWords.clear();
    }

    @Override
    public int getCount() {
        return this.words.size();
    }

    @Override
    public String getItem(int i) {
        return this.words.get(i);
    }

    /**
     * remove deletes one matching entry. For example, if words is [a, a], selecting either row
     * adds a, so both rows check; unselecting either one empties the list, so both uncheck.
     */
    private void setWordSelected(String word, boolean selected) {
        if (selected) {
            this.selectedWords.add(word);
        } else {
            this.selectedWords.remove(word);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        AddWordEntryHolder holder;
        // New rows get a holder stored in their tag and recycled rows reuse theirs, so the tag
        // must always hold an AddWordEntryHolder.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            view = inflater.inflate(this.layoutResId, viewGroup, false);
            holder = new AddWordEntryHolder(view);
            view.setTag(holder);
            view.setClickable(true);
            view.setFocusable(true);
        } else {
            holder = (AddWordEntryHolder) view.getTag();
        }
        bindText(holder, position);
        bindCheckmark(holder, position);
        updateBackground(holder);
        // The listener is replaced on every bind so that the captured position matches the row's
        // current item after recycling.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                AddWordEntryHolder entryToSelect = (AddWordEntryHolder) view2.getTag();
                // 0 is View.VISIBLE. bindCheckmark ran during the last bind, so the visible state
                // matches selectedWords and decides which way the toggle goes.
                boolean wasSelected = entryToSelect.mCheckmark.getVisibility() == 0;
                String wordToSelect = AddWordsListAdapter.this.words.get(position);
                AddWordsListAdapter.this.setWordSelected(wordToSelect, !wasSelected);
                AddWordsListAdapter.this.bindCheckmark(entryToSelect, position);
                AddWordsListAdapter.this.updateBackground(entryToSelect);
                // Called after local state and the row have been updated; it receives only the
                // word, not whether the word is now selected.
                AddWordsListAdapter.this.listener.toggleWordSelection(wordToSelect);
            }
        });
        return view;
    }

    private void bindText(AddWordEntryHolder entry, int position) {
        entry.mWordTextButton.setText(this.words.get(position).toUpperCase());
    }

    private void bindCheckmark(AddWordEntryHolder entry, int position) {
        boolean shouldCheckmarkDisplay = this.selectedWords.contains(this.words.get(position));
        if (shouldCheckmarkDisplay) {
            entry.mCheckmark.setVisibility(View.VISIBLE);
        } else {
            entry.mCheckmark.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the checkmark rather than selectedWords, so it must run after bindCheckmark or the
     * background shows the previous state.
     */
    private void updateBackground(AddWordEntryHolder entry) {
        boolean selected = entry.mCheckmark.getVisibility() == 0;
        entry.mWordTextButton.setBackgroundDrawable(ContextCompat.getDrawable(this.context, selected ? R.drawable.addword_select_background : R.drawable.addword_unselect_background));
    }

    static class AddWordEntryHolder {
        @BindView(R.id.entry_add_word_selected_checkmark)
        ImageView mCheckmark;

        @BindView(R.id.entry_add_word_text_button)
        TextView mWordTextButton;

        /**
         * If ButterKnife is disabled, the bind wrapper leaves both fields unset. The views are
         * then found directly with findViewById, so either path ends with both fields filled when
         * the ids exist.
         */
        public AddWordEntryHolder(View view) {
            safedk_ButterKnife_bind(this, view);
            if (this.mCheckmark == null || this.mWordTextButton == null) {
                this.mCheckmark = (ImageView) view.findViewById(R.id.entry_add_word_selected_checkmark);
                this.mWordTextButton = (TextView) view.findViewById(R.id.entry_add_word_text_button);
            }
        }

        /**
         * Returns null without binding when the butterknife SDK is disabled; when it is enabled,
         * the returned Unbinder is discarded by the constructor.
         */
        public static Unbinder safedk_ButterKnife_bind(Object target, View source) {
            Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
            if (!DexBridge.isSDKEnabled("butterknife")) {
                return null;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
            Unbinder result = ButterKnife.bind(target, source);
            stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
            return result;
        }
    }

    public interface EntryAddWordListener {
        void toggleWordSelection(String word);
    }
}
