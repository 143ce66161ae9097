package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.Module;
import dagger.Provides;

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
		// The host activity must extend Words2UXBaseActivity, otherwise this cast throws
		// ClassCastException.
		return (Words2UXBaseActivity) badgeCaseView.getActivity();
	}

	/**
	 * One adapter for the whole component, the same instance for every injection from it.
	 */
	@Provides @Singleton
	public RecyclerViewAdapter provideRecyclerViewAdapter() {
		return new RecyclerViewAdapter();
	}
}
