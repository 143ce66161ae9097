/*
 * Exposes profile, user-data, help and tile-style calls to the React Native side, and pushes
 * locale changes back to it. Dependencies are filled in during construction, and then the module
 * subscribes to the language-update event on the event bus. Incoming profile maps become JSON
 * text, are parsed into Profile objects and go to the ProfilesController singleton. Incoming user
 * data goes through Gson into a UserData that the user center stores. Parse failures on these
 * paths are passed to the exception logger instead of reaching JavaScript.
 */
package com.meldelix.words2.reactnative.bridge;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

public class RNProfileBridge extends ReactContextBaseJavaModule implements EventBus.IEventHandler
{
  private static final String LOG_TAG = RNProfileBridge.class.getSimpleName();

  @Inject
  ExceptionLogger mExceptionLogger;

  @Inject
  RNHelper mRNHelper;

  @Inject
  RNUtilityHelper mRNUtilityHelper;

  @Inject
  HelpNavigatorFactory mHelpNavigator;

  @Inject
  HelpshiftManager mHelpshiftManager;

  @Inject
  LanguageSelectorActivityNavigatorFactory mLanguageSelectorActivityNavigator;

  @Inject
  W2CustomTilesRepository mCustomTilesRepository;

  @Inject
  Words2Application mApplication;

  @Inject
  Words2UserCenter mUserCenter;

  @Inject
  Words2ZTrackHelper mZTrackHelper;

  @Inject
  EventBus mEventBus;

  @Inject
  @Named("wf_autovalue_gson")
  Gson mGson;

  public RNProfileBridge(ReactApplicationContext reactContext)
  {
    super(reactContext);
    // Injection must come first, because mEventBus stays null until this call fills it and the
    // registration below would throw.
    W2ComponentProvider.get().inject(this);

    mEventBus.registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
  }

  @Override
  public String getName()
  {
    // JavaScript finds the module by this exact string, so renaming it breaks every JS caller.
    return "RNProfileBridge";
  }

  @ReactMethod
  public void openHelpshift(final boolean showAsModal)
  {
    // The navigator is built and run on the UI thread; the request is dropped if no activity is
    // current or the current one is finishing.
    UIUtils.runOnUIThread(() -> {
      Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();

      if (currentActivity != null && !currentActivity.isFinishing()) {
        mHelpNavigator.create(currentActivity, mHelpshiftManager).execute(showAsModal);
      }
    });
  }

  @Override
  public void onEventDispatched(Event event)
  {
    switch (event.getEventType()) {
      case LANGUAGES_ENABLED_UPDATED_DIALOG: {
        try {
          // Both values are read before either is sent, so a missing user suppresses both events;
          // JS receives the default locale first and the enabled list second.
          String defaultLanguage = mUserCenter.getUserDataObject("locale");
          String languages = mUserCenter.getUserDataObject("enabled_locales");

          mRNHelper.sendEvent("userDefaultLocaleChanged", defaultLanguage);
          mRNHelper.sendEvent("userLocaleChanged", languages);
        } catch (UserNotFoundException exception) {
          // No user: nothing to send
        }
      }
    }
  }

  @ReactMethod
  public void onFetchProfiles(ReadableMap profileMap)
  {
    try {
      // The ReadableMap becomes a JSON tree, is serialized to text and reparsed with org.json,
      // because profileListFromJSON works on org.json objects.
      final String json = mRNUtilityHelper.toJsonObject(profileMap).toString();
      final List<Profile> profileList = profileListFromJSON(new JSONObject(json));

      ProfilesController.getInstance().onProfilesFetched(profileList);
    } catch (NullPointerException | JSONException exception) {
      // A null from the helper or malformed JSON is logged, and the controller then receives no
      // profiles for this call.
      mExceptionLogger.caughtException(exception);
    }
  }

  /**
   * Builds one Profile per entry under "profiles", keyed by numeric id. For
   * {"profiles":{"42":{...},"x":{...},"7":5}}, "42" gives a profile with id 42. "x" fails
   * Long.valueOf and is logged and skipped. "7" is not an object, so getJSONObject throws and the
   * entry is skipped silently. A missing or non-object "profiles" gives an empty list.
   */
  protected List<Profile> profileListFromJSON(final JSONObject profileMapJSON)
      throws JSONException
  {
    final List<Profile> profileList = new ArrayList<>();
    final JSONObject profileList_json = profileMapJSON.optJSONObject("profiles");
    if (profileList_json != null) {
      final Iterator<String> iter_zid = profileList_json.keys();
      while (iter_zid.hasNext()) {
        final String zid = iter_zid.next();
        try {
          final JSONObject profile_json = profileList_json.getJSONObject(zid);
          if (profile_json != null) {
            final Profile profile;
            try {
              // The id goes to deserialize as a long, and the original key string is then set on
              // the profile as well.
              profile = Profile.deserialize(Long.valueOf(zid), profile_json);
              profile.setZid(zid);
            } catch (NumberFormatException ex) {
              Log.e(LOG_TAG, "Invalid ZID: " + ex.getMessage());
              continue;
            }

            profileList.add(profile);
          }
        } catch (JSONException ignored) {}
      }
    }

    return profileList;
  }

  /**
   * Updates the user center with the user data sent from the JS side.
   */
  @ReactMethod
  public void onFetchUserData(ReadableMap userProfile)
  {
    try {
      final JsonObject jsonObject = mRNUtilityHelper.toJsonObject(userProfile);
      // Gson fills the declared fields first; the same JSON is then passed to
      // parseExtendedProperties, and its result is the object that gets stored.
      UserData da = mGson.fromJson(jsonObject, UserData.class).parseExtendedProperties(jsonObject, mGson);

      mUserCenter.updateUserData(da);
    } catch (Exception ex) {
      // Any failure, Gson parse errors included, is logged and the user center keeps its previous
      // data.
      mExceptionLogger.caughtException(ex);
    }
  }

  @ReactMethod
  public void setOptedIntoTileStyles(final boolean isEnabled)
  {
    mCustomTilesRepository.updateDisplayToggleForCurrentUser(isEnabled);
  }
}
