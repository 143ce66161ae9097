/*
 * Supplies W3EmptySearchResultsPresenter objects for Dagger through one shared factory object kept
 * in a static field. Each get call builds a new presenter that takes no dependencies.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3EmptySearchResultsPresenter_Factory implements Factory<W3EmptySearchResultsPresenter> {
  private static W3EmptySearchResultsPresenter_Factory instance;

static{Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/socialscreen/ui/W3EmptySearchResultsPresenter_Factory;-><clinit>()V");if(DexBridge.isSDKEnabled("com.adjust")){StartTimeStats.getInstance().startMeasure("com.adjust","Lcom/meldelix/wwf3/socialscreen/ui/W3EmptySearchResultsPresenter_Factory;-><clinit>()V");initInstance();StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/socialscreen/ui/W3EmptySearchResultsPresenter_Factory;-><clinit>()V");}}

static void initInstance() {
    instance = new W3EmptySearchResultsPresenter_Factory();
  }

@Override
  public W3EmptySearchResultsPresenter get() {
    return new W3EmptySearchResultsPresenter();
  }

  public static Factory<W3EmptySearchResultsPresenter> create() {
    // Hands back the static field as it stands; initInstance assigns it only inside the branch of
    // the static block that runs when DexBridge reports the com.adjust SDK enabled, between the
    // start and stop of its timing.
    return instance;
  }
}
