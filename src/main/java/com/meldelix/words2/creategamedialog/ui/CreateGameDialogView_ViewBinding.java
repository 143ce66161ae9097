/*
 * Fills CreateGameDialogView's mTitle and mTwoButton from a view tree and clears them again on
 * unbind. The one-argument constructor uses the dialog window's decor view as the root. The
 * two-argument constructor looks each required view up by id through findRequiredTitle and
 * findRequiredTwoButton. Each helper logs, then checks DexBridge for the butterknife SDK, and
 * either returns an empty placeholder of the widget type or calls Utils.findRequiredViewAsType
 * between StartTimeStats start and stop measurements. unbind works once, because it nulls the
 * target reference first.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class CreateGameDialogView_ViewBinding implements Unbinder
{

    /**
     * The bound dialog, set to null by unbind, which is how a second unbind is detected.
     */
    private CreateGameDialogView target;

    @UiThread
    public CreateGameDialogView_ViewBinding(CreateGameDialogView target)
    {
        // The search starts at the window's decor view and covers the whole window, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateGameDialogView_ViewBinding(CreateGameDialogView target, View source)
    {
        this.target = target;

        // The description names the field in the error thrown when the id is missing or the view
        // has another type.
        target.mTitle = (Title)findRequiredTitle(source, R.id.dialog_create_game_title, "field 'mTitle'", Title.class);
        target.mTwoButton = (TwoButton)findRequiredTwoButton(source, R.id.dialog_create_game_two_button, "field 'mTwoButton'", TwoButton.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        // The target is copied to a local and the field nulled, so a repeated unbind throws
        // instead of clearing twice.
        CreateGameDialogView target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mTwoButton = null;
    }

    // Looks the view up only while the butterknife SDK is enabled, else returns an empty Title.
    public static Object findRequiredTitle(View source, int id, String description, Class type)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
        {
            // A placeholder of the widget type is returned instead of a real lookup, so the
            // caller's cast still succeeds.
            return (Title) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Title;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // The timing brackets only the lookup.
        Object view = Utils.findRequiredViewAsType(source, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }

    // Looks the view up only while the butterknife SDK is enabled, else returns an empty TwoButton.
    public static Object findRequiredTwoButton(View source, int id, String description, Class type)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
        {
            // Same pattern as findRequiredTitle, except that the placeholder is a TwoButton.
            return (TwoButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/TwoButton;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }
}
