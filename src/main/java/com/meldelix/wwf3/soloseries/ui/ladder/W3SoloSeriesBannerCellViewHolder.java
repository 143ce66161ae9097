/*
 * Binds one banner cell of the solo series ladder list. bindPresenterData reads the presenter's
 * view model and either shows a placeholder banner or fills the event texts and loads the
 * character and background images by URL. Clicks on the cell root go back to the presenter through
 * onCellClicked, and the CellPresenter interface is the whole contract the holder needs from its
 * presenter.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class W3SoloSeriesBannerCellViewHolder extends W3ViewHolder<W3SoloSeriesBannerCellViewHolder.CellPresenter> {
  @BindView(R.id.solo_series_banner_cell_viewgroup)
  ViewGroup mLayout;
  @BindView(R.id.image_banner_background)
  ImageView mImageBackground;
  @BindView(R.id.image_banner_character)
  ImageView mImageCharacter;
  @BindView(R.id.layout_solo_series_banner_network)
  ViewGroup mLayoutBannerNetwork;
  @BindView(R.id.layout_solo_series_banner_generic)
  ViewGroup mLayoutBannerGeneric;
  @BindView(R.id.textview_solo_series_banner_title)
  TextView mTextTitle;
  @BindView(R.id.textview_solo_series_banner_event_name)
  TextView mTextEventName;
  @BindView(R.id.textview_solo_series_banner_coming_soon)
  TextView mTextComingSoon;
  @BindView(R.id.textview_solo_series_banner_available)
  TextView mTextAvailable;

  public W3SoloSeriesBannerCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.solo_series_banner_cell_layout);
  }

  @Override
  public void bindPresenterData(CellPresenter presenter) {
    super.bindPresenterData(presenter);

    W3SoloSeriesBannerCellViewModel viewModel = presenter.getViewModel();

    // Generic mode swaps which of the two banner layouts is visible and uses bundled placeholder
    // drawables, so no network load is started.
    if (viewModel.useGeneric()) {
      mLayoutBannerNetwork.setVisibility(View.GONE);
      mLayoutBannerGeneric.setVisibility(View.VISIBLE);

      mImageBackground.setImageResource(R.drawable.sc_upcoming_bg_placeholder);
      mImageCharacter.setImageResource(R.drawable.sc_upcoming_char_placeholder);
      setDate("");
    } else {
      mLayoutBannerNetwork.setVisibility(View.VISIBLE);
      mLayoutBannerGeneric.setVisibility(View.GONE);
      setEventName(viewModel.eventName());
      setComingSoon(viewModel.comingSoon());
      setDate(viewModel.date());

      // Loads run asynchronously; each listener writes its bitmap into the view only when the load
      // finishes, so the view keeps its previous image until then.
      ImageLoaderManager mImageLoaderManager = W2ComponentProvider.get().provideImageLoaderManager();
      String characterUrl = viewModel.characterUrl();
      // An empty or null URL skips the load, leaving the ImageView with whatever it showed before,
      // such as a placeholder from an earlier generic bind.
      if (!TextUtils.isEmpty(characterUrl)) {
        mImageLoaderManager.loadImageFromURL(characterUrl, new W2ImageLoadingListener() {
          @Override
          public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            mImageCharacter.setImageBitmap(loadedImage);
          }
        });
      }

      String backgroundUrl = viewModel.backgroundUrl();
      if (!TextUtils.isEmpty(backgroundUrl)) {
        mImageLoaderManager.loadImageFromURL(backgroundUrl, new W2ImageLoadingListener() {
          @Override
          public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            mImageBackground.setImageBitmap(loadedImage);
          }
        });
      }
    }
  }

  public void setEventName(String eventName) {
    mTextEventName.setText(eventName);
  }

  public void setComingSoon(String comingSoon) {
    mTextComingSoon.setText(comingSoon);
  }

  public void setDate(String date) {
    mTextAvailable.setText(date);
  }

  @OnClick(R.id.solo_series_banner_cell_viewgroup)
  protected void onCellClicked() {
    // Clicks that arrive before a presenter has been set are ignored instead of throwing.
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }

  /**
   * Presenter contract for this cell: getViewModel is read on every bind, and onCellClicked
   * receives taps on the cell root.
   */
  interface CellPresenter {
    void onCellClicked();
    W3SoloSeriesBannerCellViewModel getViewModel();
  }
}
