/*
 * Row presenter for one store banner, bound to StoreBannerViewHolder. It turns a tap into a
 * CLICKED action that carries the banner's data, and it supplies the image name that
 * StoreBannerUtils.getUrl turns into a URL.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.store.data.StoreBannerDataResult;

/**
 * One banner of the store carousel. A tap is handed to the interactor together with the banner's
 * data, which names the store tab and subtab it leads to.
 */
public class StoreBannerPresenter extends RecyclerViewPresenter<StoreBannerPresenter.Interactor> implements StoreBannerViewHolder.Presenter {

    private final StoreBannerDataResult.StoreBannerData bannerData;

    public StoreBannerPresenter(StoreBannerDataResult.StoreBannerData bannerData) {
        super(StoreBannerViewHolder.class);
        this.bannerData = bannerData;
    }

    @Override
    public void onBannerClicked() {
        // A tap is dropped when no interactor is set or when its get() returns null, so a tap with
        // no receiver does nothing.
        if (mInteractor != null && mInteractor.get() != null) {
            mInteractor.get().onClick(BannerAction.CLICKED, bannerData);
        }
    }

    /**
     * The image named by the banner's English data, or null when the banner has none.
     */
    @Override
    public String getBannerImageName() {
        // A null name here makes StoreBannerUtils.getUrl return null as well.
        return bannerData.languageData() == null ? null : bannerData.languageData().imageName();
    }

    public enum BannerAction {
        CLICKED
    }

    public interface Interactor {
        void onClick(BannerAction bannerAction, StoreBannerDataResult.StoreBannerData storeBannerData);
    }
}
