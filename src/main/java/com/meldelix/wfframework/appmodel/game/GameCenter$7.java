/*
 * Matches games whose display state is MOVE_USER, except the game whose server id equals the
 * excluded id given at construction.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.toybox.andengine.util.IMatcher;
import com.meldelix.wfframework.datamodel.Game;

class GameCenter$7
  implements IMatcher<Game>
{
  final GameCenter gameCenter;
  final long pExcludeGameId;

  GameCenter$7(GameCenter center, long excludeGameId)
  {
    gameCenter = center;
    pExcludeGameId = excludeGameId;
  }
  
  @Override
  public boolean matches(Game game)
  {
    return (game.getDisplayState() == Game.DisplayState.MOVE_USER) && (game.getServerId() != pExcludeGameId);
  }
}
