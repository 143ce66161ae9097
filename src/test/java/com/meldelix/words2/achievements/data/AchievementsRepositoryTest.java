/*
 * Tests that achievement definitions and the level table come back from the stubbed server and can
 * be read from local storage. A fetched achievement is summarised by its current tier: its title,
 * index, progress, combined target and reward. The stubbed replies must be registered before the
 * fetches, and the fetches must finish before the reads.
 */
package com.meldelix.words2.achievements.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The achievement definitions and the level table, fetched from the server and kept in the local tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class AchievementsRepositoryTest {

    @Test
    public void fetchedAchievementsAndLevelsAreStored() throws Exception {
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        // The program is joined before any stub or component is used, and the application cast
        // above only reads it.
        TestProgram.join();
        // One achievement has two tiers. Tier 0, target 1, is completed; tier 1, target 5, has
        // score 2. The cumulative score is 3.
        server.answer("GET /achievements", 200, "{\"achievements\":[{\"id\":41,\"type\":\"bingo\",\"category\":\"words\","
                + "\"image\":\"bingo.png\",\"priority\":2,\"cumulative_score\":3,\"updated_at\":\"2026-12-01T10:00:00Z\","
                + "\"description\":{\"en\":{\"singular\":\"Play a bingo\",\"plural\":\"Play %d bingos\"}},"
                + "\"tiers\":[{\"index\":0,\"target_score\":1,\"score\":1,\"completed_at\":\"2026-11-30T09:00:00Z\",\"title\":\"Bingo I\","
                + "\"rewards\":{\"coin_products_granted\":[{\"product_identifier\":\"wwf_xp\",\"quantity\":50}]}},"
                + "{\"index\":1,\"target_score\":5,\"score\":2,\"title\":\"Bingo II\","
                + "\"rewards\":{\"coin_products_granted\":[{\"product_identifier\":\"wwf_xp\",\"quantity\":150}]}}]}]}");
        server.answer("GET /achievements/levels", 200, "{\"levels\":[{\"level\":1,\"xp_to_next_level\":100,"
                + "\"grant\":{\"package_identifier\":\"level_1_box\"}},{\"level\":2,\"xp_to_next_level\":250,\"grant\":{}}]}");
        // The repository comes from the joined program's component graph, so it talks to the
        // stubbed server.
        AchievementsRepository achievements = W2ComponentProvider.get().provideAchievementsRepository();

        achievements.fetchAchievementDefinitions();
        // The definition fetch returns nothing to block on, so the test polls until the repository
        // reports it holds definitions. The level fetch below returns an observable, so the test
        // blocks on that instead.
        TestProgram.waitUntil(achievements::hasAchievementDefinitions);
        achievements.fetchAchievementLevels().toBlocking().single();

        // first() takes only the first list the store emits. That lets the blocking read end even
        // if the observable stays open.
        List<Achievement> stored = achievements.getAchievements().first().toBlocking().single();
        assertEquals(1, stored.size());
        Achievement bingo = stored.get(0);
        assertEquals(41L, bingo.id());
        assertEquals(AchievementCategory.WORDS, bingo.category());
        // Tier 0 is complete, so the current tier is index 1 and takes its title "Bingo II".
        assertEquals("Bingo II", bingo.title());
        assertEquals(1, bingo.currentTierIndex());
        assertEquals(2, bingo.numTiers());
        // Progress is the cumulative score 3. The asserted target of 6 equals the two tiers'
        // targets added, 1 + 5.
        assertEquals(3, bingo.progress());
        assertEquals(6, bingo.targetScore());
        // The reward is the current tier's 150, not the completed tier's 50.
        assertEquals(150L, bingo.xpReward());
        assertFalse(bingo.completed());
        assertEquals("Play a bingo", bingo.descriptionData().englishLanguageData().singularString());
        assertTrue(achievements.getAchievementsDefinitionLastFetchTime() > 0);

        AchievementLevelsDatabaseModel first = achievements.getAchievementLevel(1).toBlocking().single();
        assertEquals(100L, first.levelXPGoal());
        // Level 2's grant object is empty, so only level 1 is checked for a grant identifier.
        assertEquals("level_1_box", first.grant());
        assertEquals(250L, achievements.getAchievementLevel(2).toBlocking().single().levelXPGoal());
        assertTrue(achievements.getLevelLastFetchTime() > 0);

        // For argument 2, the achievement read back with its tiers names the second tier, "Bingo
        // II".
        assertEquals("Bingo II", achievements.getAchievementWithTiers(41L).toBlocking().single().getTitle(2));
    }
}
