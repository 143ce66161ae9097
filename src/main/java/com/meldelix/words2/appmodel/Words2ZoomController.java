package com.meldelix.words2.appmodel;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.zoom.ZoomClientSession;
import com.meldelix.wfframework.zoom.commands.ZoomAddFriendsCommand;
import com.meldelix.wfframework.zoom.commands.ZoomCommand;
import com.meldelix.wfframework.zoom.commands.ZoomHeartBeatCommand;
import com.meldelix.wfframework.zoom.commands.ZoomSendMessageCommand;
import com.meldelix.wfframework.zoom.commands.ZoomSetFriendsCommand;
import com.meldelix.wfframework.zoom.commands.ZoomStartSessionCommand;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ZoomController sits between Words and the Zoom socket and is responsible for maintaining the socket and coordinating commands from the rest of the app
 * to the Zoom Client. This class handles retry logic, queuing commands, and ensuring the socket remains up by sending socket heartbeats.
 */
public class Words2ZoomController implements EventBus.IEventHandler
{
    // Reconnect attempt configs
    private static final int maxSocketReconnectRetryAttempts = Words2Config.getZoomMaxSocketReconnectRetryAttempts();
    /**
     * The reconnect delay grows geometrically by this factor. For example, a start delay of 1000
     * ms and a multiplier of 2 give waits of 2000, 4000, 8000 ms.
     */
    private static final int socketReconnectAttemptDelayMultiplier = Words2Config.getZoomSocketReconnectAttemptDelayMultiplier();
    private static final long socketReconnectAttemptStartDelay = Words2Config.getZoomSocketReconnectAttemptStartDelayInMillis();

    private static final int commandRetryInterval = Words2Config.getZoomCommandRetryInerval();
    private static final int socketCheckInterval = Words2Config.getZoomSocketCheckInterval();
    private static final int commandMaxQueueSize = Words2Config.getZoomCommandMaxQueueSize();
    private static final String serverHostName = Words2Config.getZoomServerHostName();
    private static final int portNumber = Words2Config.getZoomPortNumber();

    private ActivityLifecycleListener.ForegroundListener foregroundListener;
    private Words2ConnectivityManager.ConnectionChangedListener connectionChangedListener;
    private static Words2ZoomController instance;
    private Timer reconnectTimer;
    ScheduledFuture socketConnectionCheckFuture;

    private boolean initialized;
    private final Runnable socketCheckTask = new Runnable() {
        @Override
        public final void run() {
            // Heartbeats go through sendOrQueueCommand, so a heartbeat that finds the socket down
            // also triggers a connect attempt and gets queued.
            if (socketConnectionCheckFuture != null && !socketConnectionCheckFuture.isCancelled()) {
                sendOrQueueCommand(new ZoomHeartBeatCommand());
            }
        }
    };

    private int reconnectAttempts = 0;
    private long currentReconnectDelay = socketReconnectAttemptStartDelay;
    ZoomClientSession session = null;
    /**
     * There is one thread, so heartbeat runs never overlap.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    ConcurrentLinkedQueue<Words2ZoomController$ZoomCommandAndRetryCount> commandQueue = new ConcurrentLinkedQueue<>();
    private List<Long> zoomFriendsListIds = new ArrayList<>();

    private static final String logTag = Words2ZoomController.class.getSimpleName();

    private Words2ZoomController()
    {
    }

    public static Words2ZoomController getInstance()
    {
        if(instance == null) {
            instance = new Words2ZoomController();
        }

        return instance;
    }

    /**
     * Call this method to initialize the ZoomController. Registers the listeners and event handlers and
     * connects if a connection is allowed.
     */
    public void init()
    {
        if(!initialized)
        {
            initialized = true;

            // Connectivity listener
            this.connectionChangedListener = new Words2ConnectivityManager.ConnectionChangedListener() {
                @Override
                public final void onDisconnected()
                {
                    // Losing the network stops heartbeats and any pending reconnect. The session
                    // itself is dropped only when the socket disconnect event arrives.
                    cancelSocketConnectionCheck();
                    cancelReconnectTimer();
                }

                @Override
                public final void onConnected()
                {
                    // Reconnects only in the foreground, so a network change while backgrounded
                    // never opens a socket.
                    if(!isAvailable() && ActivityLifecycleListener.getInstance().isForeground()) {
                        connectIfAllowed();
                    }
                }
            };

            this.foregroundListener = new ActivityLifecycleListener.ForegroundListener() {
                @Override
                public void onBecameForeground() {
                    if(!isAvailable()) {
                        connectIfAllowed();
                    }
                }

                @Override
                public void onBecameBackground() {
                    // The socket is never kept open in the background. A later foreground event
                    // reconnects because the session is null.
                    cancelSocketConnectionCheck();
                    cancelReconnectTimer();
                    if(session != null)
                        session.closeSession();
                    session = null;
                }
            };

            Words2Application.getInstance().getConnectivityManager().addConnectivityListener(this.connectionChangedListener);
            ActivityLifecycleListener.getInstance().addListener(foregroundListener);

            EventBus.getInstance().registerEvent(Event.Type.ZOOM_SOCKET_CONNECTED, this);
            EventBus.getInstance().registerEvent(Event.Type.ZOOM_SOCKET_DISCONNECTED, this);
            EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_STARTED_TYPING, this);
            EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, this);

