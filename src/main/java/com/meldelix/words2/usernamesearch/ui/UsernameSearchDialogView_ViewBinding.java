/*
 * Wires the dialog's views to its fields and handlers. The constructor finds each required view by
 * ID under the source view, casts it, stores it in the dialog's field, and attaches listeners that
 * call onEdit, onNegativeButtonClicked and onPositiveButtonClicked. It keeps the dialog and the
 * three listened views so that unbind can clear the fields and detach the listeners once. The
 * static helpers at the end wrap ButterKnife's Utils lookups and casts between timing calls, after
 * checking whether the library is enabled.
 */
package com.meldelix.words2.usernamesearch.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class UsernameSearchDialogView_ViewBinding implements Unbinder {
  private UsernameSearchDialogView target;

  private View editTextSearchView;

  private View negativeButtonView;

  private View positiveButtonView;

  @UiThread
  public UsernameSearchDialogView_ViewBinding(final UsernameSearchDialogView target) {
    // With no source given, lookups start at the window's decor view, which contains the inflated
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsernameSearchDialogView_ViewBinding(final UsernameSearchDialogView target,
      final View source) {
    this.target = target;

    View view;
    // Each description string names the field or method, and appears in the error the lookup
    // raises when the ID is missing or has the wrong type.
    target.mTitle = (TextView) findRequiredTextView(source, R.id.textview_confirmation_dialog_title, "field 'mTitle'", TextView.class);
    view = findRequiredView(source, R.id.edittext_confirmation_dialog_input, "field 'mEditTextSearch' and method 'onEdit'");
    target.mEditTextSearch = (EditText) castToEditText(view, R.id.edittext_confirmation_dialog_input, "field 'mEditTextSearch'", EditText.class);
    editTextSearchView = view;
    // Guarded by instanceof because the editor-action setter exists only on TextView. It returns
    // onEdit's result, which is always false.
    if (view instanceof TextView) ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEdit(p0, p1, p2);
      }
    });
    view = findRequiredView(source, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton' and method 'onNegativeButtonClicked'");
    target.mNegativeButton = (Button) castToButton(view, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClicked();
      }
    });
    view = findRequiredView(source, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton' and method 'onPositiveButtonClicked'");
    target.mPositiveButton = (Button) castToButton(view, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClicked();
      }
    });
    // Stored as a plain View with no cast, since the field is typed View.
    target.mProgressSearching = findRequiredView(source, R.id.progressbar_username_searching, "field 'mProgressSearching'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsernameSearchDialogView target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditTextSearch = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
    target.mProgressSearching = null;

    // Detaching the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    if (editTextSearchView instanceof TextView) ((TextView) editTextSearchView).setOnEditorActionListener(null);
    editTextSearchView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }

    /**
     * When the library is disabled, this returns an empty EditText from
     * DexBridge.generateEmptyObject, which is not part of the layout. Otherwise Utils.castView
     * does the cast, timed between startMeasure and stopMeasure.
     */
    public static Object castToEditText(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (EditText) DexBridge.generateEmptyObject("Landroid/widget/EditText;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Same flow as castToEditText, but with an empty Button object on the disabled path.
     */
    public static Object castToButton(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * findRequiredViewAsType does the lookup and the cast in one step. It is used for mTitle,
     * where no listener needs the raw view.
     */
    public static Object findRequiredTextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * The disabled path builds a new View on the application context. Listeners set on it in the
     * constructor never fire, because it is not in the dialog's layout.
     */
    public static View findRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
