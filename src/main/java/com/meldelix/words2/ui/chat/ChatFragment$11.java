/*
 * Click handler for the delete button of a dialog: it opens the delete confirmation for the
 * captured views and panel data, sets unusedFlag, and counts the click.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;
import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$11 implements DialogInterface.OnClickListener {
    final View clickedView;
    final View draggedView;
    final ChatFragment$ChatPanelData panelData;
    final boolean refreshList;
    final ChatFragment fragment;

    ChatFragment$11(final ChatFragment fragment, final View clickedView, final View draggedView, final ChatFragment$ChatPanelData panelData, final boolean refreshList) {
        super();
        this.fragment = fragment;
        this.clickedView = clickedView;
        this.draggedView = draggedView;
        this.panelData = panelData;
        this.refreshList = refreshList;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.fragment.showDeleteConfirmation(this.clickedView, this.draggedView, this.panelData, this.refreshList);
        // ChatFragment$13 and $16 skip their reset and dismiss count while unusedFlag is true,
        // then clear it. Setting it here marks the coming dismissal as caused by this button.
        this.fragment.unusedFlag = true;
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "click");
    }

}
