package com.meldelix.wfframework.ui.launch;

/**
 * Commands that a launch URI can carry, in its query parameter named by getParameterName(): open
 * the game list, the store, the settings, the account settings, the Facebook friends or create a
 * game. GameListFragment.handleLaunchUri reads them; getReferrer() gives the query that sends a
 * command to another game of the framework.
 */
public enum LaunchCommand {
    GameList,
    Store,
    Settings,
    UserAccountSettings,
    FacebookContacts,
    CreateGame;

    /** The name of the launch URI's query parameter that holds the command. */
    public static String getParameterName() {
        return "Command";
    }

    /** Whether a command read from a launch URI is this one; case does not matter. */
    public boolean matches(String command) {
        return name().equalsIgnoreCase(command);
    }

    /** The query ("Command=GameList") that launches another game on this command. */
    public String getReferrer() {
        return getParameterName() + "=" + name();
    }
}
