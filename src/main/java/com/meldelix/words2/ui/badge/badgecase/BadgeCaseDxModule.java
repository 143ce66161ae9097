/*
 * Supplies Dagger with the badge case screen's dependencies, all derived from the one
 * BadgeCaseView passed to the constructor. It returns that view itself and its activity cast to
 * Words2UXBaseActivity, builds a new RecyclerViewAdapter, and gives fixed grid settings plus an
 * offline-dialog flag read from a boolean resource.
 */
package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.words2.badge.ui.BadgeCaseView;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.Module;
import dagger.Provides;

import com.meldelix.wwf2.free.R;

import javax.inject.Named;

import javax.inject.Singleton;

@Module
@Singleton
public class BadgeCaseDxModule {
	private final BadgeCaseView badgeCaseView;

	public BadgeCaseDxModule(BadgeCaseView badgeCaseView) {
		this.badgeCaseView = badgeCaseView;
	}

	@Provides @Singleton
	public BadgeCaseView provideBadgeCaseView() {
		return badgeCaseView;
	}

	@Provides @Singleton
	public Words2UXBaseActivity provideActivity() {
		// Throws ClassCastException if the view's activity is not a Words2UXBaseActivity.
		return (Words2UXBaseActivity) badgeCaseView.getActivity();
	}

	@Provides @Singleton
	public RecyclerViewAdapter provideRecyclerViewAdapter() {
		return new RecyclerViewAdapter();
	}

	/**
	 * Columns of the badge case grid, and how many of them one badge takes.
	 */
	@Provides @Named("span_size")
	public int provideSpanSize() {
		return 4;
	}

	/**
	 * Paired with a span_size of 4, a span of 1 leaves room for four badges in one grid row.
	 */
	@Provides @Named("badge_span_size")
	public int provideBadgeSpanSize() {
		return 1;
	}

	@Provides @Named("should_show_badge_type")
	public boolean shouldShowBadgeType() {
		return true;
	}

	@Provides @Named("show_offline_dialog")
	public boolean providesShowOfflineDialog() {
		// Not scoped, so the resource is read again on each injection.
		return badgeCaseView.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
	}
}
