/*
 * Shows a dialog where the player types a username and submits it, passing button presses and the
 * keyboard search action to an injected presenter. buildObjectGraph builds a Dagger component from
 * this view and presenterData and injects it. onCreate inflates the layout, binds the annotated
 * fields through bindViews, sets the texts, and keeps Play disabled until the input holds at least
 * one character. showSearchProgress and hideSearchProgress lock and unlock the input and both
 * buttons while a progress view is shown. The bound views and mPresenter are shared state that the
 * handlers rely on.
 */
package com.meldelix.words2.usernamesearch.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class UsernameSearchDialogView extends BaseDialogView<UsernameSearchDialogPresenter, UserNameSearchDialogPresenterData, Void> {

    @BindView(R.id.textview_confirmation_dialog_title)
    TextView mTitle;

    @BindView(R.id.edittext_confirmation_dialog_input)
    EditText mEditTextSearch;

    @BindView(R.id.button_confirmation_dialog_negative)
    Button mNegativeButton;

    @BindView(R.id.button_confirmation_dialog_positive)
    Button mPositiveButton;

    @BindView(R.id.progressbar_username_searching)
    View mProgressSearching;

    public static UsernameSearchDialogView create(final Activity activity, final UserNameSearchDialogPresenterData data) {
        return new UsernameSearchDialogView(activity, data);
    }

    private UsernameSearchDialogView(final Activity activity, final UserNameSearchDialogPresenterData data) {
        super(activity, data);
    }

    @Override
    public void buildObjectGraph() {
        // Builds a component from a module that carries this view and presenterData, then injects
        // this view, which fills mPresenter and the lifecycle fields through the members injector.
        W2ComponentProvider.get()
                .newUserNameSearchDxComponent(new UserNameSearchDxModule(this, presenterData))
                .inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        // Keeps the soft keyboard shown whenever the window takes focus, and leaves the layout as
        // it is instead of resizing or panning it when the keyboard opens. This replaces any soft
        // input mode the base call set.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_username_search);
        // Must come after setContentView, because the binding looks up the view IDs inside the
        // inflated layout.
        bindViews(this);
        mTitle.setText(R.string.create_username_enter);
        mNegativeButton.setText(R.string.creategame_cancel);
        mPositiveButton.setText(R.string.dialog_play);
        // Starts disabled because the field starts empty; the watcher below enables it once text
        // is present.
        mPositiveButton.setEnabled(false);

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Follows the current text on every change: typing "a" enables Play, and deleting
                // it back to "" disables it again. Text made only of spaces counts as non-empty.
                mPositiveButton.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
    }

    @OnClick(R.id.button_confirmation_dialog_negative)
    void onNegativeButtonClicked() {
        // The presenter is told first, then cancel() dismisses the dialog, so the presenter sees
        // the cancel before the window goes away.
        mPresenter.onCancelClicked();
        cancel();
    }

    @OnClick(R.id.button_confirmation_dialog_positive)
    void onPositiveButtonClicked() {
        final String text = mEditTextSearch.getText().toString();
        // Sends the raw, untrimmed text. The button is enabled only while the text is non-empty,
        // so at least one character arrives here.
        mPresenter.onPositiveButtonClicked(text);
    }

    @OnEditorAction(R.id.edittext_confirmation_dialog_input)
    boolean onEdit(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action submits; other actions and enter-key events fall
        // through untouched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final String text = mEditTextSearch.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                // Uses onInputSubmitted rather than the button's handler, and skips empty text,
                // matching the rule that keeps Play disabled.
                mPresenter.onInputSubmitted(text);
            }
        }

        // Returning false leaves the action unconsumed, so the framework's default handling for it
        // still runs.
        return false;
    }

    void showSearchProgress() {
        // Blocks edits, and makes both buttons unclickable so no second submit or cancel happens
        // while progress shows. setClickable leaves Play's enabled look unchanged.
        mEditTextSearch.setEnabled(false);
        mPositiveButton.setClickable(false);
        mNegativeButton.setClickable(false);
        mProgressSearching.setVisibility(View.VISIBLE);
    }

    void hideSearchProgress() {
        mEditTextSearch.setEnabled(true);
        mPositiveButton.setClickable(true);
        mNegativeButton.setClickable(true);
        // INVISIBLE rather than GONE keeps the progress view's space in the layout, so the dialog
        // keeps its size.
        mProgressSearching.setVisibility(View.INVISIBLE);
    }

    public void showSoftKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with no extra flags. The field must hold focus for the
        // request to take effect.
        mgr.showSoftInput(mEditTextSearch, 0);
    }

    public void hideSoftKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the keyboard closes whichever view in this window has
        // focus.
        mgr.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), 0);
    }

    String getResourceString(int resourceId) {
        // Resolves the ID against the dialog's own context.
        return getContext().getString(resourceId);
    }

    // ButterKnife binding guarded and timed by SafeDK; returns null when the SDK is disabled
    public static Unbinder bindViews(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
