package com.meldelix.wfframework.ui.common;

import android.view.View;

/**
 * A tap on the tablet help view outside its page closes the help's host.
 */
final class HelpTabletViewClickListener implements View.OnClickListener {
    private final HelpTabletView view;

    HelpTabletViewClickListener(HelpTabletView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ((HelpCloseListener)view.getContext()).onClose();
    }
}
