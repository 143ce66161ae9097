/*
 * A recycler view holder that hosts a React Native root view inside its LinearLayout. On the first
 * bind it asks RNHelper for a root view keyed by the presenter's component name and launch
 * options. It sizes that view to full width and the presenter's height, then adds it to the
 * layout. mIsStarted makes every later bind skip this work.
 */
package com.meldelix.words2.reactnative;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.facebook.react.ReactRootView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RNReactViewHolder extends ViewHolder<RNReactViewHolder.Presenter> {
  /**
   * Container from the react_root_view layout that receives the React root view.
   */
  @BindView(R.id.root_layout) @Nullable protected LinearLayout mRootLayout;

  @Inject RNHelper mRNHelper;

  /**
   * Read only on the first bind: the component name and launch options select the React view, and
   * getHeight becomes its layout height in pixels.
   */
  public interface Presenter {
    String getComponentName();

    Bundle getLaunchOptions();

    int getHeight();
  }

  /**
   * Set after the first bind and never cleared in this class. A holder rebound to a presenter
   * naming a different component keeps its first view.
   */
  private boolean mIsStarted;

  @Inject
  public RNReactViewHolder(ViewGroup parent) {
    super(parent, R.layout.react_root_view);
    // Fills mRNHelper through the app component, so the helper is available as soon as the
    // constructor ends.
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    if (!mIsStarted) {
      // VIEW_HOLDER tells RNHelper what kind of container is asking. mPresenter is the presenter
      // just stored by super.bindPresenterData.
      ReactRootView view =
          mRNHelper.getOrCreateReactRootView(
              RNHelper.ReactRootViewContainerType.VIEW_HOLDER,
              mPresenter.getComponentName(),
              mPresenter.getLaunchOptions());

      // A null view leaves the layout empty, but mIsStarted is still set below. Later binds do not
      // retry.
      if (view != null) {
        safedkReactRootViewSetLayoutParams(view,
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mPresenter.getHeight()));
      }

      if (view != null) {
        mRootLayout.addView(view);
      }
      // This is set whether or not a view was added.
      mIsStarted = true;
    }
  }

  // Logs and times the call; skipped when the React Native SDK is disabled.
  public static void safedkReactRootViewSetLayoutParams(ReactRootView reactRootView, ViewGroup.LayoutParams params) {
    // The log line is written even when the SDK check below returns early.
    Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactRootView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      return;
    }
    // The timing is keyed by the React Native package and brackets only the setLayoutParams call.
    StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/ReactRootView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    reactRootView.setLayoutParams(params);
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/ReactRootView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
  }
}
