/*
 * Holds one experiment's settings that switch parts of the games list UX on or off, plus the
 * messages for its cells. The constructor tries to load the settings straight away from the EOS
 * manager; if that optimization is not yet available, it registers for EOS_ASSIGN_SUCCEEDED and
 * retries when that event arrives, deregistering once a load succeeds. Until then every getter
 * returns its field default. A successful load also loads the lapsed-user state and, for a lapsed
 * user with React UX on, dispatches LAPSED_HAS_LAPSED and may queue a popup.
 */
package com.meldelix.words2.gameslist;

import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReactUXEOSConfig implements EventBus.IEventHandler
{
    private static String TAG = W2ReactUXEOSConfig.class.getSimpleName();
    private EventBus                  eventBus;
    private EOSManager                eosManager;
    private LapsedUserManager         lapsedUserManager;
    private PopupManager              popupManager;
    private boolean                   reactUxEnabled      = false;
    private boolean                   screenWelcomeShown  = false;
    private boolean                   popupReactShown     = false;
    private boolean                   listReactShown      = false;
    private boolean                   cellWelcomeShown    = false;
    private boolean                   cellCreateGameShown = false;
    /**
     * Discover and Results default to true, unlike the other flags, and loadOptimization passes
     * true as the fallback for these two as well.
     */
    private boolean                   cellDiscoverShown   = true;
    private boolean                   cellResultsShown    = true;
    private boolean                   simpleCompletedShown     = false;
    private boolean                   smartMatchCellShown = false;
    private boolean                   soloPlayCellShown   = false;
    /**
     * Number of create-game cells, 1 before loading and also the fallback value passed in
     * loadOptimization.
     */
    private int                       createCellCount     = 1;
    private String                    splashFactMessage   = null;
    private String                    cellWelcomeMessage  = null;
    /**
     * Stays null until a non-empty semicolon-separated create-action string is loaded;
     * getMessageCellCreateAction returns an empty string while it is null.
     */
    private List<String>              createActionMessages= null;
    /**
     * Set true only by a successful loadOptimization; init checks it so that settings already
     * loaded are not loaded again.
     */
    private AtomicBoolean             dataLoaded          = new AtomicBoolean(false);
    /**
     * Replaced by the optimization's variant on a successful load; getDebugQueries prints it only
     * after loading.
     */
    private String                    experimentVariant   = "(experiment not found)";
    
    

    // Class Methods.
    @Inject
    W2ReactUXEOSConfig(EventBus eventBus, EOSManager eosManager, LapsedUserManager lapsedUserManager, PopupManager popupManager)
    {
        this.eventBus = eventBus;
        this.eosManager = eosManager;
        this.lapsedUserManager = lapsedUserManager;
        this.popupManager = popupManager;
        // init returns false when the optimization is not yet available, and only then is the
        // handler registered, so a config loaded during construction never listens for assign
        // events.
        if (!init())
        {
            eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        }
    }
    
    /**
     * Returns true at once after a successful load; otherwise it tries again and reports whether
     * that attempt found the optimization, so callers may call it repeatedly.
     */
    public boolean init()
    {
        if (!dataLoaded.get())
        {
            return loadOptimization();
        }
        return true;
    }

    public boolean enableReactUX()
    {
        return reactUxEnabled;
    }
    public boolean showScreenWelcome() { return screenWelcomeShown; }
    public boolean showReactPopup() { return popupReactShown; }
    public boolean showListReact() { return listReactShown; }
    public boolean showCellWelcome() { return cellWelcomeShown; }
    public boolean showCellCreateGame() { return cellCreateGameShown; }
    public boolean showCellDiscover() { return cellDiscoverShown; }
    public boolean showCellResults() { return cellResultsShown; }
    public boolean showSimpleCompleted() { return simpleCompletedShown; }
    public boolean showSmartMatchCell() { return smartMatchCellShown; }
    public boolean showSoloPlayCell() { return soloPlayCellShown; }
    public int countCellCreate() { return createCellCount; }
    public String getMessageSplashFact() { return splashFactMessage; }
    public String getMessageCellWelcomeInfo() { return cellWelcomeMessage; }
    public String getMessageCellCreateAction(int num)
    {
        // The index is range-checked: with messages "a;b", num 1 yields "b", while num 2, a
        // negative num or an unloaded list yields an empty string.
        return (createActionMessages != null && num >= 0 && num < createActionMessages.size()) ? createActionMessages.get(num) : "";
    }

    // Event Handler.
    @Override
    public void onEventDispatched(Event e) {
        // Only EOS_ASSIGN_SUCCEEDED is handled and the result is ignored; after a failed retry the
        // handler stays registered and waits for the next such event.
        switch (e.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                loadOptimization();
                break;
        }
    }
    
    /**
     * Returns false without changing any field when the optimization is missing, so earlier values
     * and defaults remain.
     */
    private boolean loadOptimization()
    {
        Optimization optimization = eosManager.getOptimization("wwf2_returner_ux_android");
        if (optimization != null)
        {
            // Deregistering stops later assign events from reloading the settings, and setting
            // dataLoaded turns later init calls into a plain true.
            eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
            dataLoaded.set(true);
            // Loaded before isUserLapsed is read further down, which the lapsed check relies on.
            lapsedUserManager.load(true);
            experimentVariant   = optimization.getVariant();
            reactUxEnabled      = optimization.getVariable("ReactUXEnabled", false);
            screenWelcomeShown  = optimization.getVariable("ShowScreenWelcome", false);
            popupReactShown     = optimization.getVariable("ShowPopupReact", false);
            listReactShown      = optimization.getVariable("ShowListReact", false);
            cellWelcomeShown    = optimization.getVariable("ShowCellWelcome", false);
            cellCreateGameShown = optimization.getVariable("ShowCellCreateGame", false);
            cellDiscoverShown   = optimization.getVariable("ShowCellDiscover", true);
            cellResultsShown    = optimization.getVariable("ShowCellResults", true);
            simpleCompletedShown= optimization.getVariable("ShowSimpleCompleted", false);
            smartMatchCellShown = optimization.getVariable("ShowCellSmartMatch", false);
            soloPlayCellShown   = optimization.getVariable("ShowCellSolo", false);
            createCellCount     = optimization.getVariable("NumCreateCells", 1);
            // Load the localized string for non-English languages; use the experiment's strings for EN
            String createActionString;
            // The default locale's language code is upper-cased before comparing, so "en" matches;
            // any other language, such as "fr", takes all three messages from the app's resources.
            if(Locale.getDefault().getLanguage().toUpperCase().equals("EN")) {
                splashFactMessage   = optimization.getVariable("MessageSplashFact");
                cellWelcomeMessage  = optimization.getVariable("MessageCellWelcomeInfo");
                createActionString  = optimization.getVariable("MessageCellCreateCall");
            } else {
                splashFactMessage = Words2Application.getInstance().getString(R.string.return_splash_fact);
                cellWelcomeMessage  = Words2Application.getInstance().getString(R.string.return_cell_welcome_info);
                createActionString = Words2Application.getInstance().getString(R.string.return_cell_create_action);
            }
            // Splitting on ';' turns "Play;Invite" into two messages; an empty or null string
            // leaves createActionMessages as it was, which is null on a first load.
            if (!TextUtils.isEmpty(createActionString)) {
                createActionMessages = Arrays.asList(createActionString.split(";"));
            }

            // The lapsed event and the popup need both a user the manager reports as lapsed and
            // the React UX switch turned on.
            if (lapsedUserManager.isUserLapsed() && reactUxEnabled) {
                eventBus.dispatchEvent(new Event(Event.Type.LAPSED_HAS_LAPSED));
                // The popup is queued only when the player is not on the gameboard and the popup
                // flag is on; the event above is dispatched either way.
                if (!Words2Application.getInstance().isOnGameboard() && showReactPopup())
                {
                    popupManager.queueDialog("ReactUX", Words2Application.getInstance().getApplicationContext());
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Builds a multi-line status report; before loading it holds only the header and an error
     * line.
     */
    public String getDebugQueries()
    {
        final StringBuilder sb = new StringBuilder("=== Gamelist Status ===\n");
        if(!dataLoaded.get())
        {
            sb.append("Error, data not loaded.\n");
        }
        else
        {
            sb.append("Experiment Variant: ").append(experimentVariant).append("\n");
            sb.append("Enable React UX: ").append(String.valueOf(reactUxEnabled)).append("\n");
            sb.append("Enable Screen Welcome: ").append(String.valueOf(screenWelcomeShown)).append("\n");
            sb.append("Enable Popup React: ").append(String.valueOf(popupReactShown)).append("\n");
            sb.append("Enable React Gamelist: ").append(String.valueOf(listReactShown)).append("\n");
            sb.append("Create Game: ").append(String.valueOf(cellCreateGameShown)).append("; ");
            sb.append("Discover: ").append(String.valueOf(cellDiscoverShown)).append("; ");
            sb.append("Welcome: ").append(String.valueOf(cellWelcomeShown)).append("; ");
            sb.append("Results: ").append(String.valueOf(cellResultsShown)).append("; ");
            sb.append("Smartmatch: ").append(String.valueOf(smartMatchCellShown)).append("; ");
            sb.append("Solo: ").append(String.valueOf(soloPlayCellShown)).append("; ");
            sb.append("Simple Completed: ").append(String.valueOf(simpleCompletedShown)).append("\n");
            sb.append("Create Cells: ").append(String.valueOf(createCellCount)).append("\n");
            sb.append("MSG Splash Fact: ").append(splashFactMessage).append("\n");
            sb.append("MSG Welcome: ").append(cellWelcomeMessage).append("\n");
            sb.append("MSG Create: ").append(createActionMessages == null ? "" : TextUtils.join(";", createActionMessages)).append("\n");
            // Shows the debugLapsedUser config value, kept apart from the real lapsed state
            // reported on the next line.
            sb.append("Simulate Lapsed: ").append(String.valueOf(Toybox.getConfigManager().getBoolean("debugLapsedUser", false))).append("\n");
            sb.append("Actual Lapsed User: ").append(String.valueOf(lapsedUserManager.isUserLapsed())).append("\n");
            List<ReactNoTurnSuggestedFriend> l = Words2Application.getInstance().getUserCenter().getReactFriends();
            // Prints "null" rather than a count when the user center has no suggested-friends
            // list.
            sb.append("Suggested friends: ").append(l == null ? "null" : String.valueOf(l.size())).append("\n");
        }
        return sb.toString();
    }
}
