/*
 * Decides whether the first chat message in a game should be blocked. A disabled ChatEOSConfig
 * turns blocking off. Otherwise the game is loaded, and once both the local user and the opponent
 * have made a play move, chat is not blocked. In any other case, including a game or user that
 * cannot be found, the result depends only on whether the opponent is in either of the user-center
 * friend lists.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BlockChatManager {
    private final Words2UserCenter userCenter;
    private final GameCenter gameCenter;
    private final ILocalStorage localStorage;
    private final ChatEOSConfig chatEOSConfig;
    private GameRepository gameRepository;
    private MoveRepository moveRepository;

    @Inject
    public BlockChatManager(Words2UserCenter wwfUserCenter,
                            GameCenter gameCenter,
                            ILocalStorage localStorage,
                            ChatEOSConfig chatEOSConfig,
                            GameRepository gameRepository,
                            MoveRepository moveRepository
    ) {
        this.userCenter = wwfUserCenter;
        this.gameCenter = gameCenter;
        this.localStorage = localStorage;
        this.chatEOSConfig = chatEOSConfig;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
    }


    public boolean shouldBlockFirstChat(long gameId) {
        if (!chatEOSConfig.isBlockEnabled()) {
            return false;
        }

        // Stays 0 if the game lookup throws, and that 0 is then passed to the friend checks below.
        long opponentId = 0;
        try {
            Game game = gameCenter.getGame(gameId);
            opponentId = game.getOpponentId();
            if (hasBothPlayersPlayed(game)) {
                return false;
            }
        } catch (GameNotFoundException | UserNotFoundException ignored) {
        }

        // Example: a game with no moves and a non-friend opponent returns true; if the opponent is
        // a friend in either list, it returns false.
        return !userCenter.isFriend(opponentId) && !userCenter.isGWFfriend(opponentId);
    }

    /**
     * Scans the game's moves in order and returns as soon as each side has made at least one play
     * move. Moves that are not play moves do not count.
     */
    private boolean hasBothPlayersPlayed(Game game) throws GameNotFoundException, UserNotFoundException {
        boolean hasLocalUserPlayedMove = false;
        boolean hasOpponentPlayedMove = false;

        for (Move move : moveRepository.getMoves(game.getGameId())) {
            // A user id is read from local storage for each move and compared with the move's
            // author.
            if (move.getUserId() == localStorage.getUserId() && move.isPlayMove()) {
                hasLocalUserPlayedMove = true;
            } else if (move.getUserId() == game.getOpponentId() && move.isPlayMove()) {
                hasOpponentPlayedMove = true;
            }
            // An early exit that stops the scan once both flags are set.
            if (hasLocalUserPlayedMove && hasOpponentPlayedMove) {
                return true;
            }
        }
        return false;
    }
}
