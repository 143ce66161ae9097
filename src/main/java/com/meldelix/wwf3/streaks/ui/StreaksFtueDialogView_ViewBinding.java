/*
 * Looks up the dialog's child views by id, stores them in the target's fields, wires the close
 * button to onCloseClicked, and undoes all of this in unbind. Every lookup goes through the static
 * helpers below. Each helper logs the call, checks whether SafeDK has ButterKnife enabled and, if
 * so, times the real ButterKnife utility call with StartTimeStats. The binding may be unbound only
 * once.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.meldelix.wwf3.R;

public class StreaksFtueDialogView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the binding as already
     * cleared.
     */
    private StreaksFtueDialogView target;
    /**
     * Kept apart from mCloseButton so unbind can still remove the listener after the target's
     * field is cleared.
     */
    private View closeButtonView;

    @UiThread
    public StreaksFtueDialogView_ViewBinding(StreaksFtueDialogView target) {
        // Uses the window's decor view as the lookup root, so the ids are found only once the
        // dialog's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StreaksFtueDialogView_ViewBinding(final StreaksFtueDialogView target, View view) {
        this.target = target;
        target.mTitle = (TextView) findRequiredTextView(view, R.id.streaks_ftue_header, "field 'mTitle'", TextView.class);
        target.mFlame = (ImageView) findRequiredImageView(view, R.id.streaks_ftue_image, "field 'mFlame'", ImageView.class);
        target.mDescription = (TextView) findRequiredTextView(view, R.id.streaks_ftue_description, "field 'mDescription'", TextView.class);
        // The button is found once as a plain View, because it serves both as the typed field and
        // as the click target. The description string names both uses for error messages.
        View view2 = findRequiredView(view, R.id.streaks_ftue_button, "field 'mCloseButton' and method 'onCloseClicked'");
        target.mCloseButton = (Button) castToButton(view2, R.id.streaks_ftue_button, "field 'mCloseButton'", Button.class);
        this.closeButtonView = view2;
        // The debouncing listener keeps rapid repeated taps from calling onCloseClicked more than
        // once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StreaksFtueDialogView target2 = this.target;
        // A second unbind finds target null and throws, so callers must unbind at most once.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so the check above catches any later call. Every bound field
        // is then reset to null to release the views.
        this.target = null;
        target2.mTitle = null;
        target2.mFlame = null;
        target2.mDescription = null;
        target2.mCloseButton = null;
        // Removing the listener drops the anonymous listener's reference to the target.
        this.closeButtonView.setOnClickListener(null);
        this.closeButtonView = null;
    }

    // The helpers below call ButterKnife only when SafeDK has it enabled and fall back to empty views otherwise.
    public static Object castToButton(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // When ButterKnife is disabled, no lookup happens. The caller gets the object that
            // DexBridge.generateEmptyObject makes for the Button type, not the view from the
            // layout.
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // castView throws, naming the who text, when the view is not an instance of cls.
        Object result = Utils.castView(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object findRequiredTextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // findRequiredViewAsType throws, naming the who text, when the id is missing or the view
        // has the wrong type.
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object findRequiredImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static View findRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The disabled path returns a new bare View on the application context. The click
            // listener set in the constructor then attaches to that detached view.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View found = Utils.findRequiredView(view, id, who);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return found;
    }
}
