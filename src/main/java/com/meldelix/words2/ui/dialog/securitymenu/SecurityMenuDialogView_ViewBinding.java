/*
 * Binding class in ButterKnife's generated form for SecurityMenuDialogView. Its constructor looks
 * up each widget in the inflated source. It assigns the widget to the view's field and attaches
 * debounced click listeners that call the view's handler methods. Required lookups fail with the
 * quoted field or method name when the layout lacks the id. The divider uses a plain lookup and
 * may be null. unbind undoes every assignment and listener, and it can run only once.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SecurityMenuDialogView_ViewBinding<T extends SecurityMenuDialogView> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * The clicked views are kept, including the cancel button, which has no field on the target,
     * so unbind can detach their listeners.
     */
    private View clearConversationView;
    private View reportUserView;
    private View blockUserView;
    private View cancelView;

    @UiThread
    public SecurityMenuDialogView_ViewBinding(final T target, View source) {
        this.target = target;
        target.mMessageTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.textview_security_menu_dialog_message, "field 'mMessageTextView'", TextView.class);
        // Optional: a layout without this id leaves the field null instead of failing.
        target.mClearConversationDivider = source.findViewById(R.id.divider_clear_conversation);
        // One lookup serves both the field and the click handler, so the description names both
        // for the failure message.
        View view = Utils.findRequiredView(source, R.id.button_security_menu_dialog_clear_conversation, "field 'mClearConversation' and method 'onClearConversationSelected'");
        target.mClearConversation = (Button) Utils.castView(view, R.id.button_security_menu_dialog_clear_conversation, "field 'mClearConversation'", Button.class);
        this.clearConversationView = view;
        // The debounced listener keeps a fast repeat tap from calling the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClearConversationSelected();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.button_security_menu_dialog_report, "field 'mReportUser' and method 'onReportUserSelected'");
        target.mReportUser = (Button) Utils.castView(view2, R.id.button_security_menu_dialog_report, "field 'mReportUser'", Button.class);
        this.reportUserView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onReportUserSelected();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.button_security_menu_dialog_block, "field 'mBlockUser' and method 'onBlockUserSelected'");
        target.mBlockUser = (Button) Utils.castView(view3, R.id.button_security_menu_dialog_block, "field 'mBlockUser'", Button.class);
        this.blockUserView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onBlockUserSelected();
            }
        });
        // Bound for the presenter to toggle, with no click listener attached.
        target.mProgress = Utils.findRequiredView(source, R.id.security_menu_dialog_progress, "field 'mProgress'");
        // The cancel button is never stored on the target. Only its listener is attached, calling
        // onNegativeButtonPressed.
        this.cancelView = Utils.findRequiredView(source, R.id.button_security_menu_dialog_cancel, "method 'onNegativeButtonPressed'");
        this.cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onNegativeButtonPressed();
            }
        });
    }

    /**
     * Clears the target's fields and then detaches the four click listeners. target is cleared
     * last, so a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mMessageTextView = null;
        t.mClearConversationDivider = null;
        t.mClearConversation = null;
        t.mReportUser = null;
        t.mBlockUser = null;
        t.mProgress = null;
        this.clearConversationView.setOnClickListener(null);
        this.clearConversationView = null;
        this.reportUserView.setOnClickListener(null);
        this.reportUserView = null;
        this.blockUserView.setOnClickListener(null);
        this.blockUserView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.target = null;
    }
}
