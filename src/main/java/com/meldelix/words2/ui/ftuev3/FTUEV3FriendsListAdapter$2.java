/*
 * Toggles a row's checked state when the whole row is tapped, recounts the checks, and then copies
 * the new state onto the row's check box.
 */
package com.meldelix.words2.ui.ftuev3;

import android.view.View;

import com.meldelix.wwf2.free.FriendsListViewHolder;

final class FTUEV3FriendsListAdapter$2 implements View.OnClickListener
{
    final FTUEV3FriendsListAdapter adapter;
    final int position;
    final FriendsListViewHolder holder;
    
    FTUEV3FriendsListAdapter$2(final FTUEV3FriendsListAdapter adapter, final int position, final FriendsListViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(final View view) {
        this.adapter.checkedStates[this.position] = !this.adapter.checkedStates[this.position];
        this.adapter.updateCheckState();
        // Setting the box after the array is updated fires the row's check-change listener with
        // the value already stored, so its second recount finds the same count and sends no second
        // notification.
        this.holder.inviteCheckBox.setChecked(this.adapter.checkedStates[this.position]);
    }
}
