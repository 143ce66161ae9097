/*
 * Dagger module for one opponent profile screen. It keeps the view and opponent id passed to its
 * constructor and offers them to the object graph, along with the hosting activity, several layout
 * flags and fixed bindings. Most flags are read from the activity's boolean resources each time
 * they are provided, so the view must already have an activity. The language flag reads the
 * default locale at that moment.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;

@dagger.Module
public class TheirProfileViewDxModule {
    private TheirProfileView view;
    private long opponentUserId;

    public TheirProfileViewDxModule(TheirProfileView view, long opponentUserId) {
        this.view = view;
        this.opponentUserId = opponentUserId;
    }

    @Provides
    TheirProfileView provideTheirProfileView() {
        return view;
    }

    @PerFragment
    @Provides
    Words2UXBaseActivity provideActivity() {
        // Throws ClassCastException if the host activity is not a Words2UXBaseActivity. The
        // PerFragment scope means it is read once per scoped component.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Named("opponent_user_id")
    @Provides
    public long provideOpponentUserId() {
        return opponentUserId;
    }

    @Named("spacer_between_head_to_head_sections")
    @Provides
    public boolean provideSpacerBetweenHeadToHeadSections() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_one_head_to_head_section);
    }

    @Named("is_current_language_english")
    @Provides
    public boolean provideIsCurrentLanguageEnglish() {
        // Only language codes are compared, so any English locale, such as en_GB, gives true.
        return Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage());
    }

    @Named("use_spacer")
    @Provides
    public boolean provideUseSpacer() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_use_spacer);
    }

    @Named("use_footer")
    @Provides
    public boolean provideUseFooter() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_use_footer);
    }

    @Named("show_offline_dialog")
    @Provides
    public boolean providesShowOfflineDialog() {
        return view.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
    }

    @Named("main_recycler_view_adapter")
    @PerFragment
    @Provides
    public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter adapter) {
        // Pass-through binding that offers the injected adapter under the
        // main_recycler_view_adapter name. In the same way, providePresenter binds the interface
        // to W2TheirProfileViewPresenter.
        return adapter;
    }

    @PerFragment
    @Provides
    public TheirProfileViewPresenter providePresenter(W2TheirProfileViewPresenter presenter) {
        return presenter;
    }

    @Named("span_size")
    @Provides
    public int provideSpanSize() {
        return 4;
    }

}
