/*
 * Checks two ways the special reward fragment copes with loads that finish late. In the first, the
 * player taps to skip and the background loads after the tap. In the second, the progress loads
 * only after the activity has gone to the background and come back. Each test hosts the fragment
 * in QueueActivity and fills its data before adding the fragment, because the fragment reads its
 * view model through getFragmentData. Each pending load is a PublishSubject turned into a Single,
 * so the test decides when it finishes.
 */
package com.meldelix.wwf3.mysterybox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieComposition;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$ProgressCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.Single;
import rx.subjects.PublishSubject;

/** A special reward that the player skips with a tap moves on once, whatever loads after the tap. */
@RunWith(RobolectricTestRunner.class)
public class SpecialRewardFragmentTest {

    /** The mystery box screen's part that this fragment talks to: it hands out the reward and counts the moves on. */
    public static class QueueActivity extends FragmentActivity implements OpenMysteryBoxPresenter.FragmentQueueManager {
        /**
         * Set by each test before the fragment is added, and handed to the fragment unchanged by
         * getFragmentData.
         */
        RewardFragment.FragmentData data;
        /**
         * Counts showNext calls: the skip test expects exactly 1, so a second move on caused by a
         * late load would show as 2.
         */
        int shownNext;

        @Override public void add(RewardFragment fragment) { }
        @Override public void showNext() { shownNext++; }
        @Override public RewardFragment.FragmentData getFragmentData() { return data; }
    }

    @Test
    public void aBackgroundThatLoadsAfterASkipTapIsDropped() throws Exception {
        TestProgram.join();
        // A Single made from a PublishSubject emits only when the subject completes after one
        // item, so the background stays pending until the onNext and onCompleted below.
        PublishSubject<LottieComposition> background = PublishSubject.create();
        QueueActivity activity = Robolectric.buildActivity(QueueActivity.class).setup().get();
        activity.data = RewardFragment.FragmentData.builder().isDailyLoginBonus(false).specialRewardViewModel(
                SpecialRewardViewModel.builder().productId("coin").displayName("Coins").description("").quantity(10).scoreToWin(100)
                        .bitmapObservable(Single.just(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
                        .backgroundLottieObservable(background.toSingle())
                        .progressBarViewDataObservable(Single.just(W3EventProgressBarViewData.builder().fillColor(0).backgroundColor(0)
                                .progressBarRightMarginDp(0).subtext("").progress(0.5f)
                                .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.INSIDE)
                                .progressCounterIcon(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                                .showSegments(false).showMysteryBoxes(false).levels(Collections.emptyList()).build()))
                        .build()).build();
        SpecialRewardFragment fragment = new SpecialRewardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The supplier yields true once the fragment has subscribed to the background and null
        // before that, so a non-null result means the load has started and is still pending.
        assertTrue("the background was never asked for", TestProgram.waitSecondsFor(() -> background.hasObservers() ? true : null) != null);

        // The skip tap comes while the background is still loading.
        fragment.getView().findViewById(R.id.animation_overlay).performClick();
        List<Throwable> crashes = new ArrayList<>();
        // Kept so the finally block can put it back; otherwise the collecting handler would stay
        // on this thread for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // other tests' programs may still answer on this thread: the crashes of the reward count
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> {
            // Only crashes whose cause has a stack frame in SpecialRewardFragment are collected,
            // and because the name check is a prefix match this includes classes nested in it.
            if (crash.getCause() != null && Arrays.stream(crash.getCause().getStackTrace())
                    .anyMatch(frame -> frame.getClassName().startsWith(SpecialRewardFragment.class.getName()))) {
                crashes.add(crash.getCause());
            }
        });
        try {
            // Emitting and then completing lets the Single deliver the background after the tap
            // has already been handled.
            background.onNext(new LottieComposition());
            background.onCompleted();
            TestProgram.settle(3);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }

        assertEquals(Collections.emptyList(), crashes);
        // Both checks must hold: nothing from the fragment crashed, and the late background did
        // not repeat the tap's single move on.
        assertEquals(1, activity.shownNext);
    }

    @Test
    public void aRewardBroughtBackFromTheBackgroundLoadsItsImageOnce() throws Exception {
        TestProgram.join();
        PublishSubject<W3EventProgressBarViewData> progress = PublishSubject.create();
        // Single.fromCallable runs its callable again on every subscription, so this counts how
        // many times the image is loaded.
        AtomicInteger loads = new AtomicInteger();
        ActivityController<QueueActivity> controller = Robolectric.buildActivity(QueueActivity.class).setup();
        // In this view model the background never completes and the progress is held back, so only
        // the image can finish before the activity goes to the background.
        controller.get().data = RewardFragment.FragmentData.builder().isDailyLoginBonus(false).specialRewardViewModel(
                SpecialRewardViewModel.builder().productId("coin").displayName("Coins").description("").quantity(10).scoreToWin(100)
                        .bitmapObservable(Single.fromCallable(() -> {
                            loads.incrementAndGet();
                            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }))
                        .backgroundLottieObservable(PublishSubject.<LottieComposition>create().toSingle())
                        .progressBarViewDataObservable(progress.toSingle())
                        .build()).build();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SpecialRewardFragment()).commitNow();
        assertTrue("the progress was never asked for", TestProgram.waitSecondsFor(() -> progress.hasObservers() ? true : null) != null);

        // Takes the activity into the background and back while the progress is still pending.
        controller.pause().stop().restart().start().resume();
        TestProgram.settle(3);
        // The progress is released only after the activity has come back.
        progress.onNext(W3EventProgressBarViewData.builder().fillColor(0).backgroundColor(0)
                .progressBarRightMarginDp(0).subtext("").progress(0.5f)
                .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.INSIDE)
                .progressCounterIcon(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                .showSegments(false).showMysteryBoxes(false).levels(Collections.emptyList()).build());
        progress.onCompleted();
        TestProgram.settle(5);

        // A count of one means coming back from the background did not run the image callable a
        // second time.
        assertEquals(1, loads.get());
    }
}
