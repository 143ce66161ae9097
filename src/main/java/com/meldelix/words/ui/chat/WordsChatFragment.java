/*
 * Builds the self and opponent avatar bitmaps that the chat view shows, and supplies the chat
 * header status text. loadGameState runs on every onResume and picks the avatars: letter-tile
 * avatars for both users when ImageManager reports offline, a letter tile for an opponent whose
 * avatar id is not positive, and otherwise images fetched through ImageManager. Fetched images are
 * passed through AvatarUtils.createAvatar, and an OutOfMemoryError there leads to a cache clear,
 * one retry, and then the raw bitmap. Images that arrive later come through avatarCallback, which
 * posts to the main thread, replaces the matching bitmap and redraws the list. onPause drops both
 * bitmaps; startChatSession and stopChatSession return the self and opponent bitmaps, and
 * loadMessages and exitChat return the flags captured by the last loadGameState.
 */
package com.meldelix.words.ui.chat;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.meldelix.toybox.ImageManager;
import com.meldelix.toybox.image.listener.BitmapCallback;
import com.meldelix.wfframework.Framework;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.ui.chat.ChatFragment;
import com.meldelix.wfframework.ui.chat.ChatView;
import com.meldelix.words.DisplayNamePolicy;
import com.meldelix.words.R;
import com.meldelix.words.graphics.AvatarUtils;
import com.meldelix.words.letters.LetterTiles;

public class WordsChatFragment extends ChatFragment implements ChatAvatarProvider
{
    /**
     * Set by loadGameState and avatarCallback, and set to null in onPause; startChatSession and
     * stopChatSession read these two.
     */
    Bitmap selfAvatar;
    Bitmap opponentAvatar;
    /**
     * Captured by the last loadGameState and returned by loadMessages and exitChat; both stay
     * false until a load passes the id checks.
     */
    private boolean online, hasAvatar;

    @Override
    public View getView()
    {
        // Returns the chat view only when it is a WordsChatView; any other ChatView type gives
        // null.
        ChatView csv = getChatView();
        if (csv instanceof WordsChatView)
        {
            return (WordsChatView) csv;
        }
        return null;
    }

    @Override
    public final String getStatusText()
    {
        User profile = Framework.getUserManager().getUser(getOpponentId());
        String status = "";
        if (profile != null)
        {
        	String oppName = profile.getName();

            // The policy chooses between the display name and the plain name. If the opponent is
            // not known to the user manager, the status stays an empty string.
            status = getString(R.string.txt_chat_status, (DisplayNamePolicy.getInstance().useDisplayName(profile) == true) ? profile.getDisplayName() : oppName);
        }
        return status;
    }

    @Override
    protected final boolean showSenderNames()
    {
        return false;
    }

    @Override
    protected final boolean showDateHeaders()
    {
        return true;
    }

    @Override
    public final void loadGameState()
    {
        super.loadGameState();

        // An id of -1 means there is no game or opponent, and the avatars keep whatever values
        // they already had.
        if (getGameId() != -1 && getOpponentId() != -1)
        {
            this.online = ImageManager.getInstance().isOnline();

            User opponent = Framework.getUserManager().getUser(getOpponentId());
            // An opponent missing from the user manager counts as avatar id 0, so hasAvatar
            // becomes false and the letter-tile branch runs.
            long picID = (opponent != null) ? opponent.getAvatarId() : 0;
            this.hasAvatar = picID > 0;
            if (this.online)
            {
                if (this.hasAvatar == false)
                {
                    this.opponentAvatar = null;
                    Framework.getImageHelper();
                    // The first character of the opponent name selects the letter tile.
                    this.opponentAvatar = AvatarUtils.createLetterAvatar(getResources(), LetterTiles.getTile(getOpponentName().substring(0, 1)));
                }
                else
                {
                    // A null result leaves opponentAvatar unchanged. avatarCallback is passed so
                    // that an image delivered later goes through onBitmapLoaded.
                    Bitmap avatarPic = ImageManager.getInstance().getImage(getActivity(), picID, false, false, this.avatarCallback);
                    if (avatarPic != null)
                    {
                        this.opponentAvatar = null;
                        try
                        {
                            this.opponentAvatar = copyBitmap(avatarPic);
                        }
                        catch (OutOfMemoryError e)
                        {
                            // On memory exhaustion the image cache is cleared and the copy is
                            // tried once more. If that also fails, the fetched bitmap is used
                            // directly.
                            ImageManager.getInstance().clearCache();
                            try
                            {
                                this.opponentAvatar = copyBitmap(avatarPic);
                            }
                            catch (OutOfMemoryError ex)
                            {
                                this.opponentAvatar = avatarPic;
                            }
                        }
                    }
                }
                // The own avatar is requested whenever online, whether or not the opponent has
                // one.
                picID = Framework.getUserManager().getCurrentUser().getAvatarId();
                Bitmap selfPic = ImageManager.getInstance().getImage(getActivity(), picID, false, false, this.avatarCallback);
                if (selfPic != null)
                {
                    this.selfAvatar = null;
                    try
                    {
                        this.selfAvatar = copyBitmap(selfPic);
                    }
                    catch (OutOfMemoryError e)
                    {
                        ImageManager.getInstance().clearCache();
                        try
                        {
                            this.selfAvatar = copyBitmap(selfPic);
                        }
                        catch (OutOfMemoryError ex)
                        {
                            this.selfAvatar = selfPic;
                        }
                    }
                }
            }
            else
            {
                // Offline, both avatars are letter tiles built from the first character of the
                // current username and of the opponent name.
                this.selfAvatar = null;
                this.opponentAvatar = null;
                Framework.getImageHelper();
                this.selfAvatar = AvatarUtils.createLetterAvatar(getResources(), LetterTiles.getTile(Framework.getUserManager().getCurrentUser().getUsername().substring(0, 1)));
                Framework.getImageHelper();
                this.opponentAvatar = AvatarUtils.createLetterAvatar(getResources(), LetterTiles.getTile(getOpponentName().substring(0, 1)));
            }
        }
    }

