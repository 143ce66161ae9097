/*
 * Defines the profile fields and the content URI that the controller and the provider share. Each
 * field carries a key, a flag for whether it is a database column and a flag for whether it is
 * requested as JSON. The database and JSON subsets are computed once and then reused for building
 * queries, content values and network requests.
 */
package com.meldelix.words2.zlmc.domain;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no members; the definitions live in ProfilesDefs.ContentColumns and
 * ProfilesDefs.ProfileField.
 */
public class ProfilesDefs {

    /**
     * The constructor arguments are the key, then inDB, then inJSON. The order of the constants
     * sets the order of the columns in getDatabaseFields and of the fields in getJSONFields.
     */
    public static enum ProfileField {
      ID("_id", true, true),
      Zid("zid", true, true),
      PlayerId("playerId", true, true),
      FirstName("firstName", true, true),
      LastName("lastName", true, true),
      Location("location", true, true),
      /**
       * These fields have no key and are neither stored nor requested.
       */
      ZipCode(null, false, false),
      Country(null, false, false),
      Gender("gender", true, true),
      Privacy("privacy", true, true),
      Image("image", true, true),
      ImageId("imageId", true, true),
      LastUpdate("lastUpdate", true, true),
      Birthday("birthday", true, true),
      ImageLock("imageLock", true, true),
      TextLock("textLock", true, true),
      Phone("phone", true, true),
      UserName("username", true, true),
      /**
       * Stored in the database but not requested from the server.
       */
      PlayerNetwork("playerNetwork", true, false),
      Email("email", true, true),
      CreationTime("creationTime", true, true),
      /**
       * Password is neither stored nor requested.
       */
      Password("password", false, false),
      College("school", true, true),
      /**
       * Requested from the server but not stored.
       */
      Badge("badges", false, true),
      ProfileFrame("profile_frame_id", true, true),

      HashedPhone("hashed_phone_number", true, true),
      HashedGwfEmail("hashed_login", true, true),
      HashedFbEmail("hashed_facebook_email", true, true),
      HashedGoogleEmail("hashed_google_email", true, true),

      /**
       * The edit-profile screen's gender row, neither stored nor requested. Its value is sent
       * under the gender key.
       */
      EditProfileGender("gender", false, false);

      private String mKey;
      private boolean mInDB;
      private boolean mInJSON;
      /**
       * Both caches are filled on first use and handed out as the same array on every later call,
       * so callers must not modify them.
       */
      private static ProfileField[] jsonFieldCache = null;
      private static ProfileField[] databaseFieldCache = null;

      private ProfileField(String key, boolean inDB, boolean inJSON)
      {
        this.mKey = key;
        this.mInDB = inDB;
        this.mInJSON = inJSON;
      }

      public final String getKey()
      {
        return this.mKey;
      }

      /**
       * Returns the key, which lets a field be concatenated straight into SQL text, as in "zid =
       * ?".
       */
      public final String toString() {
        return this.mKey;
      }

      public final boolean inDB() {
        return this.mInDB;
      }

      public final boolean inJson() {
        return this.mInJSON;
      }

      /**
       * Filters values() by inDB and keeps declaration order. With the flags above, every field
       * except ZipCode, Country, Password, Badge and EditProfileGender is a database field.
       */
      public static ProfileField[] getDatabaseFields() {
        if (databaseFieldCache == null) {
          List list = new ArrayList();
          ProfileField[] allFields = values();

          int length = allFields.length;
          for (int i = 0; i < length; i++) {
            ProfileField field = allFields[i];
            if (field.inDB()) {
              list.add(field);
            }
          }
          databaseFieldCache = new ProfileField[list.size()];
          list.toArray(databaseFieldCache);
        }
        return databaseFieldCache;
      }

      public static ProfileField[] getJSONFields() {
        if (jsonFieldCache == null) {
          List list = new ArrayList();
          ProfileField[] allFields = values();

          int length = allFields.length;
          for (int i = 0; i < length; i++) {
            ProfileField field = allFields[i];
            if (field.inJson()) {
              list.add(field);
            }
          }
          jsonFieldCache = new ProfileField[list.size()];
          list.toArray(jsonFieldCache);
        }
        return jsonFieldCache;
      }
    }

    @SuppressWarnings("unused")
    public static final class ContentColumns
    implements BaseColumns
    {
      private static volatile Uri contentUri = null;

      private ContentColumns()
      {
      }

      /**
       * Builds the URI once from the provider authority and the path "content", and reuses it
       * after that.
       */
      public static Uri getContentUri()
      {
        if (contentUri == null)
        {
          contentUri = DefsUtil.createUri(ProfilesProvider.getAuthority(), "content");
        }

        return contentUri;
      }

    }
}
