/*
 * A LinearLayout that inflates its own layout and shows one dictionary lookup at a time.
 * refreshWithWord sets the word, clears or keeps the shown meanings, and then either passes cached
 * definitions straight to a SectionDefinition$1 callback or shows the loading view and requests
 * them with the same callback. The package-private methods addDefinitions, showNoDefinition,
 * setEtymology, setSentence and updateExpandControls render a result; addDefinitions reads it from
 * dictionaryDefinitions, so that field must be set first. Expanding and collapsing measure the
 * child rows into two heights, which SectionDefinition$3 and $2 animate between.
 */
package com.meldelix.words2.dictionary.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Locale;

/**
 * The definition part of the dictionary screen: the word, its meanings grouped by part of speech,
 * its etymology and an example sentence, with pronounce and share buttons. Long definitions are
 * shown collapsed to a few lines and expand on tap.
 *
 * The classes SectionDefinition$1 (definition request callback), $2 (collapse) and $3 (expand)
 * work on this view's package-private members. This class must therefore declare no anonymous
 * classes and switch on no enum, since javac would name those SectionDefinition$1 and so on.
 */
public class SectionDefinition extends LinearLayout {

    /** What a lookup found. */
    public enum WordType {
        /**
         * addDefinitions sets this when it added at least one meaning.
         */
        VALID_DEFINITION,
        /**
         * The lookup returned no meanings. addDefinitions also sets this when
         * dictionaryDefinitions is null.
         */
        VALID_NO_DEFINITION,
        /**
         * showNoDefinition sets this, and it is also the starting value, so share stays hidden
         * before any lookup finishes.
         */
        INVALID_WORD
    }

    /** Actions the hosting screen carries out. */
    public interface SectionDefinitionListener {
        void onShareClicked(String word);

        void onPronounceClicked(String word);

        void requestShowFacebookShareDialog(String word);

        void scrollToTop(boolean animate);

        /** The word's rarity, -1 when unknown. */
        void onWordRarityUpdated(float frequency);
    }

    /** Told once a lookup finished, with what it found. */
    public interface SectionDefinitionLoadedListener {
        void onDefinitionLoadedOnComplete(String word, WordType status);
    }

    /** Meanings shown while collapsed. */
    static final int COLLAPSED_MEANING_COUNT = 3;
    /**
     * Length of each collapse or expand animation, in milliseconds.
     */
    static final long EXPAND_DURATION_MS = 250L;

    /**
     * Checked for null before every use in this class. With no listener, share never shows and
     * taps on share or pronounce reach no host.
     */
    SectionDefinitionListener listener;
    /**
     * Optional; within this class only showNoDefinition notifies it.
     */
    SectionDefinitionLoadedListener loadedListener;
    /**
     * The current lookup result. It is null before any result, after showNoDefinition and after
     * killMediaPlayer, and getFrequency reports each of those cases as -1.
     */
    DictionaryDefinitions dictionaryDefinitions;
    WordType wordType = WordType.INVALID_WORD;
    /**
     * The requested share setting, kept so that addDefinitions and showNoDefinition can apply it
     * again after wordType changes.
     */
    boolean shareEnabled;
    /**
     * When set, refreshWithWord starts each word expanded and updateExpandControls never offers
     * collapsing.
     */
    private boolean wotdHighlights;
    /**
     * Whether the definitions show at full height. Every refreshWithWord resets it from
     * wotdHighlights.
     */
    private boolean expanded;
    /**
     * The upper-cased word last given to refreshWithWord. It is null until then, which the click
     * handlers check.
     */
    private String currentWord;

    TextView wordView;
    View loadingView;
    LinearLayout definitionsContainer;
    TextView etymologyView;
    TextView sentenceView;
    View shareButton;
    View pronounceButton;
    TextView expandButton;

    /** Height of the definitions while collapsed, and their full height; set before animating. */
    int collapsedHeight;
    int expandedHeight;

    public SectionDefinition(Context context) {
        super(context);
        init(context);
    }

