/*
 * Lazily builds and keeps the content URI of the profiles table, from the provider authority and
 * the path "content".
 */
package com.meldelix.words2.zlmc.domain;

import android.net.Uri;
import android.provider.BaseColumns;

@SuppressWarnings("unused")
public final class ProfilesDefs$ContentColumns
implements BaseColumns
{
  private static volatile Uri contentUri = null;

  private ProfilesDefs$ContentColumns()
  {
  }

  public static Uri getContentUri()
  {
    if (contentUri == null)
    {
      contentUri = DefsUtil.createUri(ProfilesProvider.getAuthority(), "content");
    }

    return contentUri;
  }

}
