/*
 * Keeps profiles in three layers: an in-memory cache keyed by zid, rows stored through
 * ProfilesProvider, and a per-zid last-update time in shared preferences. Reads go through
 * getProfile and getProfileObservable, which fall back from the cache to the database to the
 * network. Each network result passes through onProfilesFetched, which refills the cache and the
 * database and stamps the update times. Writes are sent to the server with setProfileInfo and
 * reach the local copy through updateProfile, either right away or once the server completes.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ProfilesController
  extends ControllerBase
{
  
  // Stays null until initializeInstance runs, so getInstance returns null before that call.
  private static volatile ProfilesController instance = null;

  private static String logTag = "ProfilesController";

  public static ProfilesController getInstance() {
    return instance;
  }

  public static void initializeInstance(Context context) {
    if ( instance == null ) {
      instance = new ProfilesController( context );
    }
  }
  
  // Access goes through the synchronized accessors. getCachedProfiles returns the live map itself,
  // not a copy.
  private HashMap<String, Profile> profileCache = new HashMap<String, Profile>();

  public ProfilesController( Context context ) {
    super( context );
  }
  
  public HashMap<String, Profile> getCachedProfiles() {
    return profileCache;
  }
  
  public synchronized Profile getCachedProfile(String zid) {
    return profileCache.get( zid );
  }
  
  public synchronized Profile putCachedProfile(Profile profile) {
    return profileCache.put( profile.getZid(), profile );
  }
  
  public synchronized Profile putCachedProfile(String zid, Profile profile) {
    return profileCache.put( zid, profile );
  }

  public ContentValues[] getCVForProfiles( List<Profile> cProfiles ) {
    ContentValues[] cvs = null;
    if ( cProfiles == null ) {
      cvs = new ContentValues[0];
    } else {
    int n = cProfiles.size();
    cvs = new ContentValues[n];
    HashMap<String, Profile> map = getCachedProfiles();
    if ( map != null && map.size() > 0 ) {
      ProfilesDefs.ProfileField[] fields = ProfilesDefs.ProfileField.getDatabaseFields();
          int fl = fields.length;
          ProfilesDefs.ProfileField field;
      Profile profile;
      for( int i=0; i<n; i++ ) {
        cvs[i] = new ContentValues();
        profile = cProfiles.get(i);
        if ( profile != null ) { 
          for( int j=0; j < fl; j++ ) {
            field = fields[ j ];
                cvs[ i ].put( field.getKey(), profile.getField(field)==null ? null : profile.getField(field).toString() );
          }
        }
      }
      }
    }
    return cvs;
  }

  // fields and values are parallel arrays, so values[i] belongs to fields[i]. For example, fields
  // {FirstName, Badge} with values {"Ann", x} gives {firstName: "Ann"}, because Badge is not a
  // database field. Non-null values are stored through toString, and null stays null.
  public ContentValues getContentValuesForFieldValues( ProfilesDefs.ProfileField[] fields, Object[] values ) {
    ContentValues cv = new ContentValues();
    int n = fields.length;
    for( int i=0; i< n; i++ ) {
      ProfilesDefs.ProfileField field = fields[i];
      if ( field.inDB() ) {
        cv.put( field.getKey(), values[i]==null ? null : values[i].toString() );
        }
      }
    return cv;
  }
  
  // A null or empty fields array requests every JSON field. Each list the command emits is cached
  // and stored before subscribers see it.
  public Observable<List<Profile>> getProfileInfoObservable( String[] zids
      , ProfilesDefs.ProfileField[] fields) {
    if ( fields == null || fields.length == 0 ) {
      fields  = ProfilesDefs.ProfileField.getJSONFields();
    }
    Observable profileObserable = ZLMCHttpRemoteService.getInstance().getProfileObservableCommand(zids, fields);
    return 
        profileObserable
            .doOnNext(
            list->
                onProfilesFetched((List<Profile>)list)

            )
      ;
  }
  /**
   * Sets profile fields on the server and in the local db and cache.
   * 
   * @param snid The SNID of the user
   * @param zid The zid of the profile being set
   * @param fields The fields that are being set
   * @param values The value each of the fields are being set to 
   * @param isSync Whether the local profile is updated only once the server request completes
   * @param callback The callback notified of the request's result
   * @param threadMode The thread mode used for the callbacks
   */
  public void setProfileInfo( SocialUtil.SNID snid
      , String zid
      , ProfilesDefs.ProfileField[] fields
      , Object[] values
      , boolean isSync
      , PBRRemoteServiceCallback<JSONObject> callback
      , ThreadMode threadMode ) {
    // The sync path updates locally only inside the wrapper's onComplete. The async path sends the
    // request and changes the local row and cache immediately, whatever the server answers.
    if ( isSync ) {
      sendProfileRequest( snid, zid, fields, values
          , new ProfilesController$1(this, callback, zid, fields, values), threadMode );
    } else {
        sendProfileRequest( snid, zid, fields, values, callback, threadMode );
        this.updateProfile(zid, fields, values);
      }
    }

  /**
   * Sends a new profile image (a JSON object with its type and base64 content) for the profile.
   */
  public void setProfileImage(SocialUtil.SNID snid, String zid, JSONObject image
      , PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode) {
    sendProfileRequest(snid, zid, new ProfilesDefs.ProfileField[] { ProfilesDefs.ProfileField.Image }
        , new Object[] { image }, callback, threadMode);
  }

  // pprid is the zid of the profile being written.
  private void sendProfileRequest(SocialUtil.SNID snid, String pprid, ProfilesDefs.ProfileField[] fields
      , Object[] values, PBRRemoteServiceCallback<JSONObject> callback
      , ThreadMode threadMode )
  {
    ZLMCHttpRemoteService.getInstance().setProfileCommand (
        this.context,
        snid,
        callback,
        pprid,
        fields,
        values, threadMode);
  }

  //////////////////////////////////////////////////////////////////////////////////
  // For local persistence of profiles
  //////////////////////////////////////////////////////////////////////////////////
  private static String lastUpdateKey( String zid ) {
    // Builds the shared-preferences key for a zid, for example zid "42" gives
    // "profiles_last_update_42".
    return "profiles_last_update_"+zid;
  }
  
  private long getLastUpdateTime( String zid ) {
    // Returns -1 when no update has been recorded, and isStale then treats the zid as stale.
    return ZLMC.getInstance().getSharedPreferences().getLong( lastUpdateKey(zid), -1 );
  }
  
  private void markUpdated( String zid ) {
    touchLastUpdate( new String[]{zid} );
  }
  
  // Stamps every zid with the same clock reading through a single editor. apply writes the
  // preferences asynchronously.
  private void touchLastUpdate(String[] zids) {
    SharedPreferences.Editor editor = ZLMC.getInstance().getSharedPreferences().edit();
    for( String zid : zids )
      editor.putLong( lastUpdateKey(zid), System.currentTimeMillis() );
    editor.apply();
  }

  public Observable<List<Profile>> fetchProfileObservable(String zid) {

    return getProfileInfoObservable(
        new String[]{zid},
        null
        );
  }

  // Goes to the network when a refresh is forced, when the zid is stale, or when neither the cache
  // nor the database has the profile. Otherwise it emits a one-element list holding a copy of the
  // local profile.
  public Observable<List<Profile>> getProfileObservable(String zid, boolean forceRefresh) {
    Observable<List<Profile>> profileObservable = null;

    if (forceRefresh || isStale(zid)) {
      profileObservable = getProfileInfoObservable(new String[]{zid}, null);
    }
    else {
      Profile profile = getProfile(zid);
      if (profile != null) {
        profileObservable = Observable.just(Arrays.asList(profile));
      }
      else {
        profileObservable = getProfileInfoObservable(new String[]{zid}, null);
      }
    }
    // Logs the error, which still propagates to the subscriber.
    return profileObservable.doOnError(e->logError(e));
  }

  private static void logError(Throwable e) {
    Log.e(logTag,String.valueOf(e.getMessage()));
  }

  // Every returned profile is a deep copy, so callers cannot change cached entries.
  public Profile getProfile( String zid ) {
    Profile retval = getCachedProfile(zid);
    if ( retval != null ) {
      retval = retval.deepCopy();
    } else {  // Retrieve from the db.
      retval = loadProfileFromDb(zid);
      if ( retval != null ) {
        // A stale row from the database is still returned. A background refresh runs at the same
        // time and its errors are dropped.
        if ( isStale(zid) )
          fetchProfileObservable(zid)
              .subscribeOn(W2Schedulers.executorScheduler())
              .doOnNext(list->onProfilesFetched(list))
              .subscribe(Actions.empty(),e->ignoreError(e));
        retval = retval.deepCopy();
      }
    }
    return retval;
  }
  
  // Stores the row it finds in the singleton's cache. Any exception yields null, and the cursor is
  // closed either way.
  private Profile loadProfileFromDb( String zid ) {
    Profile retval = null;
    ProfilesDefs.ProfileField[] fields = ProfilesDefs.ProfileField.getDatabaseFields();
    Cursor cursor = null;
    try {
      String[] columns = new String[ fields.length ];
      for( int i=0; i < fields.length; i++ )
        columns[i] = fields[i].getKey();
      StringBuffer query = new StringBuffer();
      String[] queryArgs = null;
      // With a null or empty zid there is no where clause, so the first row of the table is read.
      if ( zid != null && zid.length() > 0 ) {
        query.append( ProfilesDefs.ProfileField.Zid );
        query.append( " = ?" );
        queryArgs = new String[]{ zid };
      }
      
      cursor = context.getContentResolver().query( 
          ProfilesDefs.ContentColumns.getContentUri(), 
          columns, 
          query.length() > 0 ? query.toString() : null, // where clause
          queryArgs, // the values for the where clause
          null // the sorting
          );
      if ( cursor != null && cursor.moveToFirst() )
      {
        retval = Profile.fromCursor( cursor, fields );
        if ( retval != null ) {
          getInstance().putCachedProfile(retval);
        }
      }
    }
    catch( Throwable tz ) {
      retval = null;
    } finally {
      if( cursor != null )
        cursor.close();
    }
    return retval;
  }
  
  ////////////////////////////////
  // See if we should hit the network for more profile info
  ////////////////////////////////
  private boolean isStale( String zid ) {
    // Stale means make async network call while still returing
    // the data locally in the meantime
    long lastUpdate = getLastUpdateTime( zid );
    // A zid with no recorded time reads as -1, so it becomes stale at -1 + 21600000 = 21599999 ms.
    // The current time is always past that, so such a zid counts as stale at once.
    lastUpdate += 21600000L; // six hours
    boolean isStale = System.currentTimeMillis() >= lastUpdate;
    return isStale;  
  }
  
  /**
  * Update a profile in the local db and the cache
  */
  public void updateProfile(String zid, ProfilesDefs.ProfileField[] fields, Object[] values) {
    StringBuilder query = new StringBuilder();
    ContentValues cv = null;
    // ProfileField.toString returns the key, so this appends "zid = ?".
    query.append( ProfilesDefs.ProfileField.Zid ).append( " = ?" );
    try {
      cv = getContentValuesForFieldValues( fields, values );
      // When no given field is a database field, nothing is written, stamped or cached. Any
      // exception in this block is swallowed.
      if ( cv != null && cv.size() > 0 ) {
        context.getContentResolver().update(  
        ProfilesDefs.ContentColumns.getContentUri(), 
        cv, 
        query.toString(), new String[]{ String.valueOf(zid) } );
      // cache
      markUpdated( zid );
          // Loads the db row, or creates the cache entry, if missing, so later reads find the new values.
          Profile cProfile = getCachedProfile(zid);
          // The cache is updated in place, so the entry that later reads deep-copy already holds
          // the new values.
          if ( cProfile == null ) {
            cProfile = loadProfileFromDb(zid);
          }
          if ( cProfile == null ) {
            cProfile = new Profile();
            this.putCachedProfile(zid, cProfile);
          }
          cProfile.updateFields( fields, values );
        }
    }
    catch( Throwable tz ) {
     
    }
  }
  
  /**
  * Store profiles in the local db and mark them as updated
  */
  public void updateProfilesDB(List<Profile> aProfiles) {
    // A failed bulk insert is ignored. Every profile's update time is still stamped afterwards.
    ContentValues[] cvs = null;
    cvs = getCVForProfiles( aProfiles );
    if ( cvs != null && cvs.length != 0 ) {
      try {
        context.getContentResolver().bulkInsert( 
        ProfilesDefs.ContentColumns.getContentUri(), 
        cvs );
      }
      catch( Throwable tz ) {
      }
    }
    int n = aProfiles.size();
    String[] zids = new String[n];
    for( int i=0; i<n; i++ ) {
      zids[i] = aProfiles.get(i).getZid();
    }
    touchLastUpdate( zids );
  }

  /**
  * Should be invoked when profiles are returned from HTTP
  * @param aInProfiles the fetched profiles
  */
  public void onProfilesFetched(List<Profile> aInProfiles)
  {
    int n = aInProfiles.size();
    for( int i=0; i<n; i++ ) {
      Profile profile = aInProfiles.get(i);
      // The cache gets deep copies, so the list passed on to subscribers stays separate from the
      // cached entries.
      putCachedProfile(profile.deepCopy() );
    }
    updateProfilesDB(aInProfiles);
  }

  private static void ignoreError(Throwable e) {
  }

  // Does nothing. ProfilesController$1 calls it before forwarding an error.
  public void onError( int errorno, String message ) {
    
  }

}