    public SectionDefinition(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionDefinition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this setup. The layout is inflated into this view itself, so
     * findViewById finds the children directly. The three action buttons start hidden until a
     * lookup decides which of them apply.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.dictionary_section_definition, this, true);
        wordView = (TextView) findViewById(R.id.section_definition_word);
        loadingView = findViewById(R.id.section_definition_loading);
        definitionsContainer = (LinearLayout) findViewById(R.id.section_definition_definitions);
        etymologyView = (TextView) findViewById(R.id.section_definition_etymology);
        sentenceView = (TextView) findViewById(R.id.section_definition_sentence);
        shareButton = findViewById(R.id.section_definition_share);
        pronounceButton = findViewById(R.id.section_definition_pronounce);
        expandButton = (TextView) findViewById(R.id.section_definition_expand);

        shareButton.setOnClickListener(v -> onShareClicked());
        pronounceButton.setOnClickListener(v -> onPronounceClicked());
        expandButton.setOnClickListener(v -> toggleExpanded());
        shareButton.setVisibility(GONE);
        pronounceButton.setVisibility(GONE);
        expandButton.setVisibility(GONE);
    }

    public void setListener(SectionDefinitionListener listener) {
        this.listener = listener;
    }

    public void setOnDefinitionLoadedListener(SectionDefinitionLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    /** Word-of-the-day styling: the word stands out and every meaning is shown. */
    public void setWOTDHighlights(boolean highlights) {
        wotdHighlights = highlights;
        // Only the word's color changes at once; the expanded state picks up the new flag at the
        // next refreshWithWord.
        wordView.setTextColor(getResources().getColor(highlights ? R.color.dictionary_wotd_highlight : R.color.dictionary_word));
    }

    public void setShareEnabled(boolean enabled) {
        shareEnabled = enabled;
        // Share shows only when it is requested, a listener exists and the last lookup found
        // meanings. For example, VALID_NO_DEFINITION keeps it hidden even when enabled is true.
        shareButton.setVisibility(enabled && listener != null && wordType == WordType.VALID_DEFINITION ? VISIBLE : GONE);
    }

    /** The word's rarity from its definitions, -1 when not known (yet). */
    public float getFrequency() {
        return dictionaryDefinitions != null ? dictionaryDefinitions.getRarity() : -1f;
    }

    public String getCurrentWord() {
        return currentWord;
    }

    /**
     * Shows the word and looks up its definitions. The cached definitions are used at once when
     * allowed and present; otherwise they are requested. append keeps the meanings already shown;
     * useCache allows the cached definitions.
     */
    public void refreshWithWord(String word, boolean useCache, boolean append) {
        // Null or empty words are ignored entirely, so the previous word and its meanings stay on
        // screen.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        currentWord = word.toUpperCase(Locale.ENGLISH);
        wordView.setText(currentWord);
        // Each new word starts collapsed, except in word-of-the-day mode, where it starts
        // expanded.
        expanded = wotdHighlights;
        if (!append) {
            definitionsContainer.removeAllViews();
        }
        // These stay hidden until the new result sets them again, so a previous word's etymology
        // or sentence never lingers.
        etymologyView.setVisibility(GONE);
        sentenceView.setVisibility(GONE);

        DictionaryDefinitions cached = useCache
                ? W2ComponentProvider.get().provideDictionaryManager().getCachedDefinition(word) : null;
        if (cached != null) {
            // The cached result goes through the same callback class as a server reply, called
            // with 0 as its first argument, so cached and fetched results take one rendering path.
            // The loading view is never shown on this path.
            SectionDefinition$1 callback = new SectionDefinition$1(this, getContext(), null, word, append);
            callback.onComplete(0, cached);
            return;
        }
        // No method of this class sets the loading view back to GONE.
        loadingView.setVisibility(VISIBLE);
        W2ComponentProvider.get().provideDictionaryManager()
                .getWordDefinition(word, new SectionDefinition$1(this, getContext(), null, word, append));
    }

    /**
     * Fills the definitions of the stored lookup: one heading per part of speech and its
     * meanings, numbered. Sets wordType from what was found.
     */
    void addDefinitions(String word, boolean append) {
        // Clearing here as well means a call with append false always starts from an empty list,
        // whichever caller makes it.
        if (!append) {
            definitionsContainer.removeAllViews();
        }
        DictionaryDefinitions definitions = dictionaryDefinitions;
        int meaningCount = 0;
        if (definitions != null && definitions.getPartsOfSpeech() != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (DictionaryDefinitions.PartsOfSpeech part : definitions.getPartsOfSpeech()) {
                // A part of speech with no meanings gets no heading either, so empty groups leave
                // no trace.
                if (part == null || part.meanings == null || part.meanings.isEmpty()) {
                    continue;
                }
                TextView heading = (TextView) inflater.inflate(R.layout.dictionary_part_of_speech, definitionsContainer, false);
                heading.setText(part.partOfSpeech);
                definitionsContainer.addView(heading);
                List<String> meanings = part.meanings;
                for (int i = 0; i < meanings.size(); i++) {
                    TextView meaning = (TextView) inflater.inflate(R.layout.dictionary_meaning, definitionsContainer, false);
                    // Numbering restarts at 1 for each part of speech. For example, a noun with
                    // two meanings followed by a verb with one shows 1, 2 and then 1.
                    meaning.setText(getContext().getString(R.string.dictionary_meaning_numbered, i + 1, meanings.get(i)));
                    definitionsContainer.addView(meaning);
                    meaningCount++;
                }
            }
        }
        // Only meanings added in this call count; with append, rows that were already present do
        // not change the type.
        wordType = meaningCount > 0 ? WordType.VALID_DEFINITION : WordType.VALID_NO_DEFINITION;
        if (meaningCount == 0) {
            // With append, the no-definition view goes below any rows that were kept.
            definitionsContainer.addView(new SectionDefinitionNull(getContext(), word));
        }
        // Pronounce follows whether the current result has audio; a null result hides it.
        pronounceButton.setVisibility(definitions != null && definitions.hasAudio() ? VISIBLE : GONE);
        // Applied again because wordType may just have changed.
        setShareEnabled(shareEnabled);
    }

    /** The lookup failed: the word is not in the dictionary (or could not be looked up). */
    void showNoDefinition(String word) {
        // Dropping the result makes getFrequency answer -1 and leaves pronounce nothing to play.
        dictionaryDefinitions = null;
        wordType = WordType.INVALID_WORD;
        // Unlike addDefinitions, this always clears, whatever append was on the request.
        definitionsContainer.removeAllViews();
        definitionsContainer.addView(new SectionDefinitionNull(getContext(), word));
        pronounceButton.setVisibility(GONE);
        setShareEnabled(shareEnabled);
        // With only the no-definition view as a row, this hides the expand control and restores
        // full height.
        updateExpandControls();
        if (listener != null) {
            listener.onWordRarityUpdated(-1f);
        }
        if (loadedListener != null) {
            loadedListener.onDefinitionLoadedOnComplete(word, wordType);
        }
    }

    /** The etymology value is a heading that takes no argument, as the preview reads it: the text follows it. */
    void setEtymology(String etymology) {
        setOptionalText(etymologyView, etymology, R.string.dictionary_etymology);
        if (!TextUtils.isEmpty(etymology)) {
            etymologyView.append("\n \n" + etymology);
        }
    }

    void setSentence(String sentence) {
        setOptionalText(sentenceView, sentence, R.string.dictionary_example_sentence);
    }

    /**
     * Null or empty text hides the view. Otherwise formatRes must be a format string with one
     * argument, which receives text.
     */
    private void setOptionalText(TextView view, String text, int formatRes) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setText(getContext().getString(formatRes, text));
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the more/less control when there are more meanings than fit collapsed, and applies the
     * current state without animating.
     */
    void updateExpandControls() {
        // Rows include part-of-speech headings as well as meanings, which is why the threshold
        // allows one row more than COLLAPSED_MEANING_COUNT.
        int rows = definitionsContainer.getChildCount();
        // Collapsible only above four rows. For example, a heading plus three meanings fits, while
        // a fourth meaning or a second heading makes it collapsible. Word-of-the-day mode never
        // collapses.
        boolean collapsible = !wotdHighlights && rows > COLLAPSED_MEANING_COUNT + 1;
        expandButton.setVisibility(collapsible ? VISIBLE : GONE);
        expandButton.setText(expanded ? R.string.dictionary_show_less : R.string.dictionary_show_more);
        ViewGroup.LayoutParams params = definitionsContainer.getLayoutParams();
        // Collapsed means a fixed pixel height taken from the first four rows; otherwise the
        // container wraps its content.
        params.height = collapsible && !expanded ? measureCollapsedHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        definitionsContainer.setLayoutParams(params);
    }

    private void toggleExpanded() {
        // Both heights are measured fresh on every toggle and before the flip, because rows or
        // width may have changed since the last one.
        collapsedHeight = measureCollapsedHeight();
        expandedHeight = measureFullHeight();
        expanded = !expanded;
        expandButton.setText(expanded ? R.string.dictionary_show_less : R.string.dictionary_show_more);
        // Expanding runs SectionDefinition$3 and collapsing runs $2; both are Animations built
        // around this view and run on the container.
        Animation animation = expanded ? new SectionDefinition$3(this) : new SectionDefinition$2(this);
        animation.setDuration(EXPAND_DURATION_MS);
        definitionsContainer.startAnimation(animation);
        if (!expanded && listener != null) {
            listener.scrollToTop(true);
        }
    }

    /** Height of the first rows: the first heading and COLLAPSED_MEANING_COUNT meanings. */
    private int measureCollapsedHeight() {
        int height = definitionsContainer.getPaddingTop();
        // At most four rows are measured, and fewer when the container has fewer children, so the
        // height never exceeds the content.
        int rows = Math.min(definitionsContainer.getChildCount(), COLLAPSED_MEANING_COUNT + 1);
        // AT_MOST with the larger of the container's width and this view's width lets rows wrap as
        // they do on screen, even when the container itself still has width 0.
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(definitionsContainer.getWidth(), getWidth()), MeasureSpec.AT_MOST);
        for (int i = 0; i < rows; i++) {
            View child = definitionsContainer.getChildAt(i);
            // UNSPECIFIED gives each row its natural height, and bottom padding is not added. For
            // example, top padding 8 and rows of 40, 30, 30 and 30 give 138.
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += child.getMeasuredHeight();
        }
        return height;
    }

    private int measureFullHeight() {
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(definitionsContainer.getWidth(), getWidth()), MeasureSpec.AT_MOST);
        // Measuring the container directly with no height limit gives its content height plus
        // padding, even while its layout params pin it to the collapsed height.
        definitionsContainer.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return definitionsContainer.getMeasuredHeight();
    }

    private void onShareClicked() {
        if (listener != null && currentWord != null) {
            listener.onShareClicked(currentWord);
        }
    }

    /**
     * Audio plays here when the result has it, and the listener is told of the tap either way.
     */
    private void onPronounceClicked() {
        if (dictionaryDefinitions != null && dictionaryDefinitions.hasAudio()) {
            dictionaryDefinitions.startPronunciation();
        }
        if (listener != null && currentWord != null) {
            listener.onPronounceClicked(currentWord);
        }
    }

    /** Stops and frees the pronunciation player; called when the screen goes away. */
    public void killMediaPlayer() {
        // A second call does nothing, because the result is set to null after release;
        // getFrequency then returns -1.
        if (dictionaryDefinitions != null) {
            dictionaryDefinitions.stopPronunciation();
            dictionaryDefinitions.release();
            dictionaryDefinitions = null;
        }
    }
}
