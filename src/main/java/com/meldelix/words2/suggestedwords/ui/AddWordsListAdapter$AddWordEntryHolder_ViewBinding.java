/*
 * Fills the two view fields of an AddWordsListAdapter.AddWordEntryHolder from a list row view and
 * clears them again on unbind. Both lookups go through static wrappers that log the call. When
 * DexBridge reports the butterknife SDK enabled, the wrappers time the ButterKnife Utils call;
 * otherwise they return an object from DexBridge.generateEmptyObject.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class AddWordsListAdapter$AddWordEntryHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private AddWordsListAdapter.AddWordEntryHolder target;

    /**
     * Expects source to contain the row's text button and checkmark ids; with the SDK enabled, a
     * missing id makes the required lookup throw.
     */
    @UiThread
    public AddWordsListAdapter$AddWordEntryHolder_ViewBinding(AddWordsListAdapter.AddWordEntryHolder target, View source) {
        this.target = target;
        target.mWordTextButton = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.entry_add_word_text_button, "field 'mWordTextButton'", TextView.class);
        target.mCheckmark = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.entry_add_word_selected_checkmark, "field 'mCheckmark'", ImageView.class);
    }

    /**
     * Nulls both holder fields; a second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddWordsListAdapter.AddWordEntryHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mWordTextButton = null;
            target.mCheckmark = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * When enabled, times Utils.findRequiredViewAsType for the text field; otherwise it returns a
     * TextView that is not part of source.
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
     * ImageView version of the same wrapper, used for the checkmark.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String fieldDescription, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object imageView = Utils.findRequiredViewAsType(view, id, fieldDescription, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return imageView;
    }
}
