/*
 * Builds a rewards summary dialog over twenty rewards on a plain activity and checks how many
 * pages its pager holds. It then clicks the dialog's button and reads the page index the presenter
 * passes to its result callback.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rewards summary shows its rewards on pages of at most nine, and reports the page the player leaves it on. */
@RunWith(RobolectricTestRunner.class)
public class RewardsSummaryDialogPresenterTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void twentyRewardsMakeThreePagesAndTheButtonReportsTheFirstPage() {
        List<MysteryBoxRewardViewModel> rewards = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            // Quantities run from 1 to 20 and the resource ids are zero; only the number of
            // rewards matters for paging.
            rewards.add(MysteryBoxRewardViewModel.builder().quantity(i).descriptionResId(0).imageResId(0)
                    .displayName("reward " + i).build());
        }
        List<Integer> results = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // show must report true. results::add collects every page index the callback reports.
        assertTrue(new RewardsSummaryDialogPresenter(new RewardsSummaryItemPresenterFactory(), rewards, results::add,
                R.color.black_80).show(activity));
        ShadowLooper.idleMainLooper();
        RewardsSummaryDialogView dialog = (RewardsSummaryDialogView) ShadowDialog.getLatestDialog();
        // The adapter counts pages, not rewards: at nine per page, 20 rewards fill 9, 9 and 2,
        // which makes three pages.
        assertEquals(3, dialog.getRecyclerView().getAdapter().getItemCount());

        dialog.findViewById(R.id.rewards_summary_dialog_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        // No page was turned, so the button reports page 0, the first, exactly once.
        assertEquals(Integer.valueOf(0), results.get(0));
    }
}
