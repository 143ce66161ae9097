/*
 * Sets the icon loader on an AchievementCardViewHolder. injectMembers takes a loader from the
 * provider on each call and delegates to the static setter, which writes the package-visible field
 * directly.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementCardViewHolder_MembersInjector implements MembersInjector<AchievementCardViewHolder> {
  private final Provider<AchievementImageLoader> iconLoaderProvider;

  public AchievementCardViewHolder_MembersInjector(Provider<AchievementImageLoader> iconLoaderProvider) {
    this.iconLoaderProvider = iconLoaderProvider;
  }

  public static MembersInjector<AchievementCardViewHolder> create(Provider<AchievementImageLoader> iconLoaderProvider) {
    return new AchievementCardViewHolder_MembersInjector(iconLoaderProvider);
  }

  @Override
  public void injectMembers(AchievementCardViewHolder instance) {
    // Calls get once per injection, so whether holders share one loader depends on how the
    // provider's binding is scoped.
    injectMIconLoader(instance, iconLoaderProvider.get());
  }

  public static void injectMIconLoader(AchievementCardViewHolder instance,
      AchievementImageLoader mIconLoader) {
    instance.mIconLoader = mIconLoader;
  }
}
