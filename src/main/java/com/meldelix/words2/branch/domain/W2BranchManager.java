/*
 * Connects the app to the Branch SDK: it starts sessions with an optional stored deep-link URI,
 * gives Branch the logged-in user's id, and sends events along with cached user properties. Events
 * recorded before Branch has an identity wait in a FIFO queue. The queue is drained once identity
 * is set, or at once if Branch already knows the user. If no user exists yet, identification waits
 * for the AUTH_CONTEXT_SET event on the event bus and then retries. Callers should call
 * setInitSessionData before initSession so that the link is used. Logout clears every piece of
 * per-user state.
 */
package com.meldelix.words2.branch.domain;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.rnbranch.RNBranchModule;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class W2BranchManager implements EventBus.IEventHandler {

  private final static String TAG = W2BranchManager.class.getSimpleName();

  private Branch branch;
  private Words2UserCenter userCenter;
  private Words2Application application;
  private EventBus eventBus;

  private String userAgent;

  /**
   * Deep-link URI for the next initSession call, which clears it afterwards; null starts a session
   * with no link.
   */
  private Uri initSessionUri = null;
  /**
   * Holds events in arrival order until Branch has an identity; trackPendingEvents empties it and
   * logout discards it.
   */
  private Queue<String> pendingEvents = new ArrayDeque<>();

  /**
   * Lazily built cache of userid, username and user_agent; it is set to null on logout so that the
   * next user's values are read again.
   */
  private JSONObject userProperties;

  @Inject
  public W2BranchManager(Branch branch, Words2UserCenter userCenter, Words2Application application, EventBus eventBus, @Named("user_agent") String userAgent) {
    this.branch = branch;
    this.userCenter = userCenter;
    this.application = application;
    this.eventBus = eventBus;
    this.userAgent = userAgent;
  }

  /**
   * Clears the URI after use so a later session does not replay the same link, then identifies the
   * user, which may flush queued events.
   */
  public void initSession(Words2UXActivity activity) {
    RNBranchModule.initSession(initSessionUri, activity, activity);
    initSessionUri = null;
    identifyUser();
  }

  public void setInitSessionData(Uri branchUri) {
    initSessionUri = branchUri;
  }

  /**
   * Returns false for missing or empty data. Either app-link host matches whatever the scheme is,
   * but the custom scheme matches only together with its own host, so a URI with that scheme and
   * any other host is rejected.
   */
  public boolean isBranchLink(Intent intent) {
    Uri uri = intent.getData();
    if (uri == null || TextUtils.isEmpty(uri.toString())) {
      return false;
    }
    String w2Schema = application.getString(R.string.wwf3_branch_schema),
        w2Host = application.getString(R.string.wwf3_branch_host);

    return (application.getString(R.string.app_link_branch_host).equalsIgnoreCase(uri.getHost())) ||
        (application.getString(R.string.app_link_branch_test_host).equalsIgnoreCase(uri.getHost())) ||
        ((w2Schema.equalsIgnoreCase(uri.getScheme())) && (w2Host.equalsIgnoreCase((uri.getHost())))) // && is important
        ;
  }

  /**
   * Sends the event at once if Branch knows the user, otherwise queues it behind earlier pending
   * events.
   */
  public void trackEvent(String event) {
    if (!trackEventIfIdentified(event)) {
      pendingEvents.add(event);
    }
  }

  // Drains the queue; events that cannot be tracked are dropped
  private void trackPendingEvents() {
    while (true) {
      String event = pendingEvents.poll();
      if (event == null) return;
      trackEventIfIdentified(event);
    }
  }

  /**
   * Returns whether the event was sent, so callers can decide whether to queue it.
   */
  private boolean trackEventIfIdentified(String event) {
    if (branch.isUserIdentified()) {
      branch.userCompletedAction(event, getUserProperties());
      return true;
    }
    return false;
  }

  private void onLogoutFinished(boolean success, BranchError error) {
    branch.resetUserSession();
  }

  /**
   * Branch resets its session in the logout callback, which may run later; local state is cleared
   * at once, so events queued for the previous user are never sent.
   */
  public void logout() {
    branch.logout((branchResult, branchError) -> {
      onLogoutFinished(branchResult, branchError);
    });
    userProperties = null;
    initSessionUri = null;
    pendingEvents.clear();
  }

  /**
   * If getUser throws before the object is built, this returns null and the next call tries again.
   */
  private JSONObject getUserProperties() {
    if (userProperties == null) {
      try {
        User user = userCenter.getUser();
        userProperties = new JSONObject();
        userProperties.put("userid", String.valueOf(user.getUserId()));
        userProperties.put("username", user.getUsername());
        userProperties.put("user_agent", userAgent);
      } catch (JSONException | UserNotFoundException ex) {
        return userProperties;
      }
    }
    return userProperties;
  }

  /**
   * A user with a positive id is identified through an asynchronous setIdentity that flushes the
   * queue on success; with no such user the manager listens for AUTH_CONTEXT_SET instead.
   */
  private void identifyUser() {
    User user = null;
    try {
      user = userCenter.getUser();
    } catch (UserNotFoundException ignored) { }
    if (user != null && user.getUserId() > 0) {
      if (!branch.isUserIdentified()) {
        branch.setIdentity(Long.toString(user.getUserId()), (jsonObject, branchError) -> onSetIdentityFinished(jsonObject, branchError));
      } else {
        trackPendingEvents();
      }
    } else {
      eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
    }
  }

  /**
   * On error the queue is kept and the failure is reported through the application's exception
   * hook.
   */
  private void onSetIdentityFinished(JSONObject jsonObject, BranchError branchError) {
    if (branchError == null) {
      trackPendingEvents();
    } else {
      application.caughtException(new Exception("branch setIdentity() failed. cause: " + branchError.getMessage()));
    }
  }

  /**
   * Tells event-bus listeners that the Branch session has finished starting.
   */
  public void markInitSessionCompletion() {
    eventBus.dispatchEvent(new Event(Event.Type.BRANCH_INITIALIZED));
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case AUTH_CONTEXT_SET:
        // Deregisters before retrying, so identifyUser can register again if the user is still
        // missing.
        eventBus.deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);
        identifyUser();
        break;
    }
  }
}
