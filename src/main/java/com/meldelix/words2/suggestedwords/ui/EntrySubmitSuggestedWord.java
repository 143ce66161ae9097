/*
 * A FrameLayout that shows a suggested word in uppercase beside an edit field where the user types
 * an example sentence for it. Construction inflates the layout and binds the two child views
 * through ButterKnife. It then adds a whitespace input filter and a length-limit watcher to the
 * sentence field, so that work must finish before any setter or getter touches the fields. Each
 * public or wrapper method logs, asks DexBridge whether the com.adjust SDK is enabled, and wraps
 * the real work in a StartTimeStats start and stop measure keyed by one signature string. Callers
 * hand in their own text watcher and editor-action listener, set the word, and later read back the
 * word and the trimmed sentence.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntrySubmitSuggestedWord extends FrameLayout {
    /**
     * Filled in by the generated binding from the inflated layout. It stays null if the binding
     * never runs.
     */
    @BindView(R.id.entry_submit_word_example_sentence)
    EditText mWordSentenceEditField;

    @BindView(R.id.entry_submit_word_example_word)
    TextView mWordTextField;

    /**
     * Raw word as passed to applyWordText, before uppercasing. It is null until a word has been
     * set.
     */
    private String wordText;

    // The content is only inflated while the com.adjust SDK is enabled.
    private EntrySubmitSuggestedWord(@NonNull Context context, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;-><init>(Landroid/content/Context;)V");
        // Inflation and wiring happen only when this check passes. Otherwise the view keeps no
        // children, and onMeasure gives it zero size.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;-><init>(Landroid/content/Context;)V")) {
            initialize(context);
        }
    }

    public EntrySubmitSuggestedWord(@NonNull Context context) {
        // Delegating through this(...) lets logConstruction run before the FrameLayout
        // constructor, because Java allows no statement ahead of this(...). The private
        // constructor does not use the stats value it receives.
        this(context, logConstruction());
        // Closes the measurement opened under the same signature string in the private
        // constructor.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;-><init>(Landroid/content/Context;)V");
    }

    // Logs the construction before the delegated constructor runs.
    private static StartTimeStats logConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    protected void initialize(@NonNull Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->initialize(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->initialize(Landroid/content/Context;)V");
        // Runs between the start and the stop calls, so the measure covers inflation, binding and
        // listener setup.
        inflateContent(context);
        instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->initialize(Landroid/content/Context;)V");
    }

    protected void inflateContent(@NonNull Context context) {
        // With attachToRoot set to true, the inflated children are added directly to this
        // FrameLayout, so bindViews(this) can find them by id next.
        LayoutInflater.from(context).inflate(R.layout.entry_submit_words_example, this, true);

        // The returned Unbinder is discarded, so these bindings are never cleared from here.
        // Binding must come before the next two calls, because both use mWordSentenceEditField.
        bindViews(this);
        addWhitespaceFilter(mWordSentenceEditField);
        addLengthLimitWatcher(mWordSentenceEditField);
    }

    // Returns null without binding while the butterknife SDK is disabled.
    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // Delegates to the generated EntrySubmitSuggestedWord_ViewBinding, which assigns both
        // annotated fields.
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reports zero size when com.adjust is disabled, which matches the case where the
        // constructor skipped inflation. The empty view then takes no layout space.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void addWhitespaceFilter(@NonNull EditText editText) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->a(Landroid/widget/EditText;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->a(Landroid/widget/EditText;)V");
        applyWhitespaceFilter(editText);
        instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->a(Landroid/widget/EditText;)V");
    }

    private void applyWhitespaceFilter(@NonNull EditText editText) {
        // Copies the field's current filters into a mutable list, so the new filter is appended
        // instead of replacing them. It reads mWordSentenceEditField, not the editText parameter;
        // in the one call path, from inflateContent, the two are the same view.
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(mWordSentenceEditField.getFilters()));
        filters.add(new WhitespaceInputFilter(this));

        // setFilters takes an array, so the list is copied into an array sized for the old filters
        // plus the new one.
        InputFilter[] filterArray = new InputFilter[filters.size()];
        filters.toArray(filterArray);

        editText.setFilters(filterArray);
    }

    private void addLengthLimitWatcher(@NonNull EditText editText) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->b(Landroid/widget/EditText;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->b(Landroid/widget/EditText;)V");
        applyLengthLimitWatcher(editText);
        instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->b(Landroid/widget/EditText;)V");
    }

    private void applyLengthLimitWatcher(@NonNull EditText editText) {
        // Adds a listener and leaves any existing watchers in place.
        editText.addTextChangedListener(new LengthLimitTextWatcher(this));
    }

    public void setTextWatcher(
            @NonNull TextWatcher textWatcher,
            @NonNull TextView.OnEditorActionListener actionListener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->setTextWatcher(Landroid/text/TextWatcher;Landroid/widget/TextView$OnEditorActionListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->setTextWatcher(Landroid/text/TextWatcher;Landroid/widget/TextView$OnEditorActionListener;)V");
        applyTextWatcher(textWatcher, actionListener);
        instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->setTextWatcher(Landroid/text/TextWatcher;Landroid/widget/TextView$OnEditorActionListener;)V");
    }

    public void applyTextWatcher(
            @NonNull TextWatcher textWatcher,
            @NonNull TextView.OnEditorActionListener actionListener) {

        // Adds rather than replaces, so calling this twice leaves both watchers active. The
        // editor-action listener, by contrast, replaces any earlier one.
        mWordSentenceEditField.addTextChangedListener(textWatcher);
        mWordSentenceEditField.setOnEditorActionListener(actionListener);
    }

    public void setWordText(@NonNull String wordText) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->setWordText(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->setWordText(Ljava/lang/String;)V");
        applyWordText(wordText);
        instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->setWordText(Ljava/lang/String;)V");
    }

    public void applyWordText(@NonNull String wordText) {
        this.wordText = wordText;
        // For example, "cat" is displayed as "CAT", while wordText keeps "cat" and the hint
        // string's format placeholder also receives "cat".
        mWordTextField.setText(wordText.toUpperCase());
        mWordSentenceEditField.setHint(String.format(getContext().getResources().getString(R.string.add_words_submit_example_hint), wordText));
    }

    public String getWordText() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->getWordText()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // When com.adjust is disabled, returns the String made by
            // DexBridge.generateEmptyObject instead of reading wordText.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->getWordText()Ljava/lang/String;");
        String text = readWordText();
        instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->getWordText()Ljava/lang/String;");
        return text;
    }

    /**
     * Reads the field with no SDK check, and returns null if applyWordText has never run.
     */
    public String readWordText() {
        return wordText;
    }

    public String getSentenceExample() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->getSentenceExample()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Like getWordText, returns DexBridge's generated String without reading the edit
            // field while com.adjust is disabled.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->getSentenceExample()Ljava/lang/String;");
        String sentence = readSentenceExample();
        instance.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/EntrySubmitSuggestedWord;->getSentenceExample()Ljava/lang/String;");
        return sentence;
    }

    public String readSentenceExample() {
        // Trims leading and trailing whitespace, so "  Big cat. " becomes "Big cat." and a blank
        // field gives "".
        return mWordSentenceEditField.getText().toString().trim();
    }
}
