/*
 * Dagger module for one referrals fragment. It hands out the view it was built with, that view's
 * host activity cast to Words2UXBaseActivity, and the injected W2ReferralsPresenter under its
 * W2ReferralsViewPresenter interface, each scoped per fragment.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

@dagger.Module
public class W2ReferralsViewDxModule {

    private W2ReferralsView view;

    public W2ReferralsViewDxModule(W2ReferralsView view) {
        this.view = view;
    }

    @Provides @PerFragment
    public W2ReferralsView provideView() {
        return view;
    }

    @Provides @PerFragment
    Words2UXBaseActivity provideActivity() {
        // The cast throws a ClassCastException if the host is any other activity type.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides @PerFragment
    W2ReferralsViewPresenter provideReferralsViewPresenter(W2ReferralsPresenter presenter) {
        return presenter;
    }

}
