/*
 * Manages the app's user accounts by pairing local storage with remote service calls. Each
 * asynchronous operation wraps the caller's WFCallback in a WFDefaultRemoteServiceCallback: its
 * onPostExecute writes the server's answer into local storage, and its onComplete hands the result
 * to the caller through mCallback. Register, password login and Facebook login all end the same
 * way. They create or update the local current user, copy server-pushed settings through
 * storeServerProperties, and pass the user to setAuthenticatedUser. Most remote operations throw
 * IllegalStateException without a current user, while register and offline login require that
 * there be none.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.facebook.listeners.SimpleFacebookListener;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;
import com.meldelix.wfframework.datamodel.WFUserPreferences;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WFDefaultUserCenter extends WFBaseAppModelCenter implements WFUserCenter {

	private static final String LOG_TAG = "WFDefaultUserCenter";

	/**
	 * Selects the variant of the shared Facebook flow. Refresh and Attach need a local current
	 * user, and Login needs the Facebook id to be linked to a server account already.
	 */
	private enum FacebookLoginType {
		Refresh,
		Attach,
		Login
	};
	
	/**
	 * The device id is used as the password by registerUser and the two-argument loginUser. It is
	 * also stored with newly cached Facebook users and with email changes made without a password.
	 */
	private String getDefaultUserPassword(Context context) {
		return CurrentDevice.getDeviceId(context);
	}
	/**
	 * Copies known server-pushed settings into the config and feature managers. A key missing from
	 * the map is skipped, so the value stored earlier stays in place. The casts expect the timers
	 * as Long and CurrentEulaDate as Date; a value of another type throws ClassCastException.
	 */
	private void storeServerProperties(WFUser user) {
		if(user != null && user.getServerProperties() != null) {
			
			Map<String, Object> serverProperties = user.getServerProperties();
			
			Long backgroundPollTimer = (Long) serverProperties.get("BackgroundPollTimer");
			Long shortPollTimer = (Long) serverProperties.get("ShortPollTimer");
			Long longPollTimer = (Long) serverProperties.get("LongPollTimer");
			Date currentEulaDate = (Date) serverProperties.get("CurrentEulaDate");
			String features = (String) serverProperties.get("features");
			Long mergeNotificationTime = (Long) serverProperties.get("MergeLockedNotificationTimer");
			
			if(shortPollTimer != null) {
				Toybox.getConfigManager().setLong("ShortPollTimer", shortPollTimer);
			}
			if(longPollTimer != null) {
				Toybox.getConfigManager().setLong("LongPollTimer", longPollTimer);
			}
			if(backgroundPollTimer != null) {
				Toybox.getConfigManager().setLong("BackgroundPollTimer", backgroundPollTimer);
			}
			if(currentEulaDate != null) {
				// The config manager stores longs, so the EULA date is kept as epoch milliseconds.
				Toybox.getConfigManager().setLong("CurrentEulaDate", currentEulaDate.getTime());
			}
			if (mergeNotificationTime != null) {
				Toybox.getConfigManager().setLong("MergeLockedNotificationTimer", mergeNotificationTime);
			}

			if(features != null) {
				// An empty string commits an empty list, which clears the features. Without this
				// branch, split would return one empty string and commit a feature with no name.
				if(features.length() == 0) {
					Toybox.getFeatureManager().commitFeatures(new ArrayList<String>());
				} else {
					// For example, "a,b" is split into the two features a and b. The pieces are
					// not trimmed, so "a, b" yields "a" and " b".
					String[] featureSplit = features.split(",");
					Toybox.getFeatureManager().commitFeatures(Arrays.asList(featureSplit));
				}
			}
			
		}
	}
	
	public void init(Context context) {
		super.init(context);
	}

	/**
	 * Caches another player locally, and a null user is ignored. An unknown user id is inserted
	 * with createUser's flag set to false, whereas the login paths pass true.
	 */
	public void createOrUpdateOpponentUser(WFUser user)
	{
		
		if(user != null)
		{
			WFUser opponentUser = WFFramework.getLocalStorage().getUser(user.getUserId());
			if(opponentUser == null)
			{
				WFFramework.getLocalStorage().createUser(user, false);
			} else {
			
				// For a user already cached, only the Facebook fields are refreshed when a nonzero
				// Facebook id is present, and otherwise only the name. Every other cached field
				// keeps its stored value.
				if(user.getFacebookId() != 0) {
					WFFramework.getLocalStorage().updateUserFacebookInfo(user.getUserId(),
							user.getFacebookId(), user.getFacebookInviteFeed(), user.getFacebookShareFeed());
				} else {
					WFFramework.getLocalStorage().updateUserName(user.getUserId(), user.getName());
				}
			}
		}
	}
	
	public boolean hasCurrentUser() {
		return WFFramework.getLocalStorage().hasCurrentUser();
	}
	
	public WFUser getCurrentUser() {
		return WFFramework.getLocalStorage().getCurrentUser();
	}
	
	public WFUser getUser(long userId) {
		return WFFramework.getLocalStorage().getUser(userId);
	}
	
	/**
	 * Looks up a single Facebook id on the server and reports the first match. onPostExecute does
	 * nothing here, so the result is never cached.
	 */
	public void getFacebookUser(long fbId, WFCallback<WFUser> callback) {
		
		WFRemoteServiceCallback<List<WFUser>> serviceCallback = new WFDefaultRemoteServiceCallback<List<WFUser>, WFUser>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, List<WFUser> result) {
				// no-op
			}

			public void onComplete(int requestId, List<WFUser> result) {
				// An empty result becomes a FacebookUserNotFound error instead of a null user.
				// loginFacebookUser relies on this error to recognise a Facebook id that is not
				// linked to any account.
				if(result.size() == 0)
				{
					if(mCallback != null) {
						mCallback.onError(WFAppModelErrorCode.FacebookUserNotFound, WFDefaultUserCenter.this.getContext().getString(R.string.error_code_user_not_found));
					}
				} else {
					if(mCallback != null) {
						mCallback.onComplete(result.get(0));
					}
				}
			}
			
		};
		
		// The remote call takes a list, so the single id is wrapped in a list of size one.
		List<Long> fbIds = new ArrayList<Long>(1);
		fbIds.add(fbId);
		
		WFFramework.getRemoteService().getFacebookUsers(getContext(), fbIds, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
		
	}

	public WFUser getFacebookUser(long fbId) {
		return WFFramework.getLocalStorage().getFacebookUser(fbId);
	}
	
	/**
	 * Resolves many Facebook ids in one request. Each returned user is cached through
	 * createOrUpdateOpponentUser before the caller receives the list.
	 */
	public void getFacebookUsers(List<Long> fbIds, WFCallback<List<WFUser>> callback) {

		WFRemoteServiceCallback<List<WFUser>> serviceCallback = new WFDefaultRemoteServiceCallback<List<WFUser>, List<WFUser>>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, List<WFUser> result) {
				for(WFUser friend : result) {
					WFFramework.getUserCenter().createOrUpdateOpponentUser(friend);
					if(WFFrameworkConstants.DEBUG_MODE) {
						Log.d(LOG_TAG, String.format("Retrieved facebook friend (%s)", friend));	
					}
				}
			}

			public void onComplete(int requestId, List<WFUser> result) {
				// mCallback is used without a null check, so callers of this method must pass a
				// callback.
				mCallback.onComplete(result);
			}
			
		};
		
		WFFramework.getRemoteService().getFacebookUsers(getContext(), fbIds, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
		
	}
	
	/**
	 * Registration is only allowed with no current user. On success, the new user becomes the
	 * local current user and gets a EULA signing date of now.
	 */
	public void registerUser(String emailAddress, String name, WFCallback<WFUser> callback) {
		
		if(this.hasCurrentUser()) {
			throw new IllegalStateException("Cannot register a user while we have a current user already logged in.");
		}
		
		WFRemoteServiceCallback<WFUser> serviceCallback = new WFDefaultRemoteServiceCallback<WFUser, WFUser>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, WFUser user) {
				// createUser must run before updateCurrentUserLastSignedEulaDate, because that
				// update targets whichever user is current.
				WFFramework.getLocalStorage().createUser(user, true);
				WFDefaultUserCenter.this.storeServerProperties(user);
				WFFramework.getLocalStorage().updateCurrentUserLastSignedEulaDate(new Date());
				WFFramework.getRemoteService().setAuthenticatedUser(user);
			}

			public void onComplete(int requestId, WFUser user) {
				mCallback.onComplete(user);
			}

			@Override
			public void onError(int requestId,WFRemoteServiceErrorCode errorCode, String errorMessage) {
				// The checks short-circuit, so the chain stops at the first notifyCallbackOnError
				// that returns true. The generic super.onError runs only when every check returns
				// false.
				if(!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.EmailAlreadyExists, WFAppModelErrorCode.UserEmailAlreadyExists, R.string.error_code_email_already_exists) 
						&& !notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UsernameAlreadyExists, WFAppModelErrorCode.UsernameAlreadyExists, R.string.error_code_username_already_exists)
						&& !notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UsernameTooLong, WFAppModelErrorCode.UsernameTooLong, R.string.error_code_username_too_long)
						&& !notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.IncorrectPassword, WFAppModelErrorCode.IncorrectPassword, R.string.error_code_password_incorrect)) {
					super.onError(requestId, errorCode, errorMessage);
				}
				
			}
			
		};
		
		// The password sent is the device id, not one supplied by the user.
		WFFramework.getRemoteService().registerUser(getContext(), emailAddress, name, this.getDefaultUserPassword(this.getContext()), null, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
		
	}
	
	public void loginUser(String emailAddress, WFCallback<WFUser> callback) {
		// Delegates to the password overload with the device-id password.
		this.loginUser(emailAddress, this.getDefaultUserPassword(this.getContext()), callback);
	}
	
	/**
	 * Creates a local user with fixed id 1 and the name "Offline Tester" without contacting the
	 * server. The storage write and authentication run in doInBackground, off the UI thread. The
	 * callback is invoked from onPostExecute and must be non-null.
	 */
	public void offlineLogin(final String emailAddress, final WFCallback<WFUser> callback){
		if(this.hasCurrentUser()) {
			throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
		}
		
		new AsyncTask<Void, Void, WFUser>() {
			@Override
			protected WFUser doInBackground(Void... arg0) {
				WFUser offlineUser = new WFUser(1L, emailAddress, "Offline Tester", "", new Date(), null, null, 0L, null, null);
				WFFramework.getLocalStorage().createUser(offlineUser, true);
				WFFramework.getRemoteService().setAuthenticatedUser(offlineUser);			
				return offlineUser;
			}

			@Override
			protected void onPostExecute(WFUser result) {
				callback.onComplete(result);				
			}
			
		}.execute();		
	}
	
	/**
	 * With a current user already present, this returns that user at once on the caller's thread,
	 * as long as the email matches. A different email throws instead.
	 */
	public void loginUser(String emailAddress, String password, WFCallback<WFUser> callback) {
		
		if(this.hasCurrentUser()) {
			WFUser currentUser = this.getCurrentUser();
			
			if (currentUser == null || !currentUser.getEmailAddress().equals(emailAddress)) {
				throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
			}

			callback.onComplete(currentUser);
			return;
		}
		
		WFRemoteServiceCallback<WFUser> serviceCallback = new WFDefaultRemoteServiceCallback<WFUser, WFUser>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, WFUser user) {				
				WFFramework.getLocalStorage().createUser(user, true);
				WFDefaultUserCenter.this.storeServerProperties(user);
				// Login passes null instead of the current time, so unlike registration it does
				// not record a fresh EULA signature.
				WFFramework.getLocalStorage().updateCurrentUserLastSignedEulaDate(null);
				WFFramework.getRemoteService().setAuthenticatedUser(user);
			}

			public void onComplete(int requestId, WFUser user) {
				mCallback.onComplete(user);
			}

			@Override
			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
				// Same short-circuit chain as in registration, with login-specific server codes
				// mapped to their app-level codes and messages.
				if(!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.IncorrectPassword, WFAppModelErrorCode.IncorrectPassword, R.string.error_code_password_incorrect) 
						&& !notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UserNotFound, WFAppModelErrorCode.UserNotFound, R.string.error_code_user_not_found)
						&& !notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UsernameAlreadyExists, WFAppModelErrorCode.UsernameAlreadyExists, R.string.error_code_username_already_exists)
						&& !notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UnactivatedAccount, WFAppModelErrorCode.UnactivatedAccount, R.string.error_code_unactivated_account)
						&& !notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.PasswordNotSet, WFAppModelErrorCode.PasswordNotSet, R.string.error_code_password_not_set)) {
					super.onError(requestId, errorCode, errorMessage);
				}
			}
		};
		
		WFFramework.getRemoteService().login(getContext(), emailAddress, password, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
	}

	@Override
	public void loginFacebookUser(String accessToken, WFCallback<WFUser> callback){
		this.loginFacebookUser(accessToken, callback, FacebookLoginType.Login);
	}
	
	@Override
	public void attachFacebookUser(String accessToken, WFCallback<WFUser> callback) {
		this.loginFacebookUser(accessToken, callback, FacebookLoginType.Attach);
	}

	@Override
	public void refreshFacebookUser(String accessToken, WFCallback<WFUser> callback) {
		this.loginFacebookUser(accessToken, callback, FacebookLoginType.Refresh);
	}

	/**
	 * Always reports the failure through callback.onError, posted to the main looper, so the
	 * caller receives it on the UI thread. When logoutOnError is set, the Facebook logout runs
	 * first. The same error is reported whether that logout succeeds or fails.
	 */
	private void handleLoginFacebookUserFailure(final WFCallback<WFUser> callback, final WFAppModelErrorCode errorCode, final String errorMessage, boolean logoutOnError) {
		if(logoutOnError) {
			this.logoutFacebookUser(new WFCallback<Void>() {

				private void finishFailure() {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							callback.onError(errorCode, errorMessage);
						}
					});
				}
				
				@Override
				public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
					this.finishFailure();
				}

				@Override
				public void onComplete(Void obj) {
					this.finishFailure();
				}
			});
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onError(errorCode, errorMessage);				
				}
			});
		}
	}
	
	private void loginFacebookUser(final String accessToken, final WFCallback<WFUser> callback, final FacebookLoginType facebookLoginType) {
		// Logging out on failure is skipped for Refresh, and for Attach while the "account-merge"
		// feature is active. For example, Attach with account-merge off gives true, and Refresh
		// always gives false.
		final boolean logoutOnFailure = !(facebookLoginType == FacebookLoginType.Refresh || (Toybox.getFeatureManager().isActive("account-merge") && facebookLoginType == FacebookLoginType.Attach));
		
		// This callback is created once and shared by all three loginFacebookUser call sites
		// below. Its onPostExecute caches the user, and its onComplete then syncs app friends
		// before reporting success.
		final WFDefaultRemoteServiceCallback<WFUser,WFUser> successServiceCallback = new WFDefaultRemoteServiceCallback<WFUser, WFUser>(getContext(), callback) {
			@Override
			public void onComplete(int requestId, final WFUser user) {
				
				// login to facebook succeeded with gwf server. now after this refresh the facebook ids
				// of the user's app-friends
				if(Toybox.getFacebookManager().isSessionValid()) {
					// A failure of this friend sync is reported as FacebookAttachFailed, even
					// though onPostExecute has already stored and authenticated the user.
					WFDefaultUserCenter.this.getFacebookUsers(Toybox.getFacebookManager().getCurrentFacebookUser().getAppFriendIds(), new WFCallback<List<WFUser>>() {
						
						@Override
						public void onComplete(List<WFUser> result) {		
							// attach and login events get counted as "connect" events (re-attach and refresh don't)
							if(facebookLoginType == FacebookLoginType.Attach 
									|| facebookLoginType == FacebookLoginType.Login) {
								// The first argument is the current user's Facebook id. When there
								// is no current user, the analytics manager's session value is
								// used instead.
								Toybox.getAnalyticsManager().ztCount(
										String.valueOf(WFFramework.getUserCenter().getCurrentUser() != null ? 
											WFFramework.getUserCenter().getCurrentUser().getFacebookId() : 
											Toybox.getAnalyticsManager().sessionRandomNegative()),
										"fb_connect",
										Toybox.getConfigManager().getSoftwareVersion(),
											Build.VERSION.RELEASE,
											Build.MODEL,
											null,
											null);
							} 
							
							// The attached flag is set only after the friend sync succeeds;
							// logoutFacebookUser clears it.
							WFFramework.getRemoteService().setFacebookAttached(true);
							mCallback.onComplete(user);
						}
						
						@Override
						public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
							if(WFFrameworkConstants.DEBUG_MODE) {
								Log.w(LOG_TAG, "Could not retrieve gwf accounts for facebook app friends");
							}
							handleLoginFacebookUserFailure(callback, WFAppModelErrorCode.FacebookAttachFailed, WFDefaultUserCenter.this.getContext().getString(R.string.error_code_facebook_attach_failed), logoutOnFailure);
						}
					});
				} else {
					// With no valid session after the server login, the error goes straight to the
					// callback. It skips the logout path and is not posted to the main looper.
					callback.onError(WFAppModelErrorCode.FacebookUserNotFound, WFDefaultUserCenter.this.getContext().getString(R.string.error_code_facebook_attach_failed));
				}
			}

			@Override
			public void onPostExecute(int requestId, WFUser user) {
				
				// cache the user in the db if it doesn't exist, otherwise update the cached user from the sync
				{
					// A user not yet cached gets an encoded authentication built from its email
					// and the device-id password before it is created. A user already cached is
					// merged through updateCurrentUserFromSync.
					WFUser localCachedUser = WFFramework.getLocalStorage().getUser(user.getUserId());
					
					if(localCachedUser == null) {
						user.setEncodedAuthentication(user.getEmailAddress(), getDefaultUserPassword(WFDefaultUserCenter.this.getContext()));
						WFFramework.getLocalStorage().createUser(user, true);
					} else {
						WFFramework.getLocalStorage().updateCurrentUserFromSync(user);
					}
				}
				
				WFDefaultUserCenter.this.storeServerProperties(user);
				// Reads the user back from local storage after the write above, so the stored row,
				// not the raw server object, becomes the authenticated user.
				WFFramework.getRemoteService().setAuthenticatedUser(WFDefaultUserCenter.this.getCurrentUser());
			}
			
			@Override
			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
				if(WFFrameworkConstants.DEBUG_MODE) {
					Log.w(LOG_TAG, "Could not retrieve gwf accounts for facebook app friends");
				}
				
				// Every server error code collapses into FacebookAttachFailed here, unlike the
				// mapped chains in registerUser and loginUser.
				handleLoginFacebookUserFailure(callback, WFAppModelErrorCode.FacebookAttachFailed, WFDefaultUserCenter.this.getContext().getString(R.string.error_code_facebook_attach_failed), logoutOnFailure);
			}
			
		};

		// Step one of the Facebook flow: the Facebook manager must have a current Facebook user.
		// Otherwise the error is reported at once, with no logout.
		FacebookUser fbUser = Toybox.getFacebookManager().getCurrentFacebookUser();
		
		if(fbUser == null) {
			if(WFFrameworkConstants.DEBUG_MODE) {
				Log.w(LOG_TAG, "Attempted to authenticate a facebook user without an active facebook session");
			}
			callback.onError(WFAppModelErrorCode.FacebookUserNotFound, this.getContext().getString(R.string.error_code_facebook_attach_failed));
		} else {
		
			// Step two: ask the server which account, if any, owns this Facebook id. onComplete
			// then applies the rules for the login type, and onError handles the not-found case.
			this.getFacebookUser(fbUser.getId(), new WFCallback<WFUser>() {
				@Override
				public void onComplete(WFUser result) {
					switch(facebookLoginType) {
						case Refresh:
						case Attach:
							// Attaching or refreshing means linking Facebook to an existing local
							// account, so a current user is required.
							if(WFDefaultUserCenter.this.getCurrentUser() == null) {
								if(WFFrameworkConstants.DEBUG_MODE) {
									Log.w(LOG_TAG, "Attempted to attach a facebook account without an active gwf user session");
								}
								
								handleLoginFacebookUserFailure(callback, WFAppModelErrorCode.FacebookAttachFailed, getContext().getString(R.string.error_code_facebook_attach_failed), logoutOnFailure);
								return;
							}
							
							// Rejects a Facebook id owned by a different server account. For
							// example, if the current server id is 42, a result with server id 57
							// fails as FacebookAlreadyAttached, while a result with 42 proceeds to
							// the token login.
							if (result != null && result.getServerId() != WFDefaultUserCenter.this.getCurrentUser().getServerId()) {
								if(result.getServerId() != WFDefaultUserCenter.this.getCurrentUser().getServerId()) {
									if(WFFrameworkConstants.DEBUG_MODE) {
										Log.w(LOG_TAG, "Attempted to attach a facebook account that has already been attached");
									}
									
									handleLoginFacebookUserFailure(callback, WFAppModelErrorCode.FacebookAlreadyAttached, getContext().getString(R.string.error_code_facebook_already_attached), logoutOnFailure);
									return;
								} else {
									if(WFFrameworkConstants.DEBUG_MODE) {
										Log.w(LOG_TAG, "Failed to attach facebook account");
									}
									
									handleLoginFacebookUserFailure(callback, WFAppModelErrorCode.FacebookAttachFailed, getContext().getString(R.string.error_code_facebook_attach_failed), logoutOnFailure);
									return;
								}
							}
							
							WFFramework.getRemoteService().loginFacebookUser(getContext(), accessToken, successServiceCallback, ThreadMode.BackgroundThreadCallbackToUI);
							return;
						case Login:
							// Login needs the Facebook id to be linked to a server account
							// already.
							if(result == null) {
								if(WFFrameworkConstants.DEBUG_MODE) {
									Log.w(LOG_TAG, "Failed to login with facebook (user is not attached to a gwf user)");
								}
								
								handleLoginFacebookUserFailure(callback, WFAppModelErrorCode.FacebookUserNotFound, getContext().getString(R.string.error_code_facebook_attach_failed), logoutOnFailure);
								return;
							}
							
							WFFramework.getRemoteService().loginFacebookUser(getContext(), accessToken, successServiceCallback, ThreadMode.BackgroundThreadCallbackToUI);
							break;
					}
				}

				@Override
				public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
					// A not-found lookup means the Facebook id is linked to no account. For every
					// login type, the flow then goes straight to the token login and skips the
					// checks in onComplete. Any other lookup error counts as a failure.
					if(errorCode == WFAppModelErrorCode.FacebookUserNotFound) {
						WFFramework.getRemoteService().loginFacebookUser(getContext(), accessToken, successServiceCallback, ThreadMode.BackgroundThreadCallbackToUI);
					} else {
						handleLoginFacebookUserFailure(callback, WFAppModelErrorCode.FacebookAttachFailed, getContext().getString(R.string.error_code_facebook_attach_failed), logoutOnFailure);
					}
				}
			});
		}
	}
	
	/**
	 * Clears the remote attached flag before anything else, whatever the session state.
	 * callback.onComplete(null) is always posted to the main looper, after a logout succeeds,
	 * after one fails, or when there is no session.
	 */
	public void logoutFacebookUser(final WFCallback<Void> callback) {
		WFFramework.getRemoteService().clearFacebookAttached();
		
		// make sure we have an active facebook account
		if(Toybox.getFacebookManager().isSessionValid()) {
			// The application context is passed, so the listener does not hold the caller's
			// context.
			Toybox.getFacebookManager().logout(getContext().getApplicationContext(), new SimpleFacebookListener(){
				@Override
				public void onSuccess() {
					finish();
				}
				@Override
				public void onError() {
					finish();
				}
				
				private void finish() {
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							callback.onComplete(null);							
						}
						
					});
				}

			});
		} else {
			// not logged into facebook, treat as success
			
			new Handler(Looper.getMainLooper()).post(new Runnable() {

				@Override
				public void run() {
					callback.onComplete(null);							
				}
				
			});

		}
	}
	
	/**
	 * Clears the local current user, then the remote authentication, then the Facebook session,
	 * all on a new thread so the caller is not blocked. The callback is reached through
	 * logoutFacebookUser, which posts it to the main looper.
	 */
	public void logout(final WFCallback<Void> callback) {
		if(!this.hasCurrentUser()) {
			callback.onComplete(null);
		}
		
		new Thread() {
			public void run() {
				WFFramework.getLocalStorage().logoutCurrentUser();
				WFFramework.getRemoteService().clearAuthenticatedUser();
				logoutFacebookUser(callback);
			};
		}.start();
		
	}

	/**
	 * Looks a user up by name on the server. Nothing is cached, and UserNotFound is mapped to its
	 * app-level code.
	 */
	public void getUser(String name, WFCallback<WFUser> callback) {
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		WFRemoteServiceCallback<WFUser> serviceCallback = new WFDefaultRemoteServiceCallback<WFUser, WFUser>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, WFUser result) {
				// no-op
			}

			public void onComplete(int requestId, WFUser user) {
				mCallback.onComplete(user);
			}
			
			@Override
			public void	onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage)
			{
				if(!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UserNotFound, WFAppModelErrorCode.UserNotFound, R.string.error_code_user_not_found))
				{
					super.onError(requestId, errorCode, errorMessage);
				}
			}
			
		};
		
		WFFramework.getRemoteService().getUser(getContext(), name, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
	}
	
	/**
	 * Searches the server by email addresses and phone numbers. The results are returned only and
	 * are not cached.
	 */
	public void findUsers(List<String> emailAddresses, List<String> phoneNumbers, WFCallback<List<WFUser>> callback) {
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		WFRemoteServiceCallback<List<WFUser>> serviceCallback = new WFDefaultRemoteServiceCallback<List<WFUser>, List<WFUser>>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, List<WFUser> result) {
				
			}

			public void onComplete(int requestId, List<WFUser> users) {
				mCallback.onComplete(users);
			}
			
		};
		
		WFFramework.getRemoteService().findUsers(getContext(), emailAddresses, phoneNumbers, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
	}
	
	/**
	 * Refreshes only the name, email and phone of the local current user; other cached fields are
	 * left untouched.
	 */
	public void getCurrentUserInfo(WFCallback<WFUser> callback) {
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		WFRemoteServiceCallback<WFUser> serviceCallback = new WFDefaultRemoteServiceCallback<WFUser, WFUser>(getContext(), callback) {
			@Override
			public void onPostExecute(int requestId, WFUser user) {
				WFFramework.getLocalStorage().updateCurrentUserNameAndEmailAndPhone(
						user.getName(), user.getEmailAddress(), user.getPhoneNumber());
			}

			public void onComplete(int requestId, WFUser user) {
				mCallback.onComplete(user);
			}
		};
		
		WFFramework.getRemoteService().getUserInfo(getContext(), this.getCurrentUser().getUserId(), serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
	}
	
	/**
	 * Updates the current user on the server, then mirrors the change locally and re-authenticates
	 * with the new credentials.
	 */
	public void setCurrentUserInfo(final String emailAddress, final String name, final String password, final String phoneNumber, WFCallback<WFUser> callback){
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		// An email change with an empty but non-null password is rejected locally, without a
		// server call. For example, changing "a@x" to "b@x" with password "" gives
		// ValidationError, while password null is sent on.
		if(!this.getCurrentUser().getEmailAddress().equals(emailAddress) && password != null && password.length() == 0){
			if(callback != null){
				callback.onError(WFAppModelErrorCode.ValidationError, getContext().getString(R.string.error_code_password_required));
			}
			return;
		}
		
		WFRemoteServiceCallback<Void> serviceCallback = new WFDefaultRemoteServiceCallback<Void, WFUser>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, Void obj) {
				// The email comparison must read the stored email before
				// updateCurrentUserNameAndEmailAndPhone below overwrites it. Otherwise a changed
				// email would always look unchanged.
				WFUser user = WFDefaultUserCenter.this.getCurrentUser();
				
				// persist the new email
				if(!WFDefaultUserCenter.this.getCurrentUser().getEmailAddress().equals(emailAddress) && password == null){
					// when the user changes their email without a password, fall back to the device default password
					user.setEncodedAuthentication(emailAddress, getDefaultUserPassword(WFDefaultUserCenter.this.getContext()));
				} else if(password != null && password.trim().length() > 0) {
					// A password that is null or blank while the email is unchanged leaves the
					// stored authentication as it was.
					user.setEncodedAuthentication(emailAddress, password);
				}
				
				WFFramework.getLocalStorage().updateCurrentUserNameAndEmailAndPhone(name, emailAddress, phoneNumber);
				WFFramework.getRemoteService().setAuthenticatedUser(user);
			}

			public void onComplete(int requestId, Void v) {
				// Success is reported with null rather than with the updated user.
				mCallback.onComplete(null);
			}
			
			@Override
			public void onError(int requestId,WFRemoteServiceErrorCode errorCode, String errorMessage) {
				// A validation failure passes along the server's own message rather than a local
				// string resource.
				if(!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.ValidationFailed, WFAppModelErrorCode.ValidationError, errorMessage)) {
					super.onError(requestId, errorCode, errorMessage);
				}
			}			
		};
		
		WFFramework.getRemoteService().setUserInfo(getContext(), this.getCurrentUser().getUserId(), emailAddress, password, name, phoneNumber, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
	}
	
	/**
	 * Fetches the current user's data and replaces the local copy with it before reporting it.
	 */
	public void getCurrentUserData(WFCallback<WFUserData> callback) {
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		WFRemoteServiceCallback<WFUserData> serviceCallback = new WFDefaultRemoteServiceCallback<WFUserData, WFUserData>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, WFUserData userData) {
				WFFramework.getLocalStorage().updateCurrentUserData(userData);
				
			}

			public void onComplete(int requestId, WFUserData userData) {
				mCallback.onComplete(userData);
			}
			
		};
		
		WFFramework.getRemoteService().getCurrentUserData(getContext(), serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
		
	}
	
	/**
	 * Sends xp, level and moveId to the server. The user data the server returns then replaces the
	 * local copy.
	 */
	public void setXpToCurrentUser(int xp, int level, long moveId, WFCallback<WFUserData> callback) {
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		WFRemoteServiceCallback<WFUserData> serviceCallback = new WFDefaultRemoteServiceCallback<WFUserData, WFUserData>(getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, WFUserData userData) {
				WFFramework.getLocalStorage().updateCurrentUserData(userData);
			}

			public void onComplete(int requestId, WFUserData userData) {
				mCallback.onComplete(userData);
			}
			
		};
		
		WFFramework.getRemoteService().setXpToCurrentUser(getContext(), xp, level, moveId, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
		
	}

	/**
	 * The methods from here to setUserPreferences only read or write local storage and make no
	 * server call.
	 */
	public void setUsersFacebookNew(List<Long> facebookIds, boolean isNew) {
		WFFramework.getLocalStorage().setUsersFacebookNew(facebookIds, isNew);
	}
	
	public void setCurrentUserSignedEulaDate(Date date) {
		WFFramework.getLocalStorage().updateCurrentUserLastSignedEulaDate(date);
	}
	
	public WFUserPreferences getUserPreferences() {
		return WFFramework.getLocalStorage().getUserPreferences();
	}
	
	public void setUserPreferences(WFUserPreferences preferences) {
		WFFramework.getLocalStorage().setUserPreferences(preferences);
	}
	
	/**
	 * Each returned entry maps a user id to an avatar id, which is written to that user's cached
	 * row.
	 */
	public void getAvatarsForUsers(List<Long> userIds, WFCallback<Map<Long, String>> callback) {
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}

		WFRemoteServiceCallback<Map<Long, String>> serviceCallback = new WFDefaultRemoteServiceCallback<Map<Long, String>, Map<Long, String>>(getContext(), callback) {

			public void onComplete(int requestId, Map<Long, String> userAvatarIds) {
				mCallback.onComplete(userAvatarIds);
			}

			@Override
			public void onPostExecute(int requestId, Map<Long, String> userAvatarIds) {
				for(Map.Entry<Long, String> entry: userAvatarIds.entrySet()) {
					WFFramework.getLocalStorage().updateUserAvatar(entry.getKey(), entry.getValue());
				}
			}
			
		};
		
		WFFramework.getRemoteService().getAvatarsForUsers(getContext(), userIds, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
		
	}
	
	/**
	 * The local avatar is changed only in onPostExecute, after the server has accepted the new
	 * avatar id.
	 */
	public void setCurrentUserAvatar(final String avatarId, WFCallback<Void> callback) {
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		WFRemoteServiceCallback<Void> serviceCallback = new WFDefaultRemoteServiceCallback<Void, Void>(getContext(), callback) {
			
			public void onComplete(int requestId, Void v) {
				mCallback.onComplete(null);
			}

			@Override
			public void onPostExecute(int requestId, Void result) {
				WFFramework.getLocalStorage().updateCurrentUserAvatar(avatarId);
			}
		};
		
		WFFramework.getRemoteService().setCurrentUserAvatar(getContext(), avatarId, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
	}

	/**
	 * Asks the server what a merge with the given account would produce; nothing is stored
	 * locally. A null callback is tolerated here.
	 */
	public void previewAccountMerge(final String username, final String password, final String authToken, WFCallback<ArrayList<WFUser>> callback)
	{
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		WFRemoteServiceCallback<ArrayList<WFUser>> serviceCallback = new WFDefaultRemoteServiceCallback<ArrayList<WFUser>, ArrayList<WFUser>>(getContext(), callback){			
			public void onComplete(int requestId, ArrayList<WFUser> obj){
				if(mCallback != null){
					mCallback.onComplete(obj);
				}				
			}
			
			@Override
			public void onPostExecute(int requestId, ArrayList<WFUser> result){				
			}			
		};
		
		WFFramework.getRemoteService().previewAccountMerge(getContext(), username, password, authToken, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);		
	}
	
	/**
	 * This path never reports false; failures arrive through the error callback instead.
	 */
	public void mergeAccount(final String username, final String password, final String authToken, WFCallback<Boolean> callback)
	{
		if(!this.hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}
		
		WFRemoteServiceCallback<Void> serviceCallback = new WFDefaultRemoteServiceCallback<Void, Boolean>(getContext(), callback){
			public void onComplete(int requestId, Void obj){
				mCallback.onComplete(true);				
			}
			
			@Override
			public void onPostExecute(int requestId, Void result){				
			}			
		};
		
		WFFramework.getRemoteService().mergeAccount(getContext(), username, password, authToken, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);		
	}
	
	/**
	 * Polls blockMerge until the server stops answering AccountMergeInProgress or the time limit
	 * passes. The limit is MergeLockedNotificationTimer in seconds, defaulting to 60, which is
	 * 60000 ms. With 2000 ms between attempts, that allows about 30 tries. new Handler() binds to
	 * the calling thread's looper, so this must be called from a thread that has one.
	 */
	public void blockForMerge(final WFCallback<WFUser> callback)
	{
		final long startTime = System.currentTimeMillis();
		final long mergeNotificationTime = Toybox.getConfigManager().getLong("MergeLockedNotificationTimer", 60L) * 1000L;
		final Handler handler = new Handler();
		Runnable runner = new Runnable() {
			@Override
			public void run() {
				// The limit is checked before each attempt, so a request already in flight when
				// time runs out still completes normally.
				if((System.currentTimeMillis() - startTime) > mergeNotificationTime)
				{
					callback.onError(WFAppModelErrorCode.MergingAccountsTimedOut, "");
				}
				else
				{
					// The runnable keeps a reference to itself, so the error handler can re-post
					// the same poll. Each attempt builds a fresh service callback.
					final Runnable retryRunner = this;
					WFRemoteServiceCallback<WFUser> serviceCallback = new WFDefaultRemoteServiceCallback<WFUser, WFUser>(WFDefaultUserCenter.this.getContext(), callback) {
						public void onComplete(int requestId, WFUser result) {
							mCallback.onComplete(result);
						}
						
						@Override
						public void	onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
							if(errorCode == WFRemoteServiceErrorCode.AccountMergeInProgress)
							{
								// Only AccountMergeInProgress triggers a retry; any other error
								// ends polling through the normal error path.
								handler.postDelayed(retryRunner, 2000L);
							}
							else
							{
								super.onError(requestId, errorCode, errorMessage);
							}
						}
						
						@Override
						public void onPostExecute(int requestId, WFUser result) {
						}
					};
					
					// The current user's server id is read on every attempt, so a current user
					// must exist for the whole polling period.
					WFFramework.getRemoteService().blockMerge(WFDefaultUserCenter.this.getContext(), WFDefaultUserCenter.this.getCurrentUser().getServerId(), serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
				}
			}
		};
		
		handler.post(runner);
	}
}
