/*
 * A plain mutable holder for a user's xp, level and coin, with getters, setters and a labelled
 * text dump. The values are stored as given, with no range checks.
 */
package com.meldelix.wfframework.datamodel;

public class WFUserData
{
    //===========================================================
    // Fields
    //===========================================================
    private long mXp;
    private long mLevel;
    private long mCoin;
    
    //===========================================================
    // Constructors
    //===========================================================
    public WFUserData(long xp, long level, long coin) {
		// Any long is accepted, including negatives; nothing ties level to xp here.
		mXp = xp;
		mLevel = level;
		mCoin = coin;
	}
    
    //===========================================================
    // Getter & Setter
    //===========================================================
	public long getXp() {
		return mXp;
	}

	public long getLevel() {
		return mLevel;
	}

	public long getCoin() {
		return mCoin;
	}

	public void setXp(long xp) {
		mXp = xp;
	}

	public void setLevel(long level) {
		mLevel = level;
	}

	public void setCoin(long coin) {
		mCoin = coin;
	}

	
	//===========================================================
    // Methods for/from SuperClass/Interfaces
    //===========================================================
    @Override
    public String toString()
    {
        // Prints a "USER DATA" header, then one labelled line each for xp, level and coin.
        StringBuilder message = new StringBuilder();
        message.append("USER DATA").append('\n');
        message.append("XP = ").append(mXp).append('\n');
        message.append("LEVEL = ").append(mLevel).append('\n');
        message.append("COIN = ").append(mCoin).append('\n');
        
        return message.toString();
    }
}
