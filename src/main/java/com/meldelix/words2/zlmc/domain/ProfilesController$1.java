/*
 * Wraps the caller's callback on the synchronous path of ProfilesController.setProfileInfo, so the
 * local database and cache change only after the server confirms the request. Each event goes on
 * to the wrapped callback when one was given, and a null callback is allowed.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;

import org.json.JSONObject;

final class ProfilesController$1
implements PBRRemoteServiceCallback<JSONObject>
{
  final PBRRemoteServiceCallback callback;
  final String zid;
  final ProfilesDefs.ProfileField[] fields;
  final Object[] values;
  final ProfilesController controller;
  ProfilesController$1(ProfilesController controller, PBRRemoteServiceCallback callback, String zid, ProfilesDefs.ProfileField[] fields, Object[] values)
  {
    this.controller = controller;
    this.callback = callback;
    this.zid = zid;
    this.fields = fields;
    this.values = values;
  }

  @Override
  public final void onError(int errorCode, String message)
  {
    // The controller's onError sees the error before the caller does.
    this.controller.onError(errorCode, message);
    if (this.callback != null)
    {
      this.callback.onError(errorCode, message);
    }
  }

  @Override
  public final void onCancelled()
  {
    if (this.callback != null)
    {
      this.callback.onCancelled();
    }
  }

  @Override
  public final void onComplete(JSONObject result)
  {
    // Applies the zid, fields and values that were sent to the server to the local row and cache,
    // and does this before the caller receives the result.
    this.controller.updateProfile(this.zid, this.fields, this.values);
    if (this.callback != null)
    {
      this.callback.onComplete(result);
    }
  }

  @Override
  public final void onPostExecute(JSONObject result)
  {
    if (this.callback != null)
    {
      this.callback.onPostExecute(result);
    }
  }
}
