/*
 * Checks that a view holder bound twice keeps the second binding's image when the first binding's
 * image arrives late. The first image is held in a subject until the second image shows, then
 * released, and the slot's bitmap is compared by identity.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Single;
import rx.subjects.PublishSubject;

/** A rewards summary page that is bound again shows the images of its new rewards. */
@RunWith(RobolectricTestRunner.class)
public class RewardsSummaryItemViewHolderTest {

    @Test
    public void aReboundPageKeepsItsNewRewardsImageWhenTheEarlierImageArrivesLate() throws Exception {
        TestProgram.join();
        RewardsSummaryItemViewHolder cell = new RewardsSummaryItemViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        // toSingle emits only once the subject completes, which is why the late image is followed
        // by onCompleted.
        PublishSubject<Bitmap> earlierImage = PublishSubject.create();
        Bitmap newImage = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        cell.bindPresenter(() -> Collections.singletonList(MysteryBoxRewardViewModel.builder().quantity(1).descriptionResId(0)
                .imageResId(0).bitmapObservable(earlierImage.toSingle()).build()));
        // Waiting for a subscriber matters: a PublishSubject drops items sent before anyone
        // subscribes, so the late image would never reach the holder.
        TestProgram.waitFor("the earlier image was never requested", earlierImage::hasObservers);
        cell.bindPresenter(() -> Collections.singletonList(MysteryBoxRewardViewModel.builder().quantity(2).descriptionResId(0)
                .imageResId(0).bitmapObservable(Single.just(newImage)).build()));
        // Both lists hold one reward, so both bindings fill the first slot.
        ImageView slot = ((OpenMysteryBoxRewardView) cell.itemView.findViewById(R.id.mystery_box_reward_0)).getImageView();
        TestProgram.waitFor("the new image never showed", () -> slot.getDrawable() instanceof BitmapDrawable);

        earlierImage.onNext(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        earlierImage.onCompleted();
        // The pause and the looper drain let any delivery of the late image finish before the
        // assert reads the slot.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(newImage, ((BitmapDrawable) slot.getDrawable()).getBitmap());
    }
}
