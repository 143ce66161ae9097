package com.meldelix.wfframework.gamedata;

/**
 * An enum that stores all letters in the game and their associated point values.
 *
 */
public enum WFLetterTile
{

    // Note: enum string values are the uppercase letter, with point value.
    A("A", 1),
    /**
     * Each constant keeps its point value both as an int and as decimal text, e.g. J holds 10 and
     * "10".
     */
    B("B", 4),
    C("C", 4),
    D("D", 2),
    E("E", 1),
    F("F", 4),
    G("G", 3),
    H("H", 3),
    I("I", 1),
    J("J", 10),
    K("K", 5),
    L("L", 2),
    M("M", 4),
    N("N", 2),
    O("O", 1),
    P("P", 4),
    Q("Q", 10),
    R("R", 1),
    S("S", 1),
    T("T", 1),
    U("U", 2),
    V("V", 5),
    W("W", 4),
    X("X", 8),
    Y("Y", 3),
    Z("Z", 10),
    QuestionMark("?", 0);


    // Internal character and value string
    private final String mCharacter;
    private final String mCharacterValue;
    private final int mPointValue;

    WFLetterTile(String character, int pointValue)
    {
        this.mCharacter = character;
        this.mCharacterValue = String.format("%d", pointValue);
        this.mPointValue = pointValue;
    }

    /*
    Returns the character associated with this enum value.
     */
    public String getCharacter()
    {
        return mCharacter;
    }


    public String getCharacterValue()
    {
        return mCharacterValue;
    }


    public int getPointValue()
    {
        return mPointValue;
    }


    /**
     * Returns the first character of this letter tile's point value string.
     * @return The first character of the point value string.
     */
    public char toChar()
    {
        // Only the leading digit is returned, so for J, Q and Z, whose text is "10", this yields
        // '1'.
        return mCharacterValue.charAt(0);
    }


    /**
     * Returns the WFLetterTile enum object that corresponds to the given character.
     * The given character is not case sensitive.
     *
     * @param character The character corresponding to the letter tile enum you want.
     * @return The WFLetterTile enum that corresponds to the given character, or null if there is
     * not a corresponding enum.
     */
    public static WFLetterTile getLetterTile(char character)
    {
        // The char is wrapped in a one-character string and looked up at index 0.
        return getLetterTile(new String(new char[]{character}));
    }


    /**
     * Returns a WFLetterTile enum from the given string with character at index = 0.
     * The given character is not case sensitive.
     *
     * @param string String to retrieve the enum from.
     * @return The WFLetterTile enum that corresponds to the given string.
     */
    public static WFLetterTile getLetterTile(String string)
    {
        return getLetterTile(string, 0);
    }


    /**
     * Returns a WFLetterTile enum from the given string with character at index.
     * The given character is not case sensitive.
     *
     * @param string String to retrieve the enum from.
     * @param index Index of character we want to retrieve a letter tile for.
     * @return The WFLetterTile enum that corresponds to the given string at the given index.
     */

    public static WFLetterTile getLetterTile(String string, int index)
    {
        WFLetterTile letterTile = null;
        // An empty string maps to QuestionMark whatever the index is.
        if (string.length() == 0)
        {
            letterTile = QuestionMark;
        }
        else
        {
            // An index outside the string throws here. Matching uses constant names, and "?" maps
            // to QuestionMark.
            String enumString = string.substring(index, index+1).toUpperCase();

            try
            {
              letterTile = WFLetterTile.valueOf(enumString);
            }
            catch (IllegalArgumentException e)
            {
                // Catch string doesn't represent enum
                if (QuestionMark.mCharacter.equals(enumString))
                {
                    letterTile = QuestionMark;
                }
            }
        }
        return letterTile;
    }
}
