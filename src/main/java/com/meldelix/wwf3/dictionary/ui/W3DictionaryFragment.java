/*
 * Drives a full-screen dictionary lookup. It reads a starting word and a word-history string from
 * the host activity's intent and embeds a preview fragment that fetches definitions. Each state
 * method shows one of five panels (definitions, null result, offline, loading, search prompt) and
 * hides the others. The injected presenter reports connectivity and supplies the current word,
 * definition status and top-score data. dictionaryCallback takes the preview fragment's result and
 * records it in responseReceived, hasDefinitionData and rarity. updateDictionaryState reads those
 * flags together with connected to pick the panel.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.widget.EditText_Museo_300;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragment;
import com.meldelix.wwf3.dictionarywordhistory.ui.W3WordHistoryActivity;

public class W3DictionaryFragment extends MvpFragment<W3DictionaryPresenter> implements W3DictionaryListener, W3DictionaryView {

  /**
   * Rarity from the last non-null definition response. onWordFrequency adds it to the frequency
   * entries under the searched word only when that word is missing and the value is exactly 0.0.
   */
  private float rarity;

  private W3DictionaryFragmentDxComponent fragmentComponent;
  /**
   * Created in onCreateView and performs the actual lookup; its results come back through
   * dictionaryCallback.
   */
  W3DictionaryPreviewFragment previewFragment;
  /**
   * Set true by dictionaryCallback on completion, or on an error while connected, and reset to
   * false when the user submits a search. In updateDictionaryState a true value with a current
   * word shows the no-definition panel instead of starting another lookup.
   */
  private boolean responseReceived = false;
  /**
   * True after a non-null response and false after an error. onDictionaryRequestNoDefinition shows
   * the definition scroll view rather than the null panel only when the word is valid and this is
   * true.
   */
  private boolean hasDefinitionData = false;
  /**
   * Kept as the anchor view passed to the share chooser.
   */
  private View rootView;

  /**
   * Word currently on screen, seeded from the intent extra and replaced by setWord and
   * searchWord(). It is compared with the presenter's word to decide whether results belong to it.
   */
  private String searchWord;
  /**
   * Changed only by onConnected and onDisconnected. It starts false, so searches are refused and
   * updateDictionaryState shows the offline panel until a connection is reported.
   */
  private boolean connected;
  /**
   * Passed through unchanged to the word-history screen.
   */
  private String wordHistory;

  @BindView(R.id.layout_dictionary_search_container)
  ViewGroup mSearchView;

  @BindView(R.id.fragment_container)
  ViewGroup fragmentLayout;

  @BindView(R.id.layout_dictionary_null)
  ViewGroup mDictionaryNullView;

  @BindView(R.id.layout_dictionary_offline)
  ViewGroup mDictionaryOfflineView;

  @BindView(R.id.layout_dictionary_loading)
  ViewGroup mDictionaryLoadingState;

  @BindView(R.id.dictionary_view_container)
  ViewGroup mDictionaryViewContainer;

  @BindView(R.id.edittext_dictionary_search)
  EditText_Museo_300 mEditTextSearch;

  @BindView(R.id.dictionary_loading_spinner)
  Words2ProgressView mSpinner;

  @BindView(R.id.imageview_dictionary_logo)
  ImageView mDictionaryLogo;

  @BindView(R.id.dictionary_header)
  HeaderWithBack mHeader;

  @BindView(R.id.dictionary_scroll_view)
  ScrollView mDictionaryScrollView;

  @BindView(R.id.dictionary_null_tile_word)
  ImageView mInvalidWordTile;

  @BindView(R.id.textview_dictionary_invalid_word)
  TextView mInvalidWordFlavorText;

  @BindView(R.id.dictionary_word_frequency)
  DictionaryWordFrequency mWordFrequencyView;

  @BindView(R.id.dictionary_highest_scoring)
  DictionaryHighestScoreWidget mHighestScoreView;

  @BindView(R.id.dictionary_highest_scoring_null)
  ViewGroup mHighestScoringNullContainer;
  @BindView(R.id.highest_scoring_container)
  ViewGroup mHighestScoringContainer;

  @BindView(R.id.dictionary_null_highest_scoring_text)
  TextView mHighestScoringNullTextView;

  @BindView(R.id.dictionary_null_share)
  ImageView mDictionaryNullShare;


  /* Lifecycle */

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View view = inflater.inflate(R.layout.words3_dictionary_container, container, false);
    rootView = view;

    // Views must be bound before anything below touches the annotated fields.
    ButterKnife.bind(this, view);
    fragmentComponent = W3ComponentProvider.get().newDictionaryFullFragmentComponent(new W3DictionaryFragmentDxModule(this));

    // Injection must precede updateDictionaryState and the state methods, which call into
    // mPresenter.
    fragmentComponent.inject(this);

    // Either extra may be missing. A null searchWord makes updateDictionaryState fall through to
    // the search prompt once connected.
    Intent i = getActivity().getIntent();
    searchWord = i.getStringExtra("DICTIONARY_MAIN_WORD");
    wordHistory = i.getStringExtra("DICTIONARY_WORD_HISTORY");

    mHeader.setHeaderBackgroundColor(R.color.dictionary_header_color);
    mHeader.setTitle(getContext().getString(R.string.dictionary_title));
    mHeader.setCloseButtonVisible(View.VISIBLE);
    mHeader.setBackButtonVisible(View.VISIBLE);
    mHeader.setRightButtonBackground(R.drawable.icon_words_list_states);
    mHeader.setRightButtonMargin(Words3UXMetrics.k);
    mHeader.setDropshadowVisibility(View.GONE);

    mSpinner.setVisibility(View.VISIBLE);

    if (!Words2Config.getDictionaryLogoAssetName().equals("logo_dictionary_old")) {
      // Any logo other than the old one gets a black surrounding box
      mDictionaryLogo.setBackground(getResources().getDrawable(R.drawable.logo_dictionary_black));
    }

    previewFragment = new W3DictionaryPreviewFragment();
    previewFragment.setDefinitionSize(Words2UXMetrics.af);

    // commit() schedules the add, so setCallback and setWord below reach the preview instance
    // before it is necessarily attached.
    getFragmentManager()
            .beginTransaction()
            .add(fragmentLayout.getId(), previewFragment)
            .commit();

    previewFragment.setCallback(dictionaryCallback);
    // Only a non-empty word is handed to the preview; otherwise it waits for the user's search.
    if (!TextUtils.isEmpty(searchWord)) {
      previewFragment.setWord(searchWord);
    }

    if (mEditTextSearch != null) {
      mEditTextSearch.addXButton(R.drawable.dictionary_search_x_button_states);
    }

    // connected is still false here. This therefore shows the offline panel when a presenter was
    // injected, or the loading panel when none was; onConnected runs it again.
    updateDictionaryState();

    return view;
  }

  @OnClick(R.id.dictionary_header_right_button)
  public void onWordsPlayedClicked() {
    // CLEAR_TOP with SINGLE_TOP reuses a history activity already on the back stack instead of
    // stacking another. Request code 2 tags its result.
    Intent wordsPlayedIntent = new Intent(getActivity(), W3WordHistoryActivity.class);
    wordsPlayedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    wordsPlayedIntent.putExtra("DICTIONARY_WORD_HISTORY", wordHistory);
    startActivityForResult(wordsPlayedIntent, 2);
    getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
  }

  @OnClick(R.id.dictionary_header_back_button)
  public void onHeaderBackPressed() {
    onBackPressed();
  }

  @OnClick(R.id.dictionary_null_share)
  public void onNullShareClicked() {
    // Share text is formatted from the current searchWord and the configured share URL, and the
    // chooser is anchored to rootView.
    SharingUtils.showSocialShareChooser(getActivity(),
            getString(R.string.social_share_dictionary, searchWord, Words2Config.getSocialShareUrl()),
            rootView,
            "dictionary",
            searchWord,
            null,
            null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // If the field had focus, clearing it fires onSearchFocusChange(false), which hides the
    // keyboard.
    mEditTextSearch.clearFocus();

    mHighestScoreView.invalidate();
  }

  @Override
  public void onStop() {
    super.onStop();
    hideSoftKeyboard();
  }

  @Override
  public void onPause() {
    super.onPause();
    hideSoftKeyboard();
  }

  @Override
  public void setDictionaryData(DictionaryDefinitions data) {
    // Forwards straight to the preview fragment, which owns the definition display.
    previewFragment.setDictionaryData(data);
  }

  @Override
  public boolean onBackPressed() {
    // Finishes the host activity and returns true so the back press counts as handled.
    getActivity().finish();
    return true;
  }

  public void setWord(String word) {
    // An invalid word is neither stored nor sent to the preview. The null panel is shown in its
    // invalid-word form instead.
    boolean validWord = W3DictionaryUtils.isValidWord(word);
    if (!validWord) {
      onDictionaryRequestNoDefinition(validWord);
    } else {
      this.searchWord = word;
      previewFragment.setWord(word);
    }
  }

  @OnFocusChange(R.id.edittext_dictionary_search)
  protected void onSearchFocusChange(final boolean hasFocus) {
    if (hasFocus) {
      toggleSoftKeyboard();
    } else {
      hideSoftKeyboard();
    }
  }

  @OnEditorAction(R.id.edittext_dictionary_search)
  public boolean refreshWithWord(final TextView view, final int actionId, final KeyEvent event) {
    // Search, Done and Go actions or a hardware Enter key start a lookup. responseReceived is
    // cleared so the previous response is not treated as the answer. Text is trimmed and
    // upper-cased, so " cat " becomes "CAT". The return value tells the editor whether the action
    // was consumed.
    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_GO ||
            (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      responseReceived = false;
      return searchWord(String.valueOf(view.getText()).trim().toUpperCase());
    }

    return false;
  }

  private boolean searchWord(String newWord) {
    // Offline, the request is dropped without clearing focus, and the editor does not consume the
    // action.
    if (!connected) {
      return false;
    }

    // Without a presenter the stored word stands in. The skip test below then reduces to newWord
    // equalling searchWord.
    String topWord = mPresenter != null ? mPresenter.getWord() : searchWord;
    boolean validWord = W3DictionaryUtils.isValidWord(newWord);

    // A lookup is skipped only when newWord matches both the stored word and the presenter's word.
    // For example, with searchWord "CAT", presenter word "DOG" and newWord "CAT", a lookup still
    // starts. An empty newWord is always skipped.
    if (!TextUtils.isEmpty(newWord) && !(TextUtils.equals(searchWord, newWord) && TextUtils.equals(newWord, topWord))) {
      // Stored before the validity check so the invalid-word message names the word just typed.
      searchWord = newWord;
      if (!validWord) {
        onDictionaryRequestNoDefinition(validWord);
        previewFragment.setWord("");
      } else if (newWord.length() > 0) {
        // Loading is shown before the lookup so the spinner stays up until dictionaryCallback
        // reports back. Returning true consumes the editor action.
        onDictionaryRequestLoading();
        previewFragment.setWord(newWord);
        mEditTextSearch.clearFocus();
        invalidateViews();
        return true;
      }
    }

    // Either the user has clicked enter to
    // search a word that has already been searched
    // or the newWord is empty. Clear
    // the focus from the EditText.
    mEditTextSearch.clearFocus();
    return false;
  }

  /* Dictionary view state */

  @Override
  public void onDictionaryRequestNoDefinition(boolean validWord) {
    mDictionaryLoadingState.setVisibility(View.GONE);
    mDictionaryOfflineView.setVisibility(View.GONE);
    mSpinner.setVisibility(View.GONE);
    mSearchView.setVisibility(View.GONE);

    // A valid word with earlier definition data keeps the definition scroll view. Otherwise the
    // null panel shows, with a no-definition or invalid-word message chosen by validWord.
    if (validWord && hasDefinitionData) {
      mDictionaryNullView.setVisibility(View.GONE);
      mDictionaryScrollView.setVisibility(View.VISIBLE);
    } else {
      mDictionaryScrollView.setVisibility(View.GONE);
      mDictionaryNullView.setVisibility(View.VISIBLE);
      showInvalidWord(getSearchWord(), validWord);
    }
  }

  @Override
  public void onConnected() {
    connected = true;
    // Re-evaluates the panel now that searches are allowed, then redraws.
    updateDictionaryState();
    invalidateViews();
  }

  @Override
  public void onDisconnected() {
    connected = false;
    // Only the panels change; stored word and result flags stay as they were for when the
    // connection returns.
    showOfflineState();
  }

  @Override
  public void onWordFrequency(DictionaryFrequencies data) {
    // Mutates the entries map of the supplied data in place before it is graphed.
    if (data.getEntries() != null &&
            !data.getEntries().containsKey(searchWord) &&
            rarity == 0.0f) {
      data.getEntries().put(searchWord, rarity);
    }
    mWordFrequencyView.populateGraphView(data, getSearchWord());
  }

  @Override
  public void onDictionaryRequestSearch() {
    mDictionaryScrollView.setVisibility(View.GONE);
    mDictionaryNullView.setVisibility(View.GONE);
    mDictionaryLoadingState.setVisibility(View.GONE);
    mDictionaryOfflineView.setVisibility(View.GONE);
    mSpinner.setVisibility(View.GONE);
    mSearchView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onHighestScoringNullState() {
    // Message is formatted with the current search word using the presenter's context.
    mHighestScoringNullTextView.setText(mPresenter.getContext().getString(R.string.dictionary_highest_scoring_null, getSearchWord()));
    mHighestScoringNullContainer.setVisibility(View.VISIBLE);
    mHighestScoringContainer.setVisibility(View.GONE);

    mHighestScoringNullTextView.invalidate();
  }

  @Override
  public void onHighestScoringState() {
    mHighestScoringNullContainer.setVisibility(View.GONE);
    mHighestScoringContainer.setVisibility(View.VISIBLE);
  }

  private void showOfflineState() {
    mDictionaryOfflineView.setVisibility(View.VISIBLE);
    mDictionaryScrollView.setVisibility(View.GONE);
    mDictionaryNullView.setVisibility(View.GONE);
    mDictionaryLoadingState.setVisibility(View.GONE);
    mSpinner.setVisibility(View.GONE);
    mSearchView.setVisibility(View.GONE);
  }

  private String getSearchWord() {
    return searchWord;
  }

  @Override
  public void onDictionaryRequestWithDefinition() {
    mDictionaryScrollView.setVisibility(View.VISIBLE);
    mDictionaryNullView.setVisibility(View.GONE);
    mDictionaryLoadingState.setVisibility(View.GONE);
    mDictionaryOfflineView.setVisibility(View.GONE);
    mSpinner.setVisibility(View.GONE);
    mSearchView.setVisibility(View.GONE);
  }

  @Override
  public void onDictionaryRequestLoading() {
    mDictionaryScrollView.setVisibility(View.GONE);
    mDictionaryNullView.setVisibility(View.GONE);
    mDictionaryLoadingState.setVisibility(View.VISIBLE);
    mDictionaryOfflineView.setVisibility(View.GONE);
    mSpinner.setVisibility(View.VISIBLE);
    mSearchView.setVisibility(View.GONE);
  }

  @Override
  public void scrollToTop(boolean animate) {
    if (mDictionaryScrollView != null) {
      if (animate) {
        mDictionaryScrollView.smoothScrollTo(0, 0);
      } else {
        mDictionaryScrollView.scrollTo(0, 0);
      }
    }
  }

  private void showInvalidWord(final String word, boolean validWord) {
    // The tile image loads asynchronously and the tile becomes visible only when the loader runs
    // the completion callback.
    Words3Application.getInstance().getImageLoader().displayWordBitmap(mInvalidWordTile,
            word,
            0,
            1.0f,
            1,
            new Runnable() {
              @Override
              public void run() {
                mInvalidWordTile.setVisibility(View.VISIBLE);
              }
            });
    // Valid words get the no-definition text; invalid ones get the invalid-word text.
    if (validWord) {
      mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_no_definition, word));
    } else {
      mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_invalid_word, word));
    }
  }

  /* Keyboard */

  @Override
  public void hideSoftKeyboard() {
    // Uses the container's window token, so it works whichever child holds focus.
    InputMethodManager inputManager = (InputMethodManager) mPresenter.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(mDictionaryViewContainer.getWindowToken(), 0);
  }

  protected void toggleSoftKeyboard() {
    InputMethodManager imm = (InputMethodManager) mPresenter.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flips the soft keyboard's visibility rather than only showing it.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_FORCED);
  }

  /**
   * Checks run in order: no presenter, then offline, then whether words were played and a search
   * word exists. Example: connected, words played, searchWord "CAT" equal to the presenter's word,
   * no definition and responseReceived true shows the no-definition panel. If "CAT" is not
   * current, searchWord() starts a lookup. A false return, such as for an invalid word, ends on
   * the search prompt.
   */
  private void updateDictionaryState() {
    String topWord = mPresenter != null ? mPresenter.getWord() : null;
    final boolean isWordCurrent = TextUtils.equals(getSearchWord(), topWord);

    if (mPresenter == null) {
      onDictionaryRequestLoading();
    } else if (!connected) {
      showOfflineState();
    } else if (mPresenter.hasWordsPlayed() && getSearchWord() != null) {
      if (mPresenter.hasDefinition() && isWordCurrent) {
        onDictionaryRequestWithDefinition();
      } else if (responseReceived && isWordCurrent) {
        onDictionaryRequestNoDefinition(W3DictionaryUtils.isValidWord(getSearchWord()));
      } else if (!searchWord(getSearchWord())) {
        onDictionaryRequestSearch();
      }
    } else {
      onDictionaryRequestSearch();
    }
  }
  private void invalidateViews() {
    // Requests a redraw of every panel and widget whose visibility the state methods change.
    mDictionaryScrollView.invalidate();
    mDictionaryNullView.invalidate();
    mDictionaryOfflineView.invalidate();
    mDictionaryLoadingState.invalidate();
    mSpinner.invalidate();
    mSearchView.invalidate();
    mHighestScoringNullContainer.invalidate();
    mHighestScoringContainer.invalidate();
    mWordFrequencyView.invalidate();
  }

  /* Preview Card logic */

  AppModelCallback<DictionaryDefinitions> dictionaryCallback = new AppModelCallback<DictionaryDefinitions>() {
    @Override
    public void onComplete(DictionaryDefinitions response) {
      // Ignores results that arrive after the screen is gone or closing, so no views are touched
      // on a dismantled activity.
      if (getActivity() == null || getActivity().isFinishing()) {
        return;
      }
      responseReceived = true;
      // A null response still sets responseReceived, but the screen falls back to the search
      // prompt.
      if (response == null) {
        onDictionaryRequestSearch();
      } else {
        hasDefinitionData = true;
        rarity = response.getRarity();
        // The preview must receive the data before its card is read, so the presenter and score
        // widget see this response.
        previewFragment.setDictionaryData(response);
        mPresenter.setDictionaryDataCard(previewFragment.getDictionaryDataCard());
        // A positive top-score user ID fills the highest-score widget; zero or below shows the
        // null text naming the word.
        if (mPresenter.getTopScoreUserID() > 0) {
          mHighestScoreView.setData(previewFragment.getDictionaryDataCard());
          onHighestScoringState();
        } else {
          onHighestScoringNullState();
        }
        previewFragment.setIfFromPreview(false);
        // rarity is stored above, before this, so any onWordFrequency call that follows sees this
        // response's value.
        mPresenter.setWordFrequencyData();
        // With no definition this calls the no-definition state as valid. Because
        // hasDefinitionData is now true, that still shows the scroll view rather than the null
        // panel.
        if (mPresenter.hasDefinition()) {
          onDictionaryRequestWithDefinition();
        } else {
          onDictionaryRequestNoDefinition(true);
        }
      }
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String message) {
      if (getActivity() == null || getActivity().isFinishing()) {
        return;
      }

      // Cleared so the no-definition state below shows the null panel.
      hasDefinitionData = false;
      // Connected errors show the null panel with a message chosen by word validity and count as a
      // received response. Offline errors show the offline panel and hand the preview a null word.
      if (connected) {
        onDictionaryRequestNoDefinition(W3DictionaryUtils.isValidWord(getSearchWord()));
        responseReceived = true;
      } else {
        showOfflineState();
        previewFragment.setWord(null);
      }
      // Both error paths clear the preview's from-preview flag, as onComplete does.
      previewFragment.setIfFromPreview(false);
    }
  };
}
