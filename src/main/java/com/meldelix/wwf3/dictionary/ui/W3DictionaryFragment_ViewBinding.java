/*
 * Binds the dictionary fragment's layout views to its fields and wires its search box, share icon
 * and header buttons to the fragment's handler methods, then undoes all of that on unbind. The
 * constructor looks up each view under the given source view through static wrapper methods. Each
 * wrapper logs the call, returns a placeholder when the butterknife SDK is reported disabled, and
 * otherwise times a ButterKnife Utils lookup. The four views that get listeners are also kept in
 * fields of the binding, so unbind can detach their listeners after the fragment's fields are
 * cleared. The constructor runs before unbind, and unbind may run only once.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.widget.EditText_Museo_300;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference and listener
 * through a single unbind call.
 */
public class W3DictionaryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that was bound; unbind sets it to null, and a null value is what marks the
   * binding as already cleared.
   */
  private W3DictionaryFragment target;

  /**
   * Search field as returned by the plain view lookup, kept apart from the fragment's
   * mEditTextSearch because the two can be different objects on the placeholder path, so unbind
   * detaches listeners from the view that actually received them.
   */
  private View viewEditTextSearch;

  /**
   * Share icon in the null-result layout, retained so unbind can remove its click listener after
   * the fragment's field has been nulled.
   */
  private View viewNullShare;

  /**
   * Header close button; the fragment has no field for it, so this reference is the only way
   * unbind can reach it to remove its click listener.
   */
  private View viewHeaderClose;

  /**
   * Header back button; like the close button it has no fragment field and is kept only for
   * detaching its listener.
   */
  private View viewHeaderBack;

  /**
   * Touches views and sets listeners, so it belongs on the UI thread. Every lookup is required:
   * with ButterKnife enabled, a missing id or a wrong view type throws, and the who string names
   * the field or methods in the error message.
   */
  @UiThread
  public W3DictionaryFragment_ViewBinding(final W3DictionaryFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in a fixed order, so a required view missing from the layout stops the
    // constructor at that lookup and leaves the later fields unset.
    target.mHighestScoreView = (DictionaryHighestScoreWidget) safedkFindRequiredHighestScoreWidget(source, R.id.dictionary_highest_scoring, "field 'mHighestScoreView'", DictionaryHighestScoreWidget.class);
    target.mDictionaryScrollView = (ScrollView) safedkFindRequiredScrollView(source, R.id.dictionary_scroll_view, "field 'mDictionaryScrollView'", ScrollView.class);
    target.mHeader = (HeaderWithBack) safedkFindRequiredHeaderWithBack(source, R.id.dictionary_header, "field 'mHeader'", HeaderWithBack.class);
    // The search view is fetched once as a plain View and then cast, so one instance carries the
    // field and both listeners; the description lists all three users for the error message.
    view = safedkFindRequiredView(source, R.id.edittext_dictionary_search, "field 'mEditTextSearch', method 'refreshWithWord', and method 'onSearchFocusChange'");
    target.mEditTextSearch = (EditText_Museo_300) safedkCastViewAsEditText(view, R.id.edittext_dictionary_search, "field 'mEditTextSearch'", EditText_Museo_300.class);
    viewEditTextSearch = view;
    // Only a TextView has editor actions. The plain-View placeholder returned when ButterKnife is
    // disabled fails this check and gets no editor listener, though it still gets the focus
    // listener below.
    if (view instanceof TextView) ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's boolean goes back to the framework as whether the IME action was
        // consumed; returning false lets default handling of that action go ahead.
        return target.refreshWithWord(textView, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        // Only the focus flag is forwarded; the view whose focus changed is dropped.
        target.onSearchFocusChange(hasFocus);
      }
    });
    target.mDictionaryNullView = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.layout_dictionary_null, "field 'mDictionaryNullView'", ViewGroup.class);
    view = safedkFindRequiredView(source, R.id.dictionary_null_share, "field 'mDictionaryNullShare' and method 'onNullShareClicked'");
    target.mDictionaryNullShare = (ImageView) safedkCastViewAsImageView(view, R.id.dictionary_null_share, "field 'mDictionaryNullShare'", ImageView.class);
    viewNullShare = view;
    // ButterKnife's debouncing listener routes clicks through doClick and suppresses clicks
    // arriving in quick succession, so a rapid double tap does not run onNullShareClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNullShareClicked();
      }
    });
    target.mDictionaryOfflineView = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.layout_dictionary_offline, "field 'mDictionaryOfflineView'", ViewGroup.class);
    target.mDictionaryLoadingState = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.layout_dictionary_loading, "field 'mDictionaryLoadingState'", ViewGroup.class);
    target.mSpinner = (Words2ProgressView) safedkFindRequiredProgressView(source, R.id.dictionary_loading_spinner, "field 'mSpinner'", Words2ProgressView.class);
    target.mDictionaryViewContainer = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.dictionary_view_container, "field 'mDictionaryViewContainer'", ViewGroup.class);
    target.mInvalidWordTile = (ImageView) safedkFindRequiredImageView(source, R.id.dictionary_null_tile_word, "field 'mInvalidWordTile'", ImageView.class);
    target.mInvalidWordFlavorText = (TextView) safedkFindRequiredTextView(source, R.id.textview_dictionary_invalid_word, "field 'mInvalidWordFlavorText'", TextView.class);
    target.mSearchView = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.layout_dictionary_search_container, "field 'mSearchView'", ViewGroup.class);
    target.mHighestScoringNullTextView = (TextView) safedkFindRequiredTextView(source, R.id.dictionary_null_highest_scoring_text, "field 'mHighestScoringNullTextView'", TextView.class);
    target.mHighestScoringNullContainer = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.dictionary_highest_scoring_null, "field 'mHighestScoringNullContainer'", ViewGroup.class);
    target.mHighestScoringContainer = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.highest_scoring_container, "field 'mHighestScoringContainer'", ViewGroup.class);
    target.fragmentLayout = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.fragment_container, "field 'fragmentLayout'", ViewGroup.class);
    target.mDictionaryLogo = (ImageView) safedkFindRequiredImageView(source, R.id.imageview_dictionary_logo, "field 'mDictionaryLogo'", ImageView.class);
    target.mWordFrequencyView = (DictionaryWordFrequency) safedkFindRequiredWordFrequency(source, R.id.dictionary_word_frequency, "field 'mWordFrequencyView'", DictionaryWordFrequency.class);
    // The header buttons are found directly under the source view rather than through mHeader, and
    // only click handlers are bound for them, no fields.
    view = safedkFindRequiredView(source, R.id.button_headerwithback_close, "method 'onWordsPlayedClicked'");
    viewHeaderClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWordsPlayedClicked();
      }
    });
    view = safedkFindRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackPressed'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHeaderBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DictionaryFragment target = this.target;
    // A second call fails here, because target is set to null just below before anything else is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned, so the fragment holds no view
    // references once its views are gone.
    target.mHighestScoreView = null;
    target.mDictionaryScrollView = null;
    target.mHeader = null;
    target.mEditTextSearch = null;
    target.mDictionaryNullView = null;
    target.mDictionaryNullShare = null;
    target.mDictionaryOfflineView = null;
    target.mDictionaryLoadingState = null;
    target.mSpinner = null;
    target.mDictionaryViewContainer = null;
    target.mInvalidWordTile = null;
    target.mInvalidWordFlavorText = null;
    target.mSearchView = null;
    target.mHighestScoringNullTextView = null;
    target.mHighestScoringNullContainer = null;
    target.mHighestScoringContainer = null;
    target.fragmentLayout = null;
    target.mDictionaryLogo = null;
    target.mWordFrequencyView = null;

    // Listeners come off the retained view references, not the fragment fields that were just
    // cleared; the same instanceof check as in binding keeps this symmetrical when the search view
    // is a plain placeholder View.
    if (viewEditTextSearch instanceof TextView) ((TextView) viewEditTextSearch).setOnEditorActionListener(null);
    viewEditTextSearch.setOnFocusChangeListener(null);
    viewEditTextSearch = null;
    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the view.
    viewNullShare.setOnClickListener(null);
    viewNullShare = null;
    viewHeaderClose.setOnClickListener(null);
    viewHeaderClose = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }

    // SafeDK wrappers: when ButterKnife is disabled they return an empty placeholder instead of the bound view.
    public static Object safedkCastViewAsImageView(View view, int id, String who, Class cls) {
        // Logs the intercepted ButterKnife call with its method descriptor before deciding which
        // path to take.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK check fails, an empty object of the declared widget type comes back without
        // touching the source view, so the caller's cast still succeeds but the field does not
        // point at the laid-out view.
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        // Timing brackets only the real lookup: startMeasure tags it with the SDK name and method
        // descriptor, and stopMeasure closes it with the same descriptor.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // castView checks that the already found view is an instance of cls and throws with the
        // who text if it is not.
        Object result = Utils.castView(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same pattern as the ImageView cast, but the placeholder is an EditText_Museo_300, so the
     * search field receives a value of its declared type.
     */
    public static Object safedkCastViewAsEditText(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (EditText_Museo_300) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/EditText_Museo_300;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * findRequiredViewAsType finds the id under view and casts it to cls in one step, throwing if
     * either step fails; this wrapper supplies the header.
     */
    public static Object safedkFindRequiredHeaderWithBack(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Serves all eight ViewGroup fields, so its placeholder has the common ViewGroup type rather
     * than any subclass.
     */
    public static Object safedkFindRequiredViewGroup(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Used only for the scroll view field, with a ScrollView placeholder on the disabled path.
     */
    public static Object safedkFindRequiredScrollView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (ScrollView) DexBridge.generateEmptyObject("Landroid/widget/ScrollView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Used only for the loading spinner, with a Words2ProgressView placeholder on the disabled
     * path.
     */
    public static Object safedkFindRequiredProgressView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (Words2ProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Serves both TextView fields, the invalid-word text and the highest-scoring null text.
     */
    public static Object safedkFindRequiredTextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Returns the highest-score widget; on the disabled path the placeholder is built from that
     * widget type's descriptor in this package.
     */
    public static Object safedkFindRequiredHighestScoreWidget(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (DictionaryHighestScoreWidget) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Serves the two ImageView fields found by id; the share icon goes through the cast wrapper
     * instead because it was first fetched as a plain View.
     */
    public static Object safedkFindRequiredImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Returns the word-frequency view, with a placeholder of the same type when the SDK check
     * fails.
     */
    public static Object safedkFindRequiredWordFrequency(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (DictionaryWordFrequency) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Unlike the typed wrappers, this returns a View and, when disabled, builds a bare View from
     * the application context held by SafeDK instead of calling generateEmptyObject.
     */
    public static View safedkFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // findRequiredView throws if the id is absent, naming who in the message; its three
        // callers then attach listeners to whatever view comes back.
        View result = Utils.findRequiredView(view, id, who);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