    @Override
    public final boolean loadMessages()
    {
        // Reports the online state from the last loadGameState, not a live check.
        return this.online;
    }

    @Override
    public final boolean exitChat()
    {
        return this.hasAvatar;
    }

    @Override
    public final Bitmap startChatSession()
    {
        return this.selfAvatar;
    }

    @Override
    public final Bitmap stopChatSession()
    {
        return this.opponentAvatar;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Releasing the bitmaps here is safe because onResume rebuilds them through loadGameState.
        this.selfAvatar = null;
        this.opponentAvatar = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loadGameState();
    }

    /**
     * Returns a new avatar made by AvatarUtils.createAvatar from the given bitmap with a null
     * third argument.
     */
    private Bitmap copyBitmap(Bitmap avatar)
    {
        Framework.getImageHelper();
        Bitmap scaledDown = AvatarUtils.createAvatar(getActivity().getResources(), avatar, null);
        return scaledDown;
    }

    /**
     * Receives images that getImage delivers later. Work is posted to the main looper because it
     * replaces bitmaps and notifies the adapter.
     */
    private BitmapCallback avatarCallback = new BitmapCallback()
    {
        @Override
        public void onBitmapLoaded(final long userId, final Bitmap avatar)
        {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    // If the fragment is no longer attached, the image is dropped, because
                    // getActivity().getResources() below needs an activity.
                    if (getActivity() == null)
                    {
                        return;
                    }
                    Framework.getUserManager().getCurrentUser();
                    Framework.getImageHelper();
                    // The id is compared with the current user's avatar id. Any other id is
                    // treated as the opponent's image.
                    if (userId == Framework.getUserManager().getCurrentUser().getAvatarId())
                    {
                        selfAvatar = null;
                        try
                        {
                            selfAvatar = AvatarUtils.createAvatar(getActivity().getResources(), avatar, null);
                        }
                        catch (OutOfMemoryError e)
                        {
                            ImageManager.getInstance().clearCache();
                            try
                            {
                                selfAvatar = AvatarUtils.createAvatar(getActivity().getResources(), avatar, null);
                            }
                            catch (OutOfMemoryError ex)
                            {
                                selfAvatar = avatar;
                            }
                        }
                    }
                    else
                    {
                        opponentAvatar = null;
                        try
                        {
                            opponentAvatar = AvatarUtils.createAvatar(getActivity().getResources(), avatar, null);
                        }
                        catch (OutOfMemoryError e)
                        {
                            ImageManager.getInstance().clearCache();
                            try
                            {
                                opponentAvatar = AvatarUtils.createAvatar(getActivity().getResources(), avatar, null);
                            }
                            catch (OutOfMemoryError ex)
                            {
                                opponentAvatar = avatar;
                            }
                        }
                    }

                    // Makes the list redraw its rows so the new avatar appears.
                    chatView.getAdapter().notifyDataSetChanged();
                }
            });
        }

        // Failures are ignored, and the existing bitmap (possibly null) stays.
        @Override
        public void onBitmapFailed(long userId)
        {
        }
    };
}
