/*
 * Shows a list of suggested words the user can select, tracks the chosen ones and reports them to
 * the hosting activity. onAttach keeps the host as listener when it implements
 * AddWordsFragmentListener. onCreateView inflates and binds the layout, copies the word list from
 * Words2UXAddWordsActivity, sets plural titles and clears the selection, then defers list setup
 * until the first global layout. Row taps from the adapter arrive through toggleWordSelection,
 * which adds or removes the word, pushes the selection to the listener and enables Next only while
 * something is selected.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class AddWordsFragment extends Words2UXBaseFragment implements AddWordsListAdapter.EntryAddWordListener {
    private static final String TAG = "AddWordsFragment";

    public interface AddWordsFragmentListener {
        void cancelFromAddWordsPage();
        void uiPageForward();
        void updateActiveWordList(ArrayList<String> activeWords);
    }
    /**
     * Stays null when the host does not implement the interface, which is why every callback is
     * null-checked.
     */
    private AddWordsFragmentListener listener = null;

    @BindView(R.id.screen_select_from_few_title) TextView mTitle;
    @BindView(R.id.screen_select_from_few_subtitle) TextView mSubtitle;
    @BindView(R.id.add_words_button_next) Button mNextButton;
    @BindView(R.id.word_list_container) ListView mAddWordListLayout;
    @BindView(R.id.cancel_button) ImageButton mCancelButton;

    private AddWordsListAdapter adapter;
    private ArrayList<String> wordList;
    /**
     * Holds selected words in tap order; onCreateView clears it, so a recreated view starts with
     * nothing selected.
     */
    private ArrayList<String> activeWordList = new ArrayList<>();

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/AddWordsFragment;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/suggestedwords/ui/AddWordsFragment;-><clinit>()V");
            initStatic();
            instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/AddWordsFragment;-><clinit>()V");
        }
    }

    @OnClick(R.id.add_words_button_next)
    public void next(View view) {
        if (listener != null) {
            listener.uiPageForward();
        }
    }

    @OnClick(R.id.cancel_button)
    public void cancel(View view) {
        if (listener != null) {
            listener.cancelFromAddWordsPage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddWordsFragmentListener) {
            listener = (AddWordsFragmentListener)context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_addwords, container, false);
        // The @BindView fields and @OnClick handlers depend on this binding, which bindViews skips
        // when the butterknife SDK is disabled.
        bindViews(this, rootView);

        // The cast requires the host to be Words2UXAddWordsActivity, and copying separates this
        // list from the activity's. The new ArrayList is never null, so the check below always
        // passes.
        wordList = new ArrayList<>(((Words2UXAddWordsActivity)getActivity()).getWordList());

        if (wordList != null) {
            // The plural form follows the locale's rules for wordList.size(); in English, for
            // example, a size of 1 picks the singular string and a size of 3 the plural one.
            mTitle.setText(getResources().getQuantityString(R.plurals.add_words_title, wordList.size()));
            mSubtitle.setText(getResources().getQuantityString(R.plurals.add_words_subtext, wordList.size()));
        }
        activeWordList.clear();
        updateNextButtonState();
        setupListView(rootView);

        return rootView;
    }

    private void setupListView(final View rootView) {
        final ViewTreeObserver observer = rootView.getViewTreeObserver();
        // Setup waits for layout because the header spacer needs the measured height of
        // add_words_header_subtext, which is not known before layout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView textView = (TextView) rootView.findViewById(R.id.add_words_header_subtext);

                // header spacer as tall as the header subtext
                View topMargin = new View(AddWordsFragment.this.getContext());
                topMargin.setMinimumHeight(textView.getHeight());
                mAddWordListLayout.addHeaderView(topMargin);

                View bottomMargin = new View(getContext());
                // The footer spacer takes its height from a dimension resource, and the false
                // argument makes it non-selectable.
                bottomMargin.setMinimumHeight(Words2Application.getInstance().getResources().getDimensionPixelSize(R.dimen.entry_add_word_textview_margin_top));
                mAddWordListLayout.addFooterView(bottomMargin, null, false);

                // The adapter reports selections back through this fragment's toggleWordSelection.
                adapter = new AddWordsListAdapter(getContext(), R.layout.entry_add_word, wordList, AddWordsFragment.this);

                mAddWordListLayout.setAdapter(adapter);
                mAddWordListLayout.setItemsCanFocus(true);
                updateAdapter();
                // Removing the listener after the first pass adds the header, footer and adapter
                // only once; later layout passes would otherwise stack extra spacers.
                UIUtils.removeOnGlobalLayoutListener(rootView.getViewTreeObserver(), this);
            }
        });
    }

    private void updateAdapter() {
        adapter.updateData(wordList);
        adapter.notifyDataSetChanged();
    }

    private void updateNextButtonState() {
        // Example: with nothing selected Next is disabled, selecting one word enables it, and
        // deselecting that word disables it again.
        mNextButton.setEnabled(!activeWordList.isEmpty());
    }

    public ArrayList<String> getActiveWordList() {
        // Returns the live list rather than a copy, so the listener's reference reflects later
        // toggles.
        return activeWordList;
    }

    @Override
    public void toggleWordSelection(String word) {
        // Words are matched with equals, so a word that appears twice in wordList toggles a single
        // shared entry.
        if (activeWordList.contains(word)) {
            activeWordList.remove(word);
        } else {
            activeWordList.add(word);
        }
        if (listener != null) {
            listener.updateActiveWordList(getActiveWordList());
        }
        updateNextButtonState();
    }

    static void initStatic() {}

    // Binds views through the SafeDK bridge; returns null without binding when the butterknife SDK is disabled.
    public static Unbinder bindViews(Object target, View source) {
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
}
