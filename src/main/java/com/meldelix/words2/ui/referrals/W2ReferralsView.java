/*
 * View contract the referrals presenter calls to close the hosting activity.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.presenter.FragmentView;

public interface W2ReferralsView extends FragmentView {
    void finishActivity();
}
