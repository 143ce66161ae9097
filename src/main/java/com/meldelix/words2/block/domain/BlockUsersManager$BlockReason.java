package com.meldelix.words2.block.domain;

public class BlockUsersManager$BlockReason
{

    public boolean blockedInChat;
    public boolean blockedInGame;
    public boolean blockedInMove;
    public String reason;

    /**
     * The argument order is inGame, inChat, inMove, unlike the field order. A null reason becomes
     * "From Profile".
     */
    public BlockUsersManager$BlockReason(boolean inGame, boolean inChat, boolean inMove, String blockReason)
    {
        blockedInGame = false;
       blockedInChat = false;
       blockedInMove = false;
       reason = null;
       blockedInGame = inGame;
       blockedInChat = inChat;
       blockedInMove = inMove;
        if(blockReason != null)
        {
          reason = blockReason;
        } else
        {
          reason = "From Profile";
        }
    }
}
