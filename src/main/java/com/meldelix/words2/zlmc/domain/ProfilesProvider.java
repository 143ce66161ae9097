/*
 * Serves the profiles table, named "content", to the content resolver. Two URI forms are handled:
 * the whole table ("content", code 1) and a single row by number ("content/#", code 2). In the
 * single-row form, the number is matched against the zid column. Inserts replace any conflicting
 * row. bulkInsert sends a single change notification for the whole batch, while every other write
 * notifies on the URI it was given.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf2.free.ProfilesDbHelper;

import java.util.HashMap;

public class ProfilesProvider
  extends ProviderBase
{
  private static final String logTag = ProfilesProvider.class.getSimpleName();

  public static String getLogTag()
  {
    return logTag;
  }

  private static volatile String authority = null;

  /**
   * Lazily built from a fixed base name through DefsUtil.createAuthority, then cached.
   */
  public static String getAuthority()
  {
    if (authority == null) {
      authority = DefsUtil.createAuthority("com.meldelix.sdk.msc.provider.profilesprovider");
    }
    return authority;
  }

  private HashMap<String,String> projectionMap;
  private UriMatcher uriMatcher;
  private ProfilesDbHelper dbHelper;

  public boolean onCreate()
  {
    this.dbHelper = new ProfilesDbHelper(getContext());
    return true;
  }

  public String getType(Uri uri) {
    init();
    String type = null;
    // Code 1 is the whole table and returns the directory MIME type. Code 2 is a single row and
    // returns the item MIME type. Any other URI throws.
    switch (this.uriMatcher.match(uri)) {
    case 1:
      type = "vnd.android.cursor.dir/vnd.meldelix.msc.Profile";

      break;
    case 2:
      type = "vnd.android.cursor.item/vnd.meldelix.msc.Profile";

      break;
    
    default:
      throw new IllegalArgumentException("Unknown URI " + uri);
    }

    return type;
  }

  public Uri insert(Uri uri, ContentValues initialValues)
  {
    return insert(uri, initialValues, true);
  }

  public Uri insert(Uri uri, ContentValues initialValues, boolean notifyListeners)
  {
    init();

    ContentValues values2;
    if (initialValues != null)
      values2 = new ContentValues(initialValues);
    else {
      values2 = new ContentValues();
    }

    SQLiteDatabase db = this.dbHelper.getWritableDatabase();

    // replace inserts the row or overwrites the row it conflicts with, and returns -1 on failure,
    // which leads to the SQLException below.
    long rowId = db.replace("content", null, values2);
    Uri productUri = ContentUris.withAppendedId(ProfilesDefs.ContentColumns.getContentUri(), rowId);

    // The listener notification goes to the URI of the new row. bulkInsert passes false here so it
    // can notify only once.
    if ((notifyListeners) && (rowId > 0L)) {
      getContext().getContentResolver().notifyChange(productUri, null);
      return productUri;
    }if (rowId > 0L) {
      return productUri;
    }
    throw new SQLException("Failed to insert row into " + uri);
  }

  public int bulkInsert(Uri uri, ContentValues[] values)
  {
    init();

    // Returns the number of entries given, not the number written. A failed entry is logged and
    // the loop moves on to the next one.
    int retval = values.length;
    boolean err = false;
    for( int i=0; i< retval; i++ ) {
      // insert db
      try {
        insert( uri, values[i], false );
      } catch ( Throwable t ) {
        Log.e(logTag, "Error inserting entry in bulk insert", t);
        err = true;
      }
    }

    // Listeners are notified before any error is raised, so rows written earlier in the batch are
    // announced.
    if ( retval > 0 ) {
      getContext().getContentResolver().notifyChange(uri, null);
    }

    // An error is raised when one or more entries failed, after the whole batch has been
    // attempted.
    if ( err ) {
      throw new Error( "There was an error bulk inserting profiles" );
    }
    return retval;
  }

  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    init();

    switch ( this.uriMatcher.match(uri) ) {
    case 1:
      break;
    case 2:
      // For a single-row URI, the second path segment is compared with the zid column.
      qb.appendWhere(ProfilesDefs.ProfileField.Zid.getKey() + "=" + uri.getPathSegments().get(1));
      break;
    default:
      throw new IllegalArgumentException("Unknown URI " + uri);
    }

    qb.setTables("content");
    // Maps every field key to itself as a column name.
    qb.setProjectionMap(this.projectionMap);
    SQLiteDatabase db = this.dbHelper.getReadableDatabase();
    Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

    c.setNotificationUri(getContext().getContentResolver(), uri);
    return c;
  }

  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
  {
    int count=0;
    SQLiteDatabase db = null;
    init();

    db = this.dbHelper.getWritableDatabase();
    switch ( this.uriMatcher.match(uri) )
    {
      case 1:
        break;
      case 2:
        selection = ProfilesDefs.ProfileField.Zid + 
        "=" + uri.getPathSegments().get(1) + 
        (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
        break;
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
    // Listeners are notified even when no row changed.
    count = db.update("content", values, selection, selectionArgs);
    getContext().getContentResolver().notifyChange(uri, null);
    return count;
  }

  public int delete(Uri uri, String selection, String[] selectionArgs)
  {
    init();

    SQLiteDatabase db = null;
    int count = 0;

    db = this.dbHelper.getWritableDatabase();
    switch ( this.uriMatcher.match(uri) ) {
    case 1:
      break;
    case 2:
      selection = ProfilesDefs.ProfileField.Zid + 
      "=" + uri.getPathSegments().get(1) + 
      (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
      break;
    default:
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
    count = db.delete("content", selection, selectionArgs);
    getContext().getContentResolver().notifyChange(uri, null);
    return count;
  }

  protected void initUris()
  {
    // UriMatcher(-1) makes any URI that matches neither pattern return -1, which falls to the
    // default case and throws.
    this.uriMatcher = new UriMatcher(-1);
    this.uriMatcher.addURI(getAuthority(), "content", 1);
    this.uriMatcher.addURI(getAuthority(), "content/#", 2);

    this.projectionMap = new HashMap<String,String>();
    for ( ProfilesDefs.ProfileField field : ProfilesDefs.ProfileField.values() )
    {
      this.projectionMap.put(field.getKey(), field.getKey());
    }
  }

}
