/*
 * Binds the five child views of a DictionaryHighestScoreWidget.AddWordEntryHolder from an inflated
 * view, and clears them again. The constructor looks up each view by resource id through one of
 * three static finders. Each finder logs the call and returns DexBridge's empty object of the
 * matching widget type when SafeDK reports butterknife disabled; otherwise it times ButterKnife's
 * Utils.findRequiredViewAsType with StartTimeStats. unbind nulls every bound field and the stored
 * holder, so each binding can be cleared once.
 */
package com.meldelix.wwf3.dictionary.ui;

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
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class DictionaryHighestScoreWidget$AddWordEntryHolder_ViewBinding implements Unbinder
{
    /**
     * Holder whose fields this binding fills; unbind sets it to null, and a null value marks the
     * binding as already cleared.
     */
    private DictionaryHighestScoreWidget.AddWordEntryHolder target;

    @UiThread
    public DictionaryHighestScoreWidget$AddWordEntryHolder_ViewBinding(DictionaryHighestScoreWidget.AddWordEntryHolder target, View source)
    {
        this.target = target;

        // The third argument names the field in the exception ButterKnife raises when the id is
        // missing from source or the view has the wrong class.
        target.mHighestScoreName = (TextView) findRequiredTextView(source, R.id.dictionary_highest_scoring_name, "field 'mHighestScoreName'", TextView.class);
        // The avatar goes through its own finder so that on the disabled path the empty object is
        // an AvatarView, which the cast on this line needs.
        target.mProfileImage = (AvatarView) findRequiredAvatarView(source, R.id.dictionary_highest_scoring_avatarview, "field 'mProfileImage'", AvatarView.class);
        target.mHighestScoringWord = (ImageView) findRequiredImageView(source, R.id.dictionary_highest_scoring_word, "field 'mHighestScoringWord'", ImageView.class);
        target.mAvatarTextViewLetter = (TextView) findRequiredTextView(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mAvatarTextViewLetter'", TextView.class);
        target.mHighestScoringFooter = (TextView) findRequiredTextView(source, R.id.dictionary_highest_scoring_footer, "field 'mHighestScoringFooter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DictionaryHighestScoreWidget.AddWordEntryHolder target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding counts as released even if a
        // later step throws.
        this.target = null;

        target.mHighestScoreName = null;
        target.mProfileImage = null;
        target.mHighestScoringWord = null;
        target.mAvatarTextViewLetter = null;
        target.mHighestScoringFooter = null;
    }

    /**
     * Wraps the lookup in a SafeDK gate and a start/stop timing pair keyed by the ButterKnife
     * method signature. On the disabled path no lookup runs and source is never read.
     */
    public static Object findRequiredTextView(View source, int id, String who, Class cls)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // SafeDK instrumentation: an empty view stands in when ButterKnife is disabled
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        // The same signature string is passed to startMeasure and stopMeasure so the two calls
        // pair up in StartTimeStats.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }

    /**
     * Same gate-and-measure path as findRequiredTextView, but the disabled path yields an empty
     * ImageView.
     */
    public static Object findRequiredImageView(View source, int id, String who, Class cls)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }

    /**
     * Same path again; the disabled result is an empty AvatarView, the type the holder's
     * mProfileImage field requires.
     */
    public static Object findRequiredAvatarView(View source, int id, String who, Class cls)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }
}
