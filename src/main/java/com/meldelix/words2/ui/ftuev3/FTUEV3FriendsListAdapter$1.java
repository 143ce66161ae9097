/*
 * Records a row's invite check box change in the adapter's shared checkedStates array at the
 * captured position, then has the adapter recount the checks and notify its listener.
 */
package com.meldelix.words2.ui.ftuev3;

import android.widget.CompoundButton;

final class FTUEV3FriendsListAdapter$1 implements CompoundButton.OnCheckedChangeListener
{
    final FTUEV3FriendsListAdapter adapter;
    final int position;
    
    FTUEV3FriendsListAdapter$1(final FTUEV3FriendsListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        this.adapter.checkedStates[this.position] = checked;
        this.adapter.updateCheckState();
    }
}
