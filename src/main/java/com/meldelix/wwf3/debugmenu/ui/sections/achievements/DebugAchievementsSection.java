/*
 * Groups the achievement debug buttons into one debug-menu section. Dagger injects twelve
 * presenters through the constructor, which only stores them. setupSectionPresenters then puts
 * them into the inherited presenters list in a fixed order. getSectionType and getSectionName
 * identify the section as ACHIEVEMENTS and give a string resource for its title. The list is built
 * only when setupSectionPresenters runs, not in the constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugAchievementsSection extends DebugMenuSection {
    private DebugShowAchievementsListPresenter showAchievementsListPresenter;
    private DebugAchievementsGameslistFtuePresenter gameslistFtuePresenter;
    private DebugAchievementFirstVisitFtuePresenter firstVisitFtuePresenter;
    private DebugShowAchievementCompletedScreenPresenter showCompletedScreenPresenter;
    private DebugAchievementLevelupPresenter levelupPresenter;
    private DebugAchievementCompletedFtuePresenter completedFtuePresenter;
    private DebugAchievementBookDetailPresenter bookDetailPresenter;
    private DebugAchievementTiersCarouselDialogPresenter tiersCarouselDialogPresenter;
    private DebugShowAchievementsMapPresenter showAchievementsMapPresenter;
    private DebugAchievementAvatarPresenter avatarPresenter;
    /**
     * These two are final while the other presenter fields are not; all twelve are set once in the
     * constructor and never reassigned here.
     */
    private final DebugFetchAchievementDefinitionsPresenter fetchDefinitionsPresenter;
    private final DebugFetchAchievementProgressPresenter fetchProgressPresenter;

    /**
     * Parameter order here differs from the order used in setupSectionPresenters; only the latter
     * decides the order of the list.
     */
    @Inject
    DebugAchievementsSection(DebugShowAchievementsListPresenter showAchievementsListPresenter,
                             DebugShowAchievementCompletedScreenPresenter showCompletedScreenPresenter,
                             DebugAchievementsGameslistFtuePresenter gameslistFtuePresenter,
                             DebugAchievementFirstVisitFtuePresenter firstVisitFtuePresenter,
                             DebugAchievementLevelupPresenter levelupPresenter,
                             DebugAchievementCompletedFtuePresenter completedFtuePresenter,
                             DebugAchievementBookDetailPresenter bookDetailPresenter,
                             DebugAchievementTiersCarouselDialogPresenter tiersCarouselDialogPresenter,
                             DebugShowAchievementsMapPresenter showAchievementsMapPresenter,
                             DebugAchievementAvatarPresenter avatarPresenter,
                             DebugFetchAchievementDefinitionsPresenter fetchDefinitionsPresenter,
                             DebugFetchAchievementProgressPresenter fetchProgressPresenter) {
        this.showAchievementsListPresenter = showAchievementsListPresenter;
        this.gameslistFtuePresenter = gameslistFtuePresenter;
        this.firstVisitFtuePresenter = firstVisitFtuePresenter;
        this.showCompletedScreenPresenter = showCompletedScreenPresenter;
        this.levelupPresenter = levelupPresenter;
        this.completedFtuePresenter = completedFtuePresenter;
        this.bookDetailPresenter = bookDetailPresenter;
        this.tiersCarouselDialogPresenter = tiersCarouselDialogPresenter;
        this.showAchievementsMapPresenter = showAchievementsMapPresenter;
        this.avatarPresenter = avatarPresenter;
        this.fetchDefinitionsPresenter = fetchDefinitionsPresenter;
        this.fetchProgressPresenter = fetchProgressPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list is created on each call, so calling this again replaces the previous entries
        // instead of appending duplicates.
        presenters = new ArrayList<>();
        presenters.add(showAchievementsListPresenter);
        // The map presenter is added second even though it is the ninth constructor parameter.
        presenters.add(showAchievementsMapPresenter);
        presenters.add(showCompletedScreenPresenter);
        presenters.add(gameslistFtuePresenter);
        presenters.add(firstVisitFtuePresenter);
        presenters.add(levelupPresenter);
        presenters.add(completedFtuePresenter);
        presenters.add(bookDetailPresenter);
        presenters.add(tiersCarouselDialogPresenter);
        // The last three entries are the avatar button, then fetching definitions, then fetching
        // progress.
        presenters.add(avatarPresenter);
        presenters.add(fetchDefinitionsPresenter);
        presenters.add(fetchProgressPresenter);
    }

    @Override
    public SectionType getSectionType() {
        // Fixed value; this section always reports ACHIEVEMENTS.
        return SectionType.ACHIEVEMENTS;
    }

    @Override
    public int getSectionName() {
        // Returns the string resource id rather than resolved text.
        return R.string.debug_achievements_section_name;
    }
}
