/*
 * Produces event-carousel card data from the solo-series state stream. For each state with an open
 * event it builds one W3EventCarouselData holding the event's name and images, a countdown to the
 * end or a date span before the start, an optional tagline, and ladder progress-bar data converted
 * by SoloSeriesUIStateManager. States without an open event yield nothing. All time comparisons
 * use the server-adjusted clock.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class W3SoloSeriesCarouselDataUseCase extends UseCase<W3EventCarouselData, Void> {
  private final Context context;
  private final W3SoloSeriesRepository repository;
  private final SoloSeriesStateManager stateManager;
  private final SoloSeriesUIStateManager uiStateManager;
  private final ServerTimeProvider serverTimeProvider;

  @Inject
  W3SoloSeriesCarouselDataUseCase(MemoryLeakMonitor monitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                  @Named("scheduler_observer") Scheduler observerScheduler, ServerTimeProvider serverTimeProvider,
                                  Words2Application context, W3SoloSeriesRepository repository, SoloSeriesStateManager stateManager,
                                  SoloSeriesUIStateManager uiStateManager) {
    super(monitor, subscriberScheduler, observerScheduler);

    this.serverTimeProvider = serverTimeProvider;
    this.repository = repository;
    this.context = context;
    this.stateManager = stateManager;
    this.uiStateManager = uiStateManager;
  }

  @Override
  public Observable<W3EventCarouselData> buildUseCaseObservable(Void v) {
    // flatMap produces one carousel item for each state that has an open event, so the carousel
    // updates whenever the state manager emits.
    return this.stateManager.getCurrentStateObservable().flatMap(state -> {
      return carouselDataForState(state);
    });
  }

  private Observable carouselDataForState(SoloSeriesState state) {
    W3SoloSeriesEventController currentEvent = state.currentOpenEvent();

    if (currentEvent == null) {
      // Returns empty instead of a null item, so flatMap simply skips this state.
      return Observable.empty();
    }

    return Observable.just(buildCarouselData(currentEvent));
  }

  private W3EventCarouselData buildCarouselData(@NonNull W3SoloSeriesEventController currentOpenEvent) {
    String characterUrl = currentOpenEvent.getCharacterUrl();
    String backgroundUrl = currentOpenEvent.getBannerUrl();
    String eventName = currentOpenEvent.getName();
    // The defaults are timer shown, no tagline and no progress bar; the branches below change only
    // what differs.
    boolean showTimer = true;

    String tagline = null;
    String nextEvent;
    boolean showProgress = false;
    long currentTime = this.serverTimeProvider.getClientServerAdjustedTime();

    // Before the event starts, a date span replaces the countdown. Locale.ENGLISH and toUpperCase
    // produce month abbreviations such as MAR 5 and MAR 12 whatever the device language, formatted
    // in the device's default time zone.
    if (currentTime < currentOpenEvent.getStartTime().getTime()) {
      showTimer = false;
      SimpleDateFormat sdf = new SimpleDateFormat("MMM d", Locale.ENGLISH);
      String startDate = sdf.format(currentOpenEvent.getStartTime()).toUpperCase(); 
      String endDate = sdf.format(currentOpenEvent.getEndTime()).toUpperCase(); 

      nextEvent = context.getResources().getString(R.string.solo_series_next_event_date_span, startDate, endDate);
      tagline = context.getResources().getString(R.string.solo_series_carousel_coming_soon);
    } else {
      // From the start time on, the line counts down to the end time. For example, 90,000 ms
      // remaining is passed to Localize.getPrettyCountdownTime together with four templates
      // covering days-hours down to seconds.
      long endTime = currentOpenEvent.getEndTime().getTime();
      long durationMillis = endTime - currentTime;

      nextEvent = Localize.getPrettyCountdownTime(
          this.context, durationMillis, 
          R.string.left_in_timer_days_hours,
          R.string.left_in_timer_hours_minutes,
          R.string.left_in_timer_minutes_seconds,
          R.string.left_in_timer_seconds);

      // An event that is in progress, newly completed or completed shows the progress bar and no
      // tagline. Any other started event shows the play-for-reward tagline instead.
      if (currentOpenEvent.isInProgress() || currentOpenEvent.isNewlyCompleted() || currentOpenEvent.isCompleted()) {
        showProgress = true;
      } else {
        tagline = context.getResources().getString(R.string.solo_series_carousel_play_get_reward);
      }
    }

    // Ladder levels come from the state manager when the item is built, not from the emitted state
    // object.
    List<W3SoloSeriesLevelController> ladderLevels = this.stateManager.getLadderLevels();

    return W3EventCarouselData.builder()
        .title(context.getString(R.string.solo_progression_caps))
        .eventName(eventName)
        .tagline(tagline)
        .characterImageUrl(characterUrl)
        .backgroundUrl(backgroundUrl)
        .showProgressBar(showProgress)
        .nextDate(nextEvent)
        .countdown(showTimer)
        .progressBarData(this.uiStateManager.convertLaddersToProgressBarViewData(ladderLevels))
        .build();
  }
}
