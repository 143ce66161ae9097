/*
 * Presents one memory as a recycler cell and, when the cell is tapped, opens a memories dialog
 * that includes both players' profile pictures. A click shows a loading dialog and starts two
 * image loads, one for the current user and one for the opponent. Each load callback marks its
 * side finished and calls openMemoriesDialog, whether the load succeeded, failed validation or
 * errored. The dialog opens only after both sides are marked, and the load state is then reset for
 * the next click. The getters feed the view holder the opponent's avatar and name and the memory
 * type's background, color and copy text.
 */
package com.meldelix.wwf3.memories.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

@AutoFactory
public class MemoriesCellPresenter extends RecyclerViewPresenter<Void> implements MemoriesCellViewHolder.Presenter {

    private static final String logTag = "MemoriesCellPresenter";

    private final MemoriesDialogData dialogData;

    private final MemoriesDialogNavigatorFactory dialogNavigatorFactory;
    private final Words2Application application;
    private final MemoriesManager memoriesManager;
    private final ImageLoaderManager imageLoaderManager;
    private final MemoriesTaxonomyHelper taxonomyHelper;

    /**
     * Non-null only between a click and the dialog opening; openMemoriesDialog treats null as
     * meaning no click is pending.
     */
    private LoadingDialogView loadingDialog;
    /**
     * The two bitmaps and two loaded flags are shared by both image callbacks and cleared by
     * resetLoadState once the dialog opens.
     */
    private Bitmap currentUserBitmap;
    private Bitmap opponentBitmap;
    private boolean currentUserBitmapLoaded;
    private boolean opponentBitmapLoaded;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesCellPresenter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/memories/ui/MemoriesCellPresenter;-><clinit>()V");
            staticInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesCellPresenter;-><clinit>()V");
        }
    }

    public MemoriesCellPresenter(MemoriesDialogData dialogData,
                                 @Provided MemoriesDialogNavigatorFactory dialogNavigatorFactory,
                                 @Provided Words2Application application,
                                 @Provided ImageLoaderManager imageLoaderManager,
                                 @Provided MemoriesManager memoriesManager,
                                 @Provided MemoriesTaxonomyHelper memoriesTaxonomyHelper) {
        super(MemoriesCellViewHolder.class);
        this.dialogData = dialogData;
        this.dialogNavigatorFactory = dialogNavigatorFactory;
        this.application = application;
        this.imageLoaderManager = imageLoaderManager;
        this.memoriesManager = memoriesManager;
        this.taxonomyHelper = memoriesTaxonomyHelper;
    }

    @Override
    public void onCellClicked() {
        // Clicks are ignored when there is no current activity or it is finishing, so no loading
        // dialog appears and no image load starts.
        Words2UXBaseActivity currentActivity = application.getCurrentActivity();

        if (currentActivity != null && !currentActivity.isFinishing()) {
            loadingDialog = LoadingDialogView.create(currentActivity, LoadingDialogPresenterData.create());
            loadingDialog.show();

            // The current user's picture comes from getProfilePictureURL and the opponent's from
            // getProfilePictureURLFromProfile; isCurrentUser selects which bitmap field and loaded
            // flag the callback fills.
            loadProfileImage(dialogData.currentUser().getProfilePictureURL(), true);
            loadProfileImage(dialogData.opponent().getProfilePictureURLFromProfile(), false);

            // Track taxonomy
            User opponent = memoriesManager.getOpponent();
            // The opponent used for tracking comes from memoriesManager rather than from
            // dialogData; when it is null, null is passed as the account id.
            String opponentMeldelixAcctId = opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null;
            taxonomyHelper.trackGamesListCellViewedOrClicked(dialogData.memory(), opponentMeldelixAcctId, false);
        }
    }

    private void openMemoriesDialog() {
        Words2UXBaseActivity currentActivity = application.getCurrentActivity();

        // Only open with a live activity, a showing loading dialog and both image loads finished.
        if (currentActivity != null && !currentActivity.isFinishing() && loadingDialog != null && areBothImagesLoaded()) {
            // Setting loadingDialog to null marks that no click is pending, so a later callback
            // that arrives without a new click opens nothing.
            loadingDialog.dismiss();
            loadingDialog = null;

            // dialogData itself stays unchanged. The copy made through toBuilder carries the
            // bitmaps, which are null for a side whose load failed or was rejected.
            MemoriesDialogData updatedDialogData = dialogData.toBuilder().currentUserBitmap(currentUserBitmap).opponentBitmap(opponentBitmap).build();
            dialogNavigatorFactory.create(currentActivity).execute(updatedDialogData);
            // Clearing the flags and bitmaps lets the next click start from a fresh pair of loads.
            resetLoadState();
        }
    }

    private void resetLoadState() {
        currentUserBitmap = null;
        opponentBitmap = null;
        currentUserBitmapLoaded = false;
        opponentBitmapLoaded = false;
    }

    @Override
    public AvatarViewData getAvatarViewData() {
        // Built from the opponent only: large tile size, dim on touch, a placeholder drawable
        // while loading, and the first letter of the first name, upper-cased, as letter text.
        User opponent = dialogData.opponent();

        return AvatarViewData.builder()
                .avatarUrl(opponent.getProfilePictureURLFromProfile())
                .avatarDimOnTouch(true)
                .avatarWidth(Words3UXMetrics.LARGE_ROUND_RECT_AVATAR_TILE_WIDTH)
                .avatarHeight(Words3UXMetrics.LARGE_ROUND_RECT_AVATAR_TILE_HEIGHT)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
                .letterText(StringUtils.firstLetterUpper(opponent.getFirstName()))
                .userId(opponent.getUserId())
                .build();
    }

    @Override
    public int getBackgroundResource() {
        return dialogData.memory().typeEnum().getCellBackgroundResource();
    }

    @Override
    public int getColorResource() {
        return dialogData.memory().typeEnum().getCellColorIndicatorResource();
    }

    @Override
    public String getPlayerName() {
        return dialogData.opponent().getDisplayName();
    }

    @Override
    public String getCopyText() {
        // Formats the memory type's cell copy string with the opponent's first name as its
        // argument; mContext is inherited from the base presenter.
        return mContext.getString(dialogData.memory().typeEnum().getCellCopyTextResource(), dialogData.opponent().getFirstName());
    }

    private void loadProfileImage(String profilePicUrl, boolean isCurrentUser) {
        // Pictures are requested at the XLARGE tile size, while the cell's own avatar uses the
        // LARGE size.
        imageLoaderManager.loadImageFromURL(profilePicUrl, Words3UXMetrics.XLARGE_ROUND_RECT_AVATAR_TILE_WIDTH, Words3UXMetrics.XLARGE_ROUND_RECT_AVATAR_TILE_HEIGHT, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // A bitmap that fails validateImage is left null, but the load still counts as
                // finished so the dialog is not held back.
                if (validateImage(imageUri, profilePicUrl, bitmap)) {
                    Log.d(getLogTag(), "Loaded Bitmap for url: " + profilePicUrl);

                    if (isCurrentUser) {
                        currentUserBitmap = bitmap;
                        currentUserBitmapLoaded = true;
                    } else {
                        opponentBitmap = bitmap;
                        opponentBitmapLoaded = true;
                    }

                    openMemoriesDialog();
                } else {
                    if (isCurrentUser) {
                        currentUserBitmapLoaded = true;
                    } else {
                        opponentBitmapLoaded = true;
                    }
                    openMemoriesDialog();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                // After the base listener's handling, a failed load counts as finished with a null
                // bitmap, so the dialog still opens without that picture.
                super.onLoadingFailed(imageUri, view, failReason);
                if (isCurrentUser) {
                    currentUserBitmapLoaded = true;
                } else {
                    opponentBitmapLoaded = true;
                }
                openMemoriesDialog();
            }

            @Override
            public String getLogTag() {
                return logTag;
            }
        });
    }

    /**
     * True once both callbacks have fired for the current click, whether or not they produced
     * bitmaps.
     */
    private boolean areBothImagesLoaded() {
        return currentUserBitmapLoaded && opponentBitmapLoaded;
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();

        // Records a view of this memory's cell each time the base class reports the cell visible.
        memoriesManager.trackGamesListCellViewed(dialogData.memory());
    }

    static void staticInit() {
    }
}
