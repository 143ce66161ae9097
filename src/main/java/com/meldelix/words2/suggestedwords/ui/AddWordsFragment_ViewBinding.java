/*
 * Connects an AddWordsFragment to the views in its inflated layout. The constructor looks up the
 * title, subtitle, next button, cancel button and word list by resource id and stores them in the
 * fragment's fields. It also sends clicks on the two buttons to the fragment's next and cancel
 * methods. Each lookup goes through a static wrapper that logs the call; when DexBridge reports
 * the butterknife SDK enabled, the wrapper times the real ButterKnife Utils call with
 * StartTimeStats, and otherwise it returns a substitute object without reading the source view.
 * unbind reverses the constructor and succeeds only once per binding.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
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
import com.meldelix.wwf2.free.R;

public class AddWordsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind treats a null value here as a sign that
     * it already ran.
     */
    private AddWordsFragment fragment;
    /**
     * Kept apart from the fragment's mNextButton field so unbind can still reach this view to
     * detach its click listener.
     */
    private View nextButtonView;
    private View cancelButtonView;

    /**
     * Must run on the UI thread after source has been inflated. When the SDK is enabled,
     * ButterKnife's required lookups throw if an id is missing, and the description strings name
     * the field and method in that error.
     */
    @UiThread
    public AddWordsFragment_ViewBinding(AddWordsFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mTitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.add_words_header_title, "field 'mTitle'", TextView.class);
        fragment.mSubtitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.add_words_header_subtext, "field 'mSubtitle'", TextView.class);
        // Looked up as a plain View first so the same instance is both cast for the field and
        // given the click listener. When the SDK is disabled this is a new View built from the
        // application context, not a view inside source.
        View nextView = safedk_Utils_findRequiredView(source, R.id.addwords_footer_button_next, "field 'mNextButton' and method 'next'");
        fragment.mNextButton = (Button) safedk_Utils_castView_Button(nextView, R.id.addwords_footer_button_next, "field 'mNextButton'", Button.class);
        this.nextButtonView = nextView;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on next
        // reaches the fragment once.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.next(clicked);
            }
        });
        // Same two-step lookup as the next button, because this view also needs both a typed field
        // and a click listener.
        View cancelView = safedk_Utils_findRequiredView(source, R.id.add_words_header_button_cancel, "field 'mCancelButton' and method 'cancel'");
        fragment.mCancelButton = (ImageButton) safedk_Utils_castView_ImageButton(cancelView, R.id.add_words_header_button_cancel, "field 'mCancelButton'", ImageButton.class);
        this.cancelButtonView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.cancel(clicked);
            }
        });
        fragment.mAddWordListLayout = (ListView) safedk_Utils_findRequiredViewAsType_ListView(source, R.id.addwords_list_view, "field 'mAddWordListLayout'", ListView.class);
    }

    /**
     * Clears every field the constructor set and removes both click listeners so the fragment and
     * its views can be released. A second call finds this.fragment already null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddWordsFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.mTitle = null;
            fragment.mSubtitle = null;
            fragment.mNextButton = null;
            fragment.mCancelButton = null;
            fragment.mAddWordListLayout = null;
            // The listener is removed before the stored view is nulled, because that reference is
            // the only way back to the view once the fragment's fields are cleared.
            this.nextButtonView.setOnClickListener(null);
            this.nextButtonView = null;
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Returns the real view for id, timed between startMeasure and stopMeasure. When butterknife
     * is disabled it returns a new, unattached View, so callers get a non-null object but any
     * listener set on it never sees taps in the layout.
     */
    public static View safedk_Utils_findRequiredView(View view, int id, String fieldDescription) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            View result = Utils.findRequiredView(view, id, fieldDescription);
            stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            return result;
        }
        return new View(SafeDK.getInstance().getApplicationContext());
    }

    /**
     * Casts an already found view to Button with timing. When disabled, the result comes from
     * DexBridge.generateEmptyObject and has no link to the view argument.
     */
    public static Object safedk_Utils_castView_Button(View view, int id, String fieldDescription, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object button = Utils.castView(view, id, fieldDescription, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return button;
    }

    /**
     * Same pattern as the Button cast, producing an ImageButton for the cancel field.
     */
    public static Object safedk_Utils_castView_ImageButton(View view, int id, String fieldDescription, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageButton) DexBridge.generateEmptyObject("Landroid/widget/ImageButton;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object imageButton = Utils.castView(view, id, fieldDescription, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return imageButton;
    }

    /**
     * Combines find and cast in one ButterKnife call; used for fields that need no click handler.
     * When disabled, it returns a TextView from DexBridge.generateEmptyObject.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String fieldDescription, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object textView = Utils.findRequiredViewAsType(view, id, fieldDescription, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return textView;
    }

    /**
     * ListView version of the combined find-and-cast, used for the word list field.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ListView(View view, int id, String fieldDescription, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ListView) DexBridge.generateEmptyObject("Landroid/widget/ListView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object listView = Utils.findRequiredViewAsType(view, id, fieldDescription, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return listView;
    }
}
