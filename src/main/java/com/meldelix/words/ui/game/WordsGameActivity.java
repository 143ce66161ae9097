/*
 * Hosts the words game fragment and routes between it and child screens: it opens the tile bag,
 * inspiration, need-a-hand and store activities and sends their results back to the
 * WordsGameFragment by request code in onActivityResult. The tile bag and inspiration flags stop
 * repeat launches until onResume clears them, while storeSuccessShown limits the store success
 * screen to once per activity instance. Board selection and display callbacks pass straight to the
 * fragment, and create and finish use mirrored slide animations.
 */
package com.meldelix.words.ui.game;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.game.WFGameActivity;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.ui.dialog.GameActionListener;
import com.meldelix.words.ui.gameslist.NoTurnActivity;
import com.meldelix.words.ui.store.StoreProductKey;
import com.meldelix.words.ui.store.WordsStoreSuccessActivity;

import java.util.Map;

/**
 * Game activity hosting the words game fragment.
 */
public class WordsGameActivity extends WFGameActivity implements GameActionListener, GameActivity, SelectLetterListener {

    /**
     * Set when the screen is opened and cleared in onResume, so repeat taps before returning do
     * not stack extra copies.
     */
    private boolean tileBagOpened;
    private boolean inspirationOpened;

    /**
     * Never reset, so it stays true for the rest of this activity instance.
     */
    private boolean storeSuccessShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onResume() {
        super.onResume();

        tileBagOpened = false;
        inspirationOpened = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cast up front for the branches that call fragment methods; the 2006 branch checks the
        // type itself.
        WordsGameFragment gameFragment = (WordsGameFragment)getGameFragment();
        // Defaults handed to handleCreateGameChoice when the 2006 result carries no data or lacks
        // the extra.
        long selectedId = -1L;
        int selectedType = -1;

        if (requestCode == 2002) {
            // handle theme result
            if (data == null) {
                // With no result data the fragment still receives the result code, with a null
                // theme id.
                gameFragment.requestSettingTheme(resultCode, (String) null);
            } else {
                String selectedThemeId = data.getStringExtra(ThemeResultKey.SelectedThemeId.name());
                gameFragment.requestSettingTheme(resultCode, selectedThemeId);
            }
        } else {

            if (requestCode == 2003) {
                // 2003 is the request code used by openStoreForProduct; on RESULT_OK the board is
                // redrawn and the product id is read back from the result extras.
                if (resultCode == RESULT_OK) {
                    gameFragment.redrawBoard();
                    Bundle bundle = data.getExtras();
                    String purchase = bundle.getString(StoreProductKey.ProductId.name());
                    // The success screen opens only for a non-null product that the config
                    // accepts, and at most once.
                    if (purchase != null && WordsConfig.isStoreSuccessProduct(purchase) && !storeSuccessShown) {
                        Intent i = new Intent(this, WordsStoreSuccessActivity.class);
                        storeSuccessShown = true;
                        startActivity(i);
                    }
                }
                // The base class also receives every 2003 result, whatever its result code.
                super.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 2006) {
                if (getGameFragment() instanceof WordsGameFragment) {
                    ((WordsGameFragment)getGameFragment()).handleCreateGameChoice(resultCode,
                            data != null ? data.getIntExtra("SelectedType", selectedType) : selectedType,
                                    data != null ? data.getLongExtra("SelectedId", selectedId) : selectedId);
                }
            } else if (requestCode == 2011) {
                // 2011 is openInspiration's request code; the inspiration timer is rescheduled for
                // any result code.
                gameFragment.scheduleInspirationTimer();
            } else if (requestCode == 2009) {
                if (data != null) {
                    data.getBooleanArrayExtra("REVEALED_LETTERS");
                }
                WordsGameFragment.doNothing();

            } else if (requestCode == 2010) {
                // refresh the gameFragment.
                if (resultCode == RESULT_OK) {
                    // 2010 is openNeedAHand's request code; the game view is refreshed only on
                    // RESULT_OK.
                    gameFragment.refreshGameView();
                }
            } else {
                // Request codes not handled here go to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public final void openTileBag() {
        if (!tileBagOpened) {
            tileBagOpened = true;
            Intent tileBagIntent = new Intent(this, TileBagActivity.class);
            startActivity(tileBagIntent);
        }
    }

    @Override
    public final void openInspiration(String csvWordsList) {
        if (!inspirationOpened) {
            inspirationOpened = true;
            Intent inspirationIntent = new Intent(this, InspirationActivity.class);
            inspirationIntent.putExtra("INSPIRATION_CSV_WORDS", csvWordsList);
            // Started for a result so that the 2011 branch runs on return.
            startActivityForResult(inspirationIntent, 2011);
        }
    }

    @Override
    public final void openNeedAHand(Map<String, Object> nahParams) {
        // launch the nah activity
        Intent nahIntent = new Intent(this, NeedAHandActivity.class);
        // Each map value is cast to its extra type; an absent key puts a null extra.
        nahIntent.putExtra("NEED_A_HAND_DESCRIPTION_TEXT", (String)nahParams.get("NEED_A_HAND_DESCRIPTION_TEXT"));
        nahIntent.putExtra("NEED_A_HAND_SOURCE", (String)nahParams.get("NEED_A_HAND_SOURCE"));
        nahIntent.putExtra("NEED_A_HAND_BUTTON_STATES", (int[])nahParams.get("NEED_A_HAND_BUTTON_STATES"));
        startActivityForResult(nahIntent, 2010);
    }

    @Override
    public final void launchStoreFromProduct(String productId) {
        // Fire-and-forget launch using the LaunchFromProductId key, so no result comes back here.
        Intent iStore = new Intent(WordsGameActivity.this, ActivityRouter.getInstance().getStoreActivityClass());
        iStore.putExtra(StoreProductKey.LaunchFromProductId.name(), productId);
        startActivity(iStore);
    }

    @Override
    public final void openStoreForProduct(String productId) {
        Intent iStore = new Intent(WordsGameActivity.this, ActivityRouter.getInstance().getStoreActivityClass());
        iStore.putExtra(StoreProductKey.ProductId.name(), productId);
        // Started for a result under 2003, so onActivityResult can read the ProductId extra back.
        startActivityForResult(iStore, 2003);
    }

    @Override
    public final void onLetterSelected(int c, int r, int d, String userTappedText) {
        ((WordsGameFragment)getGameFragment()).handleBoardSelection(c, r, d, userTappedText);
    }

    @Override
    public final void onSelectCancelled(int c, int r, int d) {
        ((WordsGameFragment)getGameFragment()).handleBoardSelection(c, r, d);
    }

    @Override
    public final void onGameDisplayRequested() {
        ((WordsGameFragment)getGameFragment()).displayGame();
    }

    /**
     * Show no turn activity
     */
    @Override
    public final void showNoTurn() {
        NoTurnActivity.start(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the reverse slide applies to the closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @Override
    public final void onGameChanged() {
        getGameFragment();
        WordsGameFragment.notifyGameChanged();
    }
}
