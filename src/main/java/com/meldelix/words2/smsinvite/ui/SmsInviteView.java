/*
 * Lets the invite presenter drive the picker screen. It reads the invite kind and tracking phylum
 * the activity took from its intent. It switches between the loading, contact list and empty views
 * and updates single contact cells. It also sets the send button and search controls and closes
 * the screen.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;
import java.util.List;

/**
 * What the presenter asks of its fragment.
 */
public interface SmsInviteView extends FragmentView {
    SmsInviteActivity.SEND_TYPE getSendType();

    void dismissLoadingSpinner();

    void showContactListView(List<RecyclerViewPresenter> contactDataList);

    void showNoContactsView();

    void disableSendButton();

    void showLoadingSpinner();

    void enableSendButton(int count);

    void clearSearchText();

    void updateSmsInviteContactCell(SmsInviteContactPresenter presenter);

    String getTrackingPhylum();

    void hideSearchCancelButton();

    void showSearchCancelButton();

    void finishActivity();
}
