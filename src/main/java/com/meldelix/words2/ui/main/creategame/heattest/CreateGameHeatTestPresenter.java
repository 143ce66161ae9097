/*
 * Drives one heat test cell in the create-game list, showing a ribbon and taking its title,
 * subtitle and remote icon from the test data. A tap records the click through the shared manager,
 * sends an analytics event, opens the heat test dialog and tells the interactor.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import android.util.DisplayMetrics;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.HeatTestDialogData;
import com.meldelix.words2.navigators.HeatTestDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.wwf2.free.R;

public class CreateGameHeatTestPresenter extends DefaultPresenter<CreateGameHeatTestPresenter$Interactor> implements DefaultViewHolder.ImageUrlPresenter, DefaultViewHolder.TopRightRibbonPresenter {
    private Words2ZTrackHelper trackHelper;
    private HeatTestDialogNavigator heatTestNavigator;
    private CreateGameHeatTestManager manager;
    private CreateGameHeatTestData heatTestData;

    public CreateGameHeatTestPresenter(Words2ZTrackHelper trackHelper,
                                       HeatTestDialogNavigator heatTestNavigator,
                                       CreateGameHeatTestManager manager,
                                       CreateGameHeatTestData heatTestData) {
        this.trackHelper = trackHelper;
        this.heatTestNavigator = heatTestNavigator;
        this.manager = manager;
        this.heatTestData = heatTestData;
        // Set the title and subtitle
        this.title = this.heatTestData.cellTitle();
        this.subtitle = this.heatTestData.cellMessage();
    }

    @Override
    public void onCellClicked() {
        // Mark the cell as clicked
        manager.markHeatTestAsClicked(heatTestData);

        // Track the cell as clicked
        trackHelper.countFlowsContextualCreateGame("create_game_tab", heatTestData.taxonomyString(), "clicked", null);

        // Open the dialog
        HeatTestDialogData heatTestDialogData = HeatTestDialogData.create(heatTestData.dialogMessage(), Words2Application.getInstance().getString(R.string.auth_button_continue), heatTestData.taxonomyString());
        heatTestNavigator.execute(heatTestDialogData);

        CreateGameHeatTestPresenter$Interactor interactor = getInteractor();
        // No interactor may be attached, in which case the dialog still opens but nobody is
        // notified.
        if (interactor != null) {
            interactor.onCreateGameHeatTestClicked();
        }
    }

    @Override
    public int getRibbonImageResource() {
        return R.drawable.icon_label_orange_new;
    }

    @Override
    public String getImageUrl() {
        StringBuilder heatTestImageBuilder = new StringBuilder();
        heatTestImageBuilder.append("http://images.example/android/contextual_heat_test/");
        int densityDpi = Words2Application.getInstance().getResources().getDisplayMetrics().densityDpi;
        // Only medium, high and extra-high densities match exactly; every other density, including
        // low and anything above extra-high, falls back to the "xxhdpi/" folder. Example:
        // DENSITY_XHIGH gives ".../contextual_heat_test/xhdpi/<icon>.png".
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                heatTestImageBuilder.append("mdpi/");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                heatTestImageBuilder.append("hdpi/");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                heatTestImageBuilder.append("xhdpi/");
                break;
            default:
                heatTestImageBuilder.append("xxhdpi/");
                break;
        }
        // The icon name comes from remote config and is appended unchanged.
        heatTestImageBuilder.append(heatTestData.cellIconName()).append(".png");
        return heatTestImageBuilder.toString();
    }
}
