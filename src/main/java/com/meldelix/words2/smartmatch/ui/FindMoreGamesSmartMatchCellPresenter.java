/*
 * List cell for the find-more-games dialog that offers a smart match with a random opponent. It
 * fixes its cell type, title, description and avatar. On a call-to-action click it starts random
 * game creation through the navigator, with the creation type chosen from the dialog type, and
 * then notifies the cell's interactor. The factory classes supply the navigator and dialog type,
 * and the caller chooses showWhiteRoundedCorners.
 */
package com.meldelix.words2.smartmatch.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesSmartMatchCellPresenter extends FindMoreGamesCellPresenter {
    /**
     * Decides which GameCreateType a click produces.
     */
    private final FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType;
    private final CreateRandomGameNavigator createRandomGameNavigator;

    @Inject
    public FindMoreGamesSmartMatchCellPresenter(@Provided CreateRandomGameNavigator createRandomGameNavigator,
                                                @Provided FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType, boolean
                                                        showWhiteRoundedCorners) {
        super(showWhiteRoundedCorners);
        this.dialogType = dialogType;
        this.createRandomGameNavigator = createRandomGameNavigator;
        // The cell type and both dependencies are set before setValues() runs.
        mCellType = FindMoreGamesCellType.SMART_MATCH;
        setValues();
    }

    @Override
    public String getTitle() {
        return mContext.getString(R.string.create_smart_match);
    }

    @Override
    public String getDescription() {
        return mContext.getString(R.string.create_smart_match_msg);
    }

    @Override
    public AvatarViewData getAvatarData() {
        return getAvatarViewDataBuilder()
                .avatarResource(R.drawable.icon_create_random_opponent)
                .build();
    }

    @Override
    public void onCTAClicked() {
        // If mInteractor yields null, the click does nothing at all, including game creation.
        Interactor interactor = mInteractor.get();
        if (interactor != null) {
            // LAPSER dialogs create LapserUx games; every other dialog type uses
            // NoTurnUXGameslistSmartMatch.
            GameCreateType createType = dialogType == FindMoreGamesDialogPresenter.FindMoreGamesDialogType.LAPSER ?
                    GameCreateType.LapserUx : GameCreateType.NoTurnUXGameslistSmartMatch;
            createRandomGameNavigator.execute(createType);
            // The interactor is told after game creation has started, and receives this cell's
            // SMART_MATCH type.
            interactor.onCTAClicked(mCellType);
        }
    }
}
