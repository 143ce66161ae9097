package com.meldelix.wfframework.ui.chat;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

/**
 * The activity for the in game chat view.
 */
public class ChatActivity extends BaseActivity implements ChatCallbacks
{

    @Override protected void onCreate(Bundle stuff)
    {
        super.onCreate(stuff);
        // While chat is in front, the volume keys control the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(getLayoutId());

        initFragment();
    }

    /**
     * Creates a chat fragment
     * 
     * @return the chat fragment
     */
    @Override
    protected final BaseFragment createFragment() {
        return FragmentFactory.getInstance().createChatFragment();
    }

    @Override public final void closeChat()
    {
        // Closing chat just pops back to whatever started it.
        finish();
    }

    @Override public final void openGame()
    {
        Intent intent = new Intent(this, ActivityRouter.getInstance().getGameActivityClass());
        startActivity(intent);
        // Finishing keeps this chat from staying beneath the game activity it opens.
        finish();
    }

    /**
     * Extras of the intent that opens a game's chat: the game id and the opponent's user id.
     */
    public interface ChatIntentKeys {
        String GAME_ID = "game_id";
        String OPPONENT_ID = "opponent_id";
    }
}
