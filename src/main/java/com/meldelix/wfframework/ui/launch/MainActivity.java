/*
 * Hosts the launch screen and acts as the single listener for its fragments and dialogs. onCreate
 * either hands off to a login or home activity and finishes, or fills three containers with the
 * game list, chat and game fragments. On a fresh launch it covers them with a splash until
 * animateSplash sees the app ready. Screens opened from the callbacks go through
 * pushNavigationFragment, which adds a named back-stack entry and pushes onto navigationStack; the
 * close callbacks undo both through popNavigation, so the two must stay in step. Dialog and
 * activity results are routed by request code to stored listeners or fragments.
 */
package com.meldelix.wfframework.ui.launch;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.base.BaseActivity;
import com.meldelix.toybox.social.session.SessionRequest;
import com.meldelix.toybox.utils.DeviceUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.BuildFlags;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.model.ConnectionState;
import com.meldelix.wfframework.model.LoadMode;
import com.meldelix.wfframework.model.ServerButton;
import com.meldelix.wfframework.service.broadcast.BroadcastActions;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.PromptListener;
import com.meldelix.wfframework.ui.base.RequestListener;
import com.meldelix.wfframework.ui.base.ResultListener;
import com.meldelix.wfframework.ui.chat.ChatCallbacks;
import com.meldelix.wfframework.ui.chat.ChatFragment;
import com.meldelix.wfframework.ui.dialog.AlertDialogListener;
import com.meldelix.wfframework.ui.dialog.ConfirmListener;
import com.meldelix.wfframework.ui.dialog.CustomServerDialogListener;
import com.meldelix.wfframework.ui.dialog.DialogOptionListener;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFCustomServerDialogFragment;
import com.meldelix.wfframework.ui.facebook.FacebookContactsFragment;
import com.meldelix.wfframework.ui.facebook.FacebookListener;
import com.meldelix.wfframework.ui.facebook.FacebookShareListener;
import com.meldelix.wfframework.ui.facebook.GWFRenameFragment;
import com.meldelix.wfframework.ui.game.GameCallbacks;
import com.meldelix.wfframework.ui.game.GameFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListListener;
import com.meldelix.wfframework.ui.gameslist.CreateGamesFragment;
import com.meldelix.wfframework.ui.gameslist.CreateGamesListener;
import com.meldelix.wfframework.ui.gameslist.GameListActivity;
import com.meldelix.wfframework.ui.gameslist.GameListFragment;
import com.meldelix.wfframework.ui.gameslist.GameListFragmentListener;
import com.meldelix.wfframework.ui.gameslist.LapsedUserActivity;
import com.meldelix.wfframework.ui.gameslist.NewInstallListener;
import com.meldelix.wfframework.ui.gameslist.NewInstallUXActivity;
import com.meldelix.wfframework.ui.gameslist.NewInstallUXGWFActivity;
import com.meldelix.wfframework.ui.gameslist.SearchUserFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.login.LoginFragment;
import com.meldelix.wfframework.ui.login.LoginListener;
import com.meldelix.wfframework.ui.login.LoginStateListener;
import com.meldelix.wfframework.ui.login.UserLoginFragment;
import com.meldelix.wfframework.ui.settings.SettingsCallbacks;
import com.meldelix.wfframework.ui.settings.SettingsChangeListener;
import com.meldelix.wfframework.ui.settings.SettingsListener;
import com.meldelix.wfframework.ui.settings.SettingsNavListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class MainActivity extends BaseActivity implements ResultListener, ChatCallbacks, AlertDialogListener, CustomServerDialogListener, ConfirmListener, DialogOptionListener, FacebookListener, FacebookShareListener, GameCallbacks, CreateGamesListener, ContactListListener, GameListFragmentListener, NewInstallListener, LoginListener, LoginStateListener, SettingsListener, SettingsChangeListener, SettingsCallbacks, SettingsNavListener
{
    private static final String CLASS_NAME = MainActivity.class.getName();

    /**
     * The two fragment stacks the activity keeps: the navigation container's (game list and the
     * screens opened over it) and the display container's (the game).
     */
    protected enum StackKind {
        Navigation,
        Display
    }

    private ChatFragment chatFragment;
    private GameFragment gameFragment;
    /**
     * Package-private because animateSplash and the reveal runnable it builds reach it directly.
     * It is set by ensureFragments, rebound in onCreate when fragments were restored, or replaced
     * through setGameListFragment; the splash code and onActivityResult call it without a null
     * check.
     */
    GameListFragment gameListFragment;

    /**
     * Alert, prompt and request listeners are keyed by request code. Registering again under the
     * same code replaces the earlier listener, and each dialog callback removes the entry before
     * calling it, so one registration is answered at most once.
     */
    private Map<Integer, RequestListener> requestCallbacks = new HashMap();
    private Map<Integer, PromptListener> promptCallbacks = new HashMap();
    private Map<Integer, AlertListener> alertCallbacks = new HashMap();
    private Map<Integer, CustomServerDialogListener> customServerCallbacks = new HashMap();

    /**
     * Mirrors of what each container shows, with the visible fragment on top. pushToStack grows a
     * stack, popStack shrinks it, and resetStack (used by showNavigationFragment and
     * pushDisplayFragment) cuts it down to a single entry.
     */
    private Stack<BaseFragment> navigationStack = new Stack();
    private Stack<BaseFragment> displayStack = new Stack();

    /**
     * The fragment that last went through launchRequest; onActivityResult hands request code 32665
     * to it. Each new session request overwrites it, and this class never clears it.
     */
    private BaseFragment pendingResultFragment;
    /**
     * Remembered by onEmailLoginRequested so the email screen's cancel or submit can be reported
     * back to it.
     */
    private BaseFragment userLoginFragment;
    /**
     * Remembered by onSearchUserRequested (or setCreateGamesFragment) so onSearchCancelled and
     * onSearchUserSelected can deliver the search outcome to it.
     */
    private BaseFragment createGamesFragment;
    /**
     * Remembered by onRenameRequested; both rename outcomes tell it that renaming finished. It is
     * not cleared afterwards.
     */
    private BaseFragment facebookContactsFragment;
    /**
     * Built once per activity instance; onCreate registers it and onDestroy unregisters it.
     */
    private final BroadcastReceiver receiver = new MainActivity$1(this);

    /**
     * Overridable layout; onCreate inflates whatever this returns and then looks up the container,
     * splash and content views by id, so a replacement layout needs the same ids for the embedded
     * path to run.
     */
    protected int getLayoutResId()
    {
        return LayoutIds.mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Registered before either early exit below. finish() still leads to onDestroy, which
        // unregisters it, so every path pairs the two calls.
        registerReceiver(this.receiver, new IntentFilter(BroadcastActions.getAction(this.getApplicationContext())));

        // Extra-large screens run in landscape tablet mode
        if((this.getResources().getConfiguration().screenLayout & 0xF) == 4)
        {
            // Only ever set to true here; smaller screens leave the flag as it was.
            AppServices.setTablet(true);
            this.setRequestedOrientation(6);
        }
        else
        {
            this.setRequestedOrientation(1);
        }

        // Must come before every findViewById below, which would otherwise find nothing.
        this.setContentView(this.getLayoutResId());

        // With no current user, the launch event is keyed by the tracker's anonymous id instead of
        // a user id.
        boolean hasCurrentUser = AppServices.getUserManager().getCurrentUser() != null;

        ToyboxServices.getTracker().logDeviceEvent(String.valueOf(hasCurrentUser ? AppServices.getUserManager().getCurrentUser().getUserId() : ToyboxServices.getTracker().getAnonymousUserId()), "device_launch", ToyboxServices.getPreferences().getInstallId(), Build.VERSION.RELEASE, Build.MODEL, DeviceUtils.getDeviceInfo(this, true), false);

        FrameLayout frameLayout = (FrameLayout)this.findViewById(ViewIds.navigationContainer);
        // Fragments are hosted here only when the layout has a navigation container and the config
        // enables this activity; otherwise the activity just routes to another screen and closes.
        if(frameLayout == null || !AppConfig.useMainActivity(this))
        {
            // Logged in with no forced login: log the session and start events, then pass the
            // launch intent's data to handleDeepLink, which opens home with or without it. Any
            // other case opens the login activity.
            if(!AppConfig.isLoginRequired(this) && AppServices.getUserManager().isLoggedIn())
            {
                ToyboxServices.getTracker().logDeviceEvent(String.valueOf(AppServices.getUserManager().getCurrentUser().getUserId()), "device_session", ToyboxServices.getPreferences().getInstallId(), Build.VERSION.RELEASE, Build.MODEL, DeviceUtils.getDeviceInfo(this, true), false);
                ToyboxServices.getTracker().logDeviceEvent(String.valueOf(AppServices.getUserManager().getCurrentUser().getUserId()), "device_start", ToyboxServices.getPreferences().getInstallId(), Build.VERSION.RELEASE, Build.MODEL, DeviceUtils.getDeviceInfo(this, true), false);
                Intent intent = this.getIntent();
                Uri data = intent.getData();
                this.handleDeepLink(data);
            }
            else
            {
                Intent intent = new Intent(this, ActivityRouter.getInstance().getLoginActivity());
                this.startActivity(intent);
            }

            // Both branches finish and return, so the fragment setup and the tracker flush below
            // are skipped on this path.
            this.finish();
            return;
        }

        // A fragment already in the display container means the fragment manager restored earlier
        // fragments. In that case the else branch only rebinds fields, and nothing is built or
        // added.
        Fragment frag = this.getSupportFragmentManager().findFragmentById(ViewIds.displayContainer);
        if(frag == null)
        {
            // Runs before the login check, once per fresh setup.
            this.onInitialLaunch();
            if(!AppConfig.isLoginRequired(this) && AppServices.getUserManager().isLoggedIn())
            {
                ToyboxServices.getTracker().logDeviceEvent(String.valueOf(AppServices.getUserManager().getCurrentUser().getUserId()), "device_session", ToyboxServices.getPreferences().getInstallId(), Build.VERSION.RELEASE, Build.MODEL, DeviceUtils.getDeviceInfo(this, true), false);
                ToyboxServices.getTracker().logDeviceEvent(String.valueOf(AppServices.getUserManager().getCurrentUser().getUserId()), "device_start", ToyboxServices.getPreferences().getInstallId(), Build.VERSION.RELEASE, Build.MODEL, DeviceUtils.getDeviceInfo(this, true), false);
                // Built before the splash decision so gameListFragment is non-null for
                // onSplashSkipped and for animateSplash.
                this.ensureFragments();
                Intent intent = this.getIntent();
                // Example: forceSplash false with isSplashSkipped true skips the splash;
                // forceSplash true with a non-deep-link intent takes the splash path whatever the
                // application reports. A deep-link intent always skips it.
                if((!BuildFlags.forceSplash && ((AppConfig)this.getApplication()).isSplashSkipped()) || GameListFragment.isDeepLinkIntent(intent))
                {
                    this.gameListFragment.onSplashSkipped();
                }
                else
                {
                    // Without a splash logo asset the game list is told right away, as if the
                    // splash had been skipped.
                    if(AssetRegistry.getInstance().hasAsset(DialogButtonType.AppSplashScreenLogo))
                    {
                        ImageView splashLayout = (ImageView)this.findViewById(ViewIds.splashLogo);
                        AssetViewBinder.applyAsset(this, splashLayout, DialogButtonType.AppSplashScreenLogo, -1);
                        splashLayout.setAdjustViewBounds(true);
                        RelativeLayout splashLayout1 = (RelativeLayout)this.findViewById(ViewIds.splashLayout);
                        // If the splash layout or the main content view is missing, nothing is
                        // scheduled, sounds are left untouched and the game list is not told
                        // either way.
                        if(splashLayout1 != null)
                        {
                            AssetViewBinder.applyAsset(this, splashLayout1, DialogButtonType.AppSplashBackgroundTiled, -1);
                            View contentView = this.findViewById(ViewIds.mainContent);
                            if(contentView != null)
                            {
                                // Sounds stay muted while the splash is shown
                                boolean soundFlag = ToyboxServices.getPreferences().getBoolean("enable_sounds", true);
                                ToyboxServices.getPreferences().putBoolean("enable_sounds", false);
                                // The content keeps its layout while the splash covers it.
                                contentView.setVisibility(View.INVISIBLE);
                                splashLayout1.setVisibility(View.VISIBLE);
                                // The first readiness check comes 2000 ms later, with retry count
                                // 0.
                                splashLayout1.postDelayed(new MainActivity$2(this, splashLayout1, contentView, soundFlag), 2000L);
                            }
                        }
                    }
                    else
                    {
                        this.gameListFragment.onSplashSkipped();
                    }
                }
            }
            else
            {
                // Not logged in, or login forced: the session hook decides, with loginRequired
                // false. No fragments are built on this path.
                this.onSessionCheck(false);
            }
        }
        else
        {
            // Each field is bound only if its container holds the expected type; a field whose
            // container holds anything else stays null.
            Fragment f1 = this.getSupportFragmentManager().findFragmentById(ViewIds.chatContainer);
            if(f1 instanceof ChatFragment)
            {
                this.chatFragment = (ChatFragment)f1;
            }

            Fragment f2 = this.getSupportFragmentManager().findFragmentById(ViewIds.displayContainer);
            if(f2 instanceof GameFragment)
            {
                this.gameFragment = (GameFragment)f2;
            }

            Fragment f3 = this.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer);
            if(f3 instanceof GameListFragment)
            {
                this.gameListFragment = (GameListFragment)f3;
            }
        }

        // Flushes the tracker after the launch events above on both fragment paths.
        ToyboxServices.getTracker().flush();
    }

    /**
     * Empty hook for subclasses, called from onCreate before the login check on a fresh setup.
     */
    protected void onInitialLaunch()
    {
    }

    @Override
    protected void onDestroy()
    {
        this.unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    protected void onLaunchComplete()
    {
    }

    /**
     * A link carrying the query parameter named by StatsView.getDeepLinkParameter() opens the home
     * activity with that link as data. A null link, or one without the parameter, opens home with
     * no data.
     */
    protected void handleDeepLink(Uri deepLink)
    {
        if(deepLink != null && deepLink.getQueryParameter(StatsView.getDeepLinkParameter()) != null)
        {
            Intent intent = new Intent(this, ActivityRouter.getInstance().getHomeActivity());
            // NEW_TASK with CLEAR_TOP: if a home activity already sits in the task, the activities
            // above it are closed instead of another copy being stacked on top. The other branch
            // starts home with default flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(deepLink);
            this.startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(this, ActivityRouter.getInstance().getHomeActivity());
            this.startActivity(intent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Routes results by request code. 1009, 1011 and 1012 come from the three start...Flow
        // methods, 1015 from the search chained in case 1012, and 32665 goes to
        // pendingResultFragment. 1005 from openAccountScreen has no case and reaches the
        // superclass.
        switch(requestCode)
        {
            case 1009:
                // Without result data the fragment gets null for the selected ids.
                this.gameListFragment.onFriendsSelected(resultCode, data != null?data.getLongArrayExtra("SelectedUserIds"):null);
                break;
            case 1011:
                // The new-install state is closed first, then the result is treated exactly like
                // the lapsed-user friends selection.
                this.gameListFragment.onNewInstallFinished();
                this.gameListFragment.onFriendsSelected(resultCode, data != null?data.getLongArrayExtra("SelectedUserIds"):null);
                break;
            case 1012:
                // Result 1014 chains into the search activity under request 1015, and 1013 closes
                // the flow and reloads the list. Any other result code is ignored.
                if(resultCode == 1014)
                {
                    Intent i = new Intent(this, ActivityRouter.getInstance().getSearchUserActivity());
                    this.startActivityForResult(i, 1015);
                }
                else if(resultCode == 1013)
                {
                    this.gameListFragment.onNewInstallGwfFinished();
                    this.gameListFragment.refresh(LoadMode.RELOAD);
                }
                break;
            case 1015:
                // On 1016 the list is told the search was skipped and reloads. Otherwise the id
                // comes from the SearchUserID extra; it is -1 both when no data came back and when
                // the extra is absent.
                if(resultCode == 1016)
                {
                    this.gameListFragment.onSearchSkipped();
                    this.gameListFragment.refresh(LoadMode.RELOAD);
                }
                else if(data == null)
                {
                    this.gameListFragment.onSearchUserResult(resultCode, -1L);
                }
                else
                {
                    long userId = data.getLongExtra("SearchUserID", -1L);
                    this.gameListFragment.onSearchUserResult(resultCode, userId);
                }
                break;
            case 32665:
                // Dispatched by concrete type. With no pending fragment, or one of another type,
                // the result is dropped.
                if(this.pendingResultFragment != null)
                {
                    if(this.pendingResultFragment instanceof UserLoginFragment)
                    {
                        ((UserLoginFragment)this.pendingResultFragment).handleActivityResult(requestCode, resultCode, data);
                    }
                    else if(this.pendingResultFragment instanceof CreateGamesFragment)
                    {
                        ((CreateGamesFragment)this.pendingResultFragment).handleActivityResult(requestCode, resultCode, data);
                    }
                    else if(this.pendingResultFragment instanceof GameListFragment)
                    {
                        ((GameListFragment)this.pendingResultFragment).handleActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            default:
                // Every unhandled request code goes to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final void onExitRequested()
    {
        this.finish();
    }

    /**
     * Reuses a fragment of the right type from each of the three containers or builds one from
     * FragmentFactory, then adds only the missing ones in a single transaction. When all three are
     * present, no transaction is made.
     */
    protected final void ensureFragments()
    {
        Fragment gameList = this.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer);
        boolean gameListReady = gameList != null;
        Fragment chat = this.getSupportFragmentManager().findFragmentById(ViewIds.chatContainer);
        boolean chatReady = chat != null;
        Fragment game = this.getSupportFragmentManager().findFragmentById(ViewIds.displayContainer);
        boolean gameReady = game != null;
        if(gameListReady && gameList instanceof GameListFragment)
        {
            this.gameListFragment = (GameListFragment)gameList;
        }
        else
        {
            this.gameListFragment = FragmentFactory.getInstance().createGameListFragment();
            // Only a newly built list gets arguments, taken from the launch intent; a reused list
            // keeps the ones it has.
            Bundle args = GameListActivity.createArguments(this.getIntent());
            this.gameListFragment.setArguments(args);
        }

        if(chatReady && chat instanceof ChatFragment)
        {
            this.chatFragment = (ChatFragment)chat;
        }
        else
        {
            this.chatFragment = FragmentFactory.getInstance().createChatFragment();
        }

        if(gameReady && game instanceof GameFragment)
        {
            this.gameFragment = (GameFragment)game;
        }
        else
        {
            this.gameFragment = FragmentFactory.getInstance().createGameFragment();
        }

        if(!gameListReady || !chatReady || !gameReady)
        {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            if(!gameListReady)
            {
                transaction.add(ViewIds.navigationContainer, this.gameListFragment);
            }

            if(!chatReady)
            {
                transaction.add(ViewIds.chatContainer, this.chatFragment);
            }

            if(!gameReady)
            {
                transaction.add(ViewIds.displayContainer, this.gameFragment);
            }

            // Allows committing after state was saved; the adds then may not survive a later
            // restore.
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * Empty hook, called from onCreate when the user is not logged in (or login is forced) and
     * from onSessionCheckRequested.
     */
    public void onSessionCheck(boolean loginRequired)
    {
    }

    @Override
    public void onLoginFinished(LoginFragment fragment)
    {
        // When the game list already fills the navigation container nothing happens. Otherwise the
        // top back-stack entry is popped and the three fragments are set up.
        Fragment frag = this.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer);
        if(!(frag instanceof GameListFragment))
        {
            this.getSupportFragmentManager().popBackStack();
            this.ensureFragments();
        }

    }

    @Override
    public final void openSupportPage()
    {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getSupportUrl(this))));
    }

    @Override
    public final void openTermsPage()
    {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getTermsUrl(this))));
    }

    @Override
    public final void openUrlClearTop(String url)
    {
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // setFlags replaces any flags already on the intent, leaving only CLEAR_TOP.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(i);
    }

    @Override
    public final void onEmailLoginRequested(UserLoginFragment loginFragment)
    {
        FragmentFactory.getInstance();
        // The email screen goes on the navigation stack first; the login fragment is then
        // remembered so onEmailLoginCancelled or onEmailLoginEntered can answer it.
        this.pushNavigationFragment(FragmentFactory.createEmailLoginFragment());
        this.userLoginFragment = loginFragment;
    }

    @Override
    public void onAlertSecondaryClick(WFAlertDialogFragment alert, int requestId)
    {
        // The listener is removed before it is called, so a repeated click with the same id finds
        // nothing; an id with no listener is ignored.
        AlertListener l = (AlertListener)this.alertCallbacks.remove(Integer.valueOf(requestId));
        if(l != null)
        {
            l.onSecondaryClick(requestId);
        }

    }

    @Override
    public void onAlertPrimaryClick(WFAlertDialogFragment alert, int requestId)
    {
        // Same one-shot lookup as the secondary click, so a primary and a secondary click on one
        // id only reach the listener once.
        AlertListener l = (AlertListener)this.alertCallbacks.remove(Integer.valueOf(requestId));
        if(l != null)
        {
            l.onPrimaryClick(requestId);
        }

    }

    @Override
    public final void onPromptDialogSubmitted(int requestCode, String result)
    {
        // Submit and cancel share one entry; whichever arrives first consumes it.
        PromptListener l = (PromptListener)this.promptCallbacks.remove(Integer.valueOf(requestCode));
        if(l != null)
        {
            l.onPromptResult(requestCode, result);
        }

    }

    @Override
    public final void onPromptDialogCancelled(int requestCode)
    {
        PromptListener l = (PromptListener)this.promptCallbacks.remove(Integer.valueOf(requestCode));
        if(l != null)
        {
            l.onPromptCancelled(requestCode);
        }

    }

    @Override
    public final void onRequestDialogClosed(int requestCode)
    {
        // An unknown request code is ignored.
        RequestListener r = (RequestListener)this.requestCallbacks.remove(Integer.valueOf(requestCode));
        if(r != null)
        {
            r.onRequestClosed(requestCode);
        }

    }

    @Override
    public final void registerAlertListener(AlertListener listener, int requestCode)
    {
        // A later registration for the same code replaces the earlier listener.
        this.alertCallbacks.put(Integer.valueOf(requestCode), listener);
    }

    @Override
    public final void registerPromptListener(PromptListener listener, int requestCode)
    {
        this.promptCallbacks.put(Integer.valueOf(requestCode), listener);
    }

    @Override
    public final void registerRequestListener(RequestListener listener, int requestCode)
    {
        this.requestCallbacks.put(Integer.valueOf(requestCode), listener);
    }

    @Override
    public final void registerCustomServerListener(CustomServerDialogListener listener, int requestCode)
    {
        // Stored like the other listeners. onCustomServerSelected below routes to the current
        // navigation fragment and does not look up this map.
        this.customServerCallbacks.put(Integer.valueOf(requestCode), listener);
    }

    @Override
    public void onChatClosed()
    {
        this.popNavigation();
    }

    @Override
    public final void onChatOpened()
    {
    }

    @Override
    public final void onChatUpdated()
    {
    }

    @Override
    public final void onRenameSaved()
    {
        // The rename screen is popped before the contacts screen remembered by onRenameRequested
        // is told that renaming finished.
        this.popNavigation();
        if(this.facebookContactsFragment != null && this.facebookContactsFragment instanceof FacebookContactsFragment)
        {
            ((FacebookContactsFragment)this.facebookContactsFragment).onRenameFinished();
        }

    }

    @Override
    public final void onRenameCancelled()
    {
        // A cancel is reported to the contacts screen the same way as a save.
        this.popNavigation();
        if(this.facebookContactsFragment != null && this.facebookContactsFragment instanceof FacebookContactsFragment)
        {
            ((FacebookContactsFragment)this.facebookContactsFragment).onRenameFinished();
        }

    }

    @Override
    public final void onFacebookContactsClosed(boolean changed)
    {
        this.popNavigation();
    }

    @Override
    public void onFacebookGameStarted(FacebookContactsFragment facebookContactsFragment)
    {
        this.showGameFragment();
    }

    @Override
    public final void onRenameRequested(FacebookContactsFragment facebookContactsFragment)
    {
        BaseFragment frag = (BaseFragment)this.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer);
        if(!(frag instanceof GWFRenameFragment))
        {
            // The current screen is already on the navigation stack; pushNavigationFragment
            // pushes the rename screen over it.
            this.pushNavigationFragment(FragmentFactory.getInstance().createRenameFragment());
            // Remembered only when a rename screen was actually pushed.
            this.facebookContactsFragment = facebookContactsFragment;
        }
    }

    @Override
    public final void onSearchCancelled()
    {
        // Reports 0 with id -1, then pops the search screen. A successful pick reports -1 with the
        // chosen id, the same pair of codes the email login results use.
        if(this.createGamesFragment != null && this.createGamesFragment instanceof CreateGamesFragment)
        {
            ((CreateGamesFragment)this.createGamesFragment).onSearchResult(0, -1L);
        }

        this.popNavigation();
    }

    @Override
    public void onSearchUserSelected(SearchUserFragment searchUserFragment, long userId)
    {
        // The result is delivered before the pop, to the create-games screen remembered by
        // onSearchUserRequested.
        if(this.createGamesFragment != null && this.createGamesFragment instanceof CreateGamesFragment)
        {
            ((CreateGamesFragment)this.createGamesFragment).onSearchResult(-1, userId);
        }

        this.popNavigation();
    }

    @Override
    public final void onQuitRequested()
    {
        this.finish();
    }

    @Override
    public void onProfileRequested(boolean isCreatingNewGame)
    {
        FragmentFactory.getInstance();
        this.pushNavigationFragment(FragmentFactory.createProfileFragment());
    }

    @Override
    public void onStatsRequested(boolean hasDraft)
    {
        this.pushNavigationFragment(FragmentFactory.getInstance().createStatsFragment());
    }

    @Override
    public void onGamesRefreshed()
    {
    }

    @Override
    public void onGameSelected(GameListFragment fragment, boolean wasRefresh)
    {
        // Notification 919 is cleared before the game is shown.
        ToyboxServices.getNotificationManager().cancel(919);
        this.showGameFragment();
    }

    @Override
    public void onCreateGameRequested()
    {
        CreateGamesFragment fragment = FragmentFactory.getInstance().createCreateGamesFragment();
        Bundle args = new Bundle();
        // The create-games screen reads whether to show suggested friends from its arguments,
        // taken from the config when the screen is created.
        args.putBoolean("showSuggestedFriends", AppConfig.showSuggestedFriends());
        fragment.setArguments(args);
        this.pushNavigationFragment(fragment);
    }

    @Override
    public final void openSupportLink()
    {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getSupportUrl(this))));
    }

    @Override
    public final void openPrivacyPage()
    {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getPrivacyUrl(this))));
    }

    @Override
    public final void openUrl(String url)
    {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @Override
    public final void openExternalUrl(String toURL)
    {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(toURL)));
    }

    @Override
    public final void onStatusMessage(String s)
    {
    }

    @Override
    public void onSettingsRequested()
    {
        this.pushNavigationFragment(FragmentFactory.getInstance().createSettingsFragment());
    }

    @Override
    public final void openStorePage()
    {
        // Tries the store URL built with true first; if starting it throws (for example because no
        // app handles it), it falls back to the URL built with false.
        try {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getStoreUrl(this, true))));
        } catch (Exception e) {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getStoreUrl(this, false))));
        }
    }

    @Override
    public final void openAccountScreen()
    {
        Intent i = new Intent(this, ActivityRouter.getInstance().getAccountActivity());
        // Request 1005 has no case in onActivityResult, so its result goes to the superclass.
        this.startActivityForResult(i, 1005);
    }

    @Override
    public final void startLapsedUserFlow()
    {
        Intent i = new Intent(this, LapsedUserActivity.class);
        // Request 1009 is handled in onActivityResult as a friends selection.
        this.startActivityForResult(i, 1009);
    }

    @Override
    public final void startNewInstallFlow()
    {
        Intent i = new Intent(this, NewInstallUXActivity.class);
        // Request 1011 closes the new-install state, then is handled as a friends selection.
        this.startActivityForResult(i, 1011);
    }

    @Override
    public final void startNewInstallGwfFlow()
    {
        Intent i = new Intent(this, NewInstallUXGWFActivity.class);
        // Request 1012 can chain into the search activity, depending on the result code.
        this.startActivityForResult(i, 1012);
    }

    @Override
    public final void onContactListClosed()
    {
        this.popNavigation();
    }

    @Override
    public void onFacebookContactsRequested()
    {
        this.pushNavigationFragment(FragmentFactory.getInstance().createFacebookContactsFragment());
    }

    @Override
    public void onSessionCheckRequested(boolean hasDraft)
    {
        // The draft flag is passed to the hook as its loginRequired argument.
        this.onSessionCheck(hasDraft);
    }

    @Override
    public void onContactListRequested()
    {
        this.pushNavigationFragment(FragmentFactory.getInstance().createContactListFragment());
    }

    @Override
    public void onGameCreated(CreateGamesFragment createGames)
    {
        this.showGameFragment();
    }

    @Override
    public void onSearchUserRequested(CreateGamesFragment createGames)
    {
        this.pushNavigationFragment(FragmentFactory.getInstance().createSearchUserFragment());
        // Remembered after the push so the search callbacks can report back to this create-games
        // screen.
        this.createGamesFragment = createGames;
    }

    @Override
    public final void onProfileClosed(boolean doRefresh)
    {
        this.popNavigation();
    }

    @Override
    public void onGameListShown()
    {
    }

    @Override
    public void onGameListHidden()
    {
    }

    @Override
    public void onContactGameStarted(ContactListFragment contactListFragment)
    {
        this.showGameFragment();
    }

    @Override
    public final void sendEmail(String[] addresses, String subject, String body, String chooserTitle)
    {
        Intent send = new Intent("android.intent.action.SEND");
        send.putExtra("android.intent.extra.EMAIL", addresses);
        send.putExtra("android.intent.extra.SUBJECT", subject);
        send.putExtra("android.intent.extra.TEXT", body);
        send.setType("text/plain");
        // A chooser is always shown, titled by chooserTitle, instead of the system's default
        // handler.
        this.startActivity(Intent.createChooser(send, chooserTitle));
    }

    @Override
    public final void onSettingsClosed()
    {
        this.popNavigation();
    }

    @Override
    public final void onAccountSettingsRequested()
    {
        FragmentFactory.getInstance();
        this.pushNavigationFragment(FragmentFactory.createAccountSettingsFragment());
    }

    @Override
    public final void onNotificationSettingsRequested()
    {
        this.pushNavigationFragment(FragmentFactory.getInstance().createNotificationSettingsFragment());
    }

    @Override
    public final void onAboutRequested()
    {
        FragmentFactory.getInstance();
        this.pushNavigationFragment(FragmentFactory.createAboutFragment());
    }

    @Override
    public final void onSettingChanged()
    {
    }

    @Override
    public final void onSettingsSaved()
    {
    }

    @Override
    public final void onShowGameRequested()
    {
        this.showGameFragment();
    }

    @Override
    public final void onHelpRequested()
    {
        this.pushNavigationFragment(FragmentFactory.getInstance().createHelpFragment());
    }

    @Override
    public final void onSessionRequest(CreateGamesFragment fragment, SessionRequest request)
    {
        this.launchRequest(fragment, request);
    }

    @Override
    public final void onSessionRequest(GameListFragment fragment, SessionRequest request)
    {
        this.launchRequest(fragment, request);
    }

    @Override
    public final void onSessionRequest(LoginFragment fragment, SessionRequest request)
    {
        this.launchRequest(fragment, request);
    }

    @Override
    public final void onAccountSettingsClosed()
    {
        this.popNavigation();
    }

    @Override
    public final void onNotificationSettingsClosed()
    {
        this.popNavigation();
    }

    @Override
    public final void onServerSettingsRequested()
    {
        this.pushNavigationFragment(FragmentFactory.getInstance().createServerSettingsFragment());
    }

    @Override
    public final void onEmailLoginCancelled()
    {
        this.popNavigation();
        if(this.userLoginFragment != null && this.userLoginFragment instanceof UserLoginFragment)
        {
            ((UserLoginFragment)this.userLoginFragment).onEmailLoginResult(0, (String)null, (String)null);
        }

    }

    @Override
    public final void onEmailLoginEntered(String email, String password)
    {
        this.popNavigation();
        if(this.userLoginFragment != null && this.userLoginFragment instanceof UserLoginFragment)
        {
            ((UserLoginFragment)this.userLoginFragment).onEmailLoginResult(-1, email, password);
        }

    }

    protected final void popNavigation()
    {
        // Pops the fragment manager's back stack and the mirror stack together. Example: stack
        // [list, settings] becomes [list], and popStack reattaches the list and calls its onShown.
        this.getSupportFragmentManager().popBackStack();
        this.popStack(StackKind.Navigation);
    }

    public final void showNavigationFragment(BaseFragment fragment)
    {
        // No back-stack entry is added, so Back does not return to what was there before; the
        // mirror stack is reset to this one fragment to match.
        this.getSupportFragmentManager().beginTransaction().replace(ViewIds.navigationContainer, fragment).show(fragment).commit();
        this.resetStack(StackKind.Navigation, fragment);
    }

    protected void pushNavigationFragment(BaseFragment fragment)
    {
        // The entry is named NAVIGATION so onBackPressed can tell navigation screens apart.
        // Example: with [list], pushing settings hides the list, adds one back-stack entry, calls
        // the list's onHidden and leaves the stack as [list, settings].
        BaseFragment current = (BaseFragment)this.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("NAVIGATION");
        if(current != null)
        {
            transaction.hide(current);
        }

        transaction.replace(ViewIds.navigationContainer, fragment).commit();
        this.pushToStack(StackKind.Navigation, fragment);
    }

    protected final void popDisplay()
    {
        // Pops the fragment manager's back stack, then the display mirror stack.
        this.getSupportFragmentManager().popBackStack();
        this.popStack(StackKind.Display);
    }

    protected void pushDisplayFragment(BaseFragment fragment)
    {
        // Replaces whatever is in the display container with no back-stack entry and resets the
        // display stack to this one fragment.
        this.getSupportFragmentManager().beginTransaction().replace(ViewIds.displayContainer, fragment).show(fragment).commit();
        this.resetStack(StackKind.Display, fragment);
    }

    protected final void pushToStack(StackKind stackKind, BaseFragment fragment)
    {
        // A null fragment leaves the stack untouched. Otherwise the old top gets onHidden before
        // the new one is pushed.
        if(fragment != null)
        {
            Stack stack = this.stackFor(stackKind);
            if(stack != null)
            {
                if(!stack.isEmpty())
                {
                    BaseFragment oldTop = (BaseFragment)stack.peek();
                    if(oldTop != null)
                    {
                        oldTop.onHidden();
                    }
                }

                stack.push(fragment);
            }
        }

    }

    private void resetStack(StackKind stackKind, BaseFragment fragment)
    {
        // Clears and pushes, so the stack ends with exactly one entry. A null fragment leaves the
        // stack as it was, and the cleared fragments get no onHidden.
        if(fragment != null)
        {
            Stack stack = this.stackFor(stackKind);
            if(stack != null)
            {
                stack.clear();
                stack.push(fragment);
            }
        }

    }

    protected final void popStack(StackKind stackKind)
    {
        Stack stack = this.stackFor(stackKind);
        if(stack != null)
        {
            // Popping an empty stack is skipped. Anything left on top is replaced into the
            // navigation container and told onShown; an emptied stack shows nothing.
            if(!stack.isEmpty())
            {
                stack.pop();
            }

            if(!stack.isEmpty())
            {
                BaseFragment targetFragment = (BaseFragment)stack.peek();
                this.getSupportFragmentManager().beginTransaction().replace(ViewIds.navigationContainer, targetFragment).commit();
                if(targetFragment != null)
                {
                    targetFragment.onShown();
                }
            }
        }

    }

    protected final Stack<BaseFragment> stackFor(StackKind stackKind)
    {
        Object retVal = null;
        // Each kind maps to its own stack field; callers still null-check the result.
        switch(stackKind)
        {
            case Navigation:
                retVal = this.navigationStack;
                break;
            case Display:
                retVal = this.displayStack;
        }

        return (Stack)retVal;
    }

    @Override
    public void onBackPressed()
    {
        // The newest back-stack entry's name picks the container. Its fragment first gets
        // handleBackPressed, and the activity pops only when that returns false or no fragment is
        // there. Entries with any other name are ignored, and an empty back stack uses the default
        // Back behavior.
        if(this.getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            FragmentManager.BackStackEntry fragment = this.getSupportFragmentManager().getBackStackEntryAt(this.getSupportFragmentManager().getBackStackEntryCount() - 1);
            if(fragment != null)
            {
                BaseFragment currentFragment;
                if("NAVIGATION".equals(fragment.getName()))
                {
                    currentFragment = (BaseFragment)this.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer);
                    if(currentFragment == null || !currentFragment.handleBackPressed())
                    {
                        this.popNavigation();
                    }
                }
                else if("DISPLAY".equals(fragment.getName()))
                {
                    currentFragment = (BaseFragment)this.getSupportFragmentManager().findFragmentById(ViewIds.displayContainer);
                    if(currentFragment == null || !currentFragment.handleBackPressed())
                    {
                        this.popStack(StackKind.Display);
                        this.getSupportFragmentManager().popBackStack();
                    }
                }
            }
        }
        else
        {
            super.onBackPressed();
        }

    }

    private void launchRequest(BaseFragment fragment, SessionRequest request)
    {
        // The session opens with the app's configured permissions, and the requesting fragment is
        // remembered so the request-32665 result reaches it.
        ToyboxServices.getSessionManager().openSession(this, request, AppConfig.getSessionPermissions());
        this.pendingResultFragment = fragment;
    }

    protected void showGameFragment()
    {
        // Chat is dismissed first. The game fragment is created on demand and is told onShown and
        // pushed only when the display container does not already hold a GameFragment, so repeated
        // calls leave a showing game in place.
        this.chatFragment.dismiss();
        if(this.gameFragment == null)
        {
            this.gameFragment = FragmentFactory.getInstance().createGameFragment();
        }

        Fragment frag = this.getSupportFragmentManager().findFragmentById(ViewIds.displayContainer);
        if(!(frag instanceof GameFragment))
        {
            this.gameFragment.onShown();
            this.pushDisplayFragment(this.gameFragment);
        }

    }

    protected GameFragment getGameFragment()
    {
        return this.gameFragment;
    }

    public final GameListFragment getGameListFragment()
    {
        return this.gameListFragment;
    }

    @Override
    public void onCustomServerSelected(WFCustomServerDialogFragment dialog, ServerButton buttonClicked)
    {
        BaseFragment frag = (BaseFragment)this.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer);
        if(frag != null && frag instanceof CustomServerDialogListener)
        {
            ((CustomServerDialogListener)frag).onCustomServerSelected(dialog, buttonClicked);
        }

    }

    protected final BaseFragment getCreateGamesFragment()
    {
        return this.createGamesFragment;
    }

    protected final void setCreateGamesFragment(BaseFragment createGamesFragment)
    {
        this.createGamesFragment = createGamesFragment;
    }

    protected final void refreshChat()
    {
        if(this.chatFragment != null)
        {
            this.chatFragment.refresh();
        }

    }

    protected final void setGameListFragment(GameListFragment fragment)
    {
        this.gameListFragment = fragment;
    }

    protected final void restartGameFlow()
    {
        // Unlike showGameFragment, this clears the current game and always shows a brand-new
        // GameFragment, replacing whatever the display container holds.
        AppServices.getGameManager().clearCurrentGame();
        this.gameFragment = FragmentFactory.getInstance().createGameFragment();
        this.gameFragment.onShown();
        this.pushDisplayFragment(this.gameFragment);
    }

    // Polls every 500 ms until the app is ready; after 30 tries the game list is told and polling restarts.
    static void animateSplash(MainActivity activity, View animationView, View mainView, boolean restoreSounds, int retryNum) {
        // When ready, the saved sound setting is written back and the reveal is built; if
        // postWhenReady returns false, the reveal runs at once. Timing: the first call comes 2 s
        // after the splash, call k at 2 + 0.5k s, so call 30 times out at 17 s and then restarts
        // at 0.
        if(ConnectionState.isReady()) {
            ToyboxServices.getPreferences().putBoolean("enable_sounds", restoreSounds);
            Runnable showContent = new MainActivity$5(activity, mainView, animationView);
            if(!activity.gameListFragment.postWhenReady(showContent)) {
                showContent.run();
            }
        } else if(retryNum >= 30) {
            activity.gameListFragment.onLoadTimeout();
            animationView.post(new MainActivity$3(activity, animationView, mainView, restoreSounds));
        } else {
            animationView.postDelayed(new MainActivity$4(activity, animationView, mainView, restoreSounds, retryNum), 500L);
        }
    }

}
