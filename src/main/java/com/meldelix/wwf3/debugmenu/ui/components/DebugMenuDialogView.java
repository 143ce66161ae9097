/*
 * Builds the dialog window from debug_menu_dialog and binds its title, text field and buttons.
 * buildObjectGraph asks W3ComponentProvider for a DebugMenuDialogDxComponent built around this
 * view and its data, and uses it to inject this view's members. The view forwards clicks and
 * editor actions to mPresenter, and the presenter calls back into setTitle, setHint, setText and
 * getText.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.meldelix.words.R;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.W3ComponentProvider;

/**
 * The debug menu's one-line text dialog: a title, a text field and two buttons.
 */
public class DebugMenuDialogView extends BaseDialogView<DebugMenuDialogPresenter, DebugMenuDialogPresenterData, String> {

    @BindView(R.id.debug_dialog_title)
    TextView mTitle;

    @BindView(R.id.debug_dialog_edittext)
    EditText mEditText;

    @BindView(R.id.button_confirmation_dialog_negative)
    Button mNegativeButton;

    @BindView(R.id.button_confirmation_dialog_positive)
    Button mPositiveButton;

    public static DebugMenuDialogView create(Activity activity, DebugMenuDialogPresenterData presenterData) {
        return new DebugMenuDialogView(activity, presenterData);
    }

    public DebugMenuDialogView(Activity activity, DebugMenuDialogPresenterData presenterData) {
        super(activity, presenterData);
    }

    @Override
    protected void buildObjectGraph() {
        // A new module is made on each call, holding this view and presenterData, so whatever is
        // injected is tied to this one dialog.
        W3ComponentProvider.get()
                .provideDebugMenuDialogDxComponent(new DebugMenuDialogDxModule(this, presenterData))
                .inject(this);
    }

    @Override
    protected void init() {
        super.init();

        // The layout must be set before binding, because the binding looks views up in the
        // window's decor view.
        setContentView(R.layout.debug_menu_dialog);

        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setText(String text) {
        mEditText.setText(text);
        // Moves the cursor to the end of the new text, so typing appends. For "abc" the selection
        // is set to 3.
        mEditText.setSelection(mEditText.getText().length());
    }

    public String getText() {
        // Copies the field's text as it stands at the moment of the call, so later edits don't
        // change the returned String.
        return mEditText.getText().toString();
    }

    @OnEditorAction(R.id.debug_dialog_edittext)
    boolean onEdit(int actionId) {
        return mPresenter.onEdit(actionId);
    }

    @OnClick(R.id.button_confirmation_dialog_negative)
    void onNegativeButtonClicked() {
        mPresenter.onNegativeButtonClicked();
    }

    @OnClick(R.id.button_confirmation_dialog_positive)
    void onPositiveButtonClicked() {
        mPresenter.onPositiveButtonClicked();
    }
}