            // Connects right away if the network is up and the app is in the foreground. Otherwise
            // a listener callback connects later.
            connectIfAllowed();
        }
    }

    /**
     * Cancels the periodic socket connection check if it is scheduled.
     */
    public synchronized void cancelSocketConnectionCheck()
    {
        if(socketConnectionCheckFuture != null)
            socketConnectionCheckFuture.cancel(true);
    }

    /**
     * Schedules the socket connection check every socketCheckInterval seconds. Note: scheduleAtFixedRate should never
     * be called more than once unless absolutely necessary because each call represents a new Runnable
     * to be handled by the pool
     */
    public synchronized void scheduleSocketConnectionCheck()
    {
        if(socketConnectionCheckFuture != null)
            socketConnectionCheckFuture.cancel(true);
        // An initial delay of 0 sends a heartbeat immediately. The previous future is cancelled
        // first so only one periodic task runs.
        socketConnectionCheckFuture = scheduler.scheduleAtFixedRate(socketCheckTask, 0, socketCheckInterval, TimeUnit.SECONDS);
    }

    /**
     * Calling the ZoomController's tearDown() function will terminate the Zoom session and remove all listeners.
     */
    public void tearDown()
    {
        if(session != null) {
            session.closeSession();
            session = null;
        }

        if(commandQueue != null) {
            commandQueue.clear();
            // The connected handler checks for null before draining.
            commandQueue = null;
        }

        initialized = false;
        // Clearing the singleton means the next getInstance() returns a fresh controller that
        // needs init() again.
        Words2ZoomController.instance = null;

        if(connectionChangedListener != null) {
            Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectionChangedListener);
            connectionChangedListener = null;
        }

        cancelSocketConnectionCheck();
        cancelReconnectTimer();

        if(foregroundListener != null) {
            ActivityLifecycleListener.getInstance().removeListener(foregroundListener);
            foregroundListener = null;
        }

        EventBus.getInstance().deregisterHandler(this);
    }

    /**
     * Schedules a reconnect attempt with a growing delay when the socket disconnects. After a successful
     * reconnect, reconnectAttempts gets reset to 0 and the reconnect delay is also reset
     */
    private synchronized void scheduleReconnect() {
        // The check runs before the increment, so up to max + 1 reconnects are scheduled before
        // giving up until a successful connect resets the count.
        if(isConnectionAllowed() && reconnectAttempts <= maxSocketReconnectRetryAttempts)
        {
            // Only one reconnect may be pending at a time.
            cancelReconnectTimer();
            reconnectAttempts++;
            // The delay is multiplied before the first use, so even the first retry waits start
            // delay times multiplier.
            currentReconnectDelay *= socketReconnectAttemptDelayMultiplier;

            // A cancelled java.util.Timer cannot schedule again, so each attempt gets a new one.
            reconnectTimer = new Timer();
            reconnectTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    connectSession();
                }
            }, currentReconnectDelay);
        }
    }

    final synchronized void cancelReconnectTimer()
    {
        if(reconnectTimer != null)
        {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    final synchronized void connectIfAllowed()
    {
        if(isConnectionAllowed())
            connectSession();
    }

    /**
     * Starts a new zoom session if there isn't already one available. Unexpected errors are reported
     * through Words2Application.getInstance().caughtException().
     * @return Returns false if starting the session failed, otherwise returns true
     */
    private synchronized boolean connectSession()
    {
        boolean success = true;

        try {
            // An existing session is left alone. The session is nulled on disconnect or
            // backgrounding, which allows a new one here.
            if(session == null) {
                session = new ZoomClientSession(serverHostName, portNumber);
                ZoomStartSessionCommand startCommand = new ZoomStartSessionCommand.ZoomStartSessionDataBuilder(
                        Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId(),
                        Words2Application.getInstance().getMeldelixWordsAppId(),
                        Words2Application.getInstance().getZTrackClientId()
                ).getFriendNotifications(true).shouldHide(false).build();

                // The start-session command is the first command a new session receives.
                session.issueCommand(startCommand);
            }
        }
        catch(UserNotFoundException e) {
            // Having no user is expected, for example before login, so this returns false without
            // reporting.
            success = false;
            // Don't throw exceptions here because this isn't an error case
        }
        catch(Exception e) {
            Words2Application.getInstance().caughtException(new Exception("There was a problem with reconnecting connection", e));
            success = false;
        }

        return success;
    }

    private static boolean isConnectionAllowed()
    {
        return Words2Application.getInstance().getConnectivityManager().isConnected() &&
                ActivityLifecycleListener.getInstance().isForeground();
    }

    /**
     * Unlike sendOrQueueCommand, this drops the command and returns false when the socket is down.
     * The queue drain relies on that return value.
     */
    final boolean sendCommand(ZoomCommand command)
    {
        boolean isSent = false;
        if(isAvailable())
        {
            sendOrQueueCommand(command);
            isSent = true;
        }

        return isSent;
    }

    final synchronized void sendOrQueueCommand(ZoomCommand command)
    {
        if(isAvailable()) {
            this.session.issueCommand(command);
        } else {
            // This returns at once when a session object already exists but is not yet connected.
            connectIfAllowed();
            // Keep the command until the socket connects, up to the max queue size
            if(commandQueue.size() < commandMaxQueueSize)
                commandQueue.add(new Words2ZoomController$ZoomCommandAndRetryCount(this, command, commandRetryInterval));
        }
    }

    // Public ZoomClient calls

    /**
     * Tracks the friend's Meldelix account id in the Zoom friends list and sends an add friends command
     * if it wasn't tracked yet.
     * @param friendAppUserId app user id of the friend
     */
    public void addZoomFriendsListId(Long friendAppUserId)
    {
        try {
            Long zAccountId = Words2Application.getInstance().getUserCenter().getUser(friendAppUserId).getMeldelixAccountId();

            // Only ids not yet tracked are sent, each as a one-element add command. Repeated calls
            // for the same friend send nothing.
            if(!this.zoomFriendsListIds.contains(zAccountId))
            {
                this.zoomFriendsListIds.add(zAccountId);

                List<Long> friendsListIds = new ArrayList<>();
                friendsListIds.add(zAccountId);

                ZoomAddFriendsCommand command = new ZoomAddFriendsCommand(
                        String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId()),
                        friendsListIds
                );

                sendCommand(command);
            }
        }
        catch (UserNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the tracked Zoom friends list with the Meldelix account ids of all app friends and sends
     * it to the Zoom Client.
     */
    public void setZoomFriendsList()
    {
        // Replacing the tracked list makes later addZoomFriendsListId calls skip ids already sent
        // here.
        this.zoomFriendsListIds = Words2Application.getInstance().getUserCenter().getAllAppFriendsMeldelixAccountIds();

        List<Long> temp = new ArrayList<>();
        // The command gets its own list, so later additions to zoomFriendsListIds don't change it.
        temp.addAll(zoomFriendsListIds);

        try {
            this.sendCommand(new ZoomSetFriendsCommand(
                    String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId()),
                    temp));
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Sends the is_typing message to the ZoomClient
     * @param recipientId id of the recipient of the message
     * @param gameChannelId conversation id
     * @param isTyping whether the user is typing
     */
    public void sendTypingIndicatorMessage(long recipientId, String gameChannelId, boolean isTyping)
    {
        JSONObject isTypingPayload = new JSONObject();
        try {
            isTypingPayload.put("type", "user_is_typing");
            isTypingPayload.put("conversation_id", gameChannelId);
            isTypingPayload.put("is_typing", isTyping);
            // The one-argument URLEncoder.encode uses the platform default charset. Typing
            // messages use sendCommand, so they are dropped rather than queued while disconnected.
            this.sendCommand(new ZoomSendMessageCommand(URLEncoder.encode(isTypingPayload.toString()), recipientId));
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }

    // Public Helper methods
    public boolean isAvailable()
    {
        // A session can exist before its socket connects, so both conditions are required.
        return session != null && session.isConnected();
    }

    // Event handlers
    @Override
    public void onEventDispatched(final Event event) {
        switch(event.getEventType())
        {
            case ZOOM_SOCKET_CONNECTED:
                if(commandQueue != null && !commandQueue.isEmpty())
                {
                    // drain the queue
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while(!commandQueue.isEmpty())
                            {
                                Words2ZoomController$ZoomCommandAndRetryCount zoomCommand =  commandQueue.poll();
                                // Commands with no retries left are discarded when polled.
                                if(zoomCommand != null && zoomCommand.shouldRetry())
                                {
                                    // A failed send uses up one retry, puts the command back at
                                    // the tail and stops draining. The rest waits for the next
                                    // connected event.
                                    if(!sendCommand(zoomCommand.getCommand()))
                                    {
                                        zoomCommand.decrementRetry();
                                        commandQueue.add(zoomCommand);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                    t.start();
                }
                scheduleSocketConnectionCheck();

                // A successful connect resets the backoff, so the next disconnect starts again
                // from the start delay.
                reconnectAttempts = 0;
                currentReconnectDelay = socketReconnectAttemptStartDelay;

                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
                break;

            case ZOOM_SOCKET_DISCONNECTED:
                // Nulling the session lets connectSession create a new one.
                this.session = null;
                // The event must be a ParametizedEvent carrying a Boolean. true reconnects
                // immediately, false reconnects with backoff.
                if((Boolean)((ParametizedEvent) event).getParamObject())
                {
                    connectIfAllowed();
                }
                else
                {
                    scheduleReconnect();
                }
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
                break;

            // These typing events are registered but have no handling here.
            case ZOOM_CLIENT_STARTED_TYPING:
                break;

            case ZOOM_CLIENT_FINISHED_TYPING:
                break;
        }
    }
}
