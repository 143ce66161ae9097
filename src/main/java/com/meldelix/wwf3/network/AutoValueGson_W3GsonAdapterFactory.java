/*
 * Supplies Gson with type adapters for the value classes of the custom tileset, mystery box, co-op
 * and daily login bonus features. Gson calls create for each type it needs to read or write. The
 * method compares the requested raw class against each listed class in turn. On the first match it
 * returns that class's own static typeAdapter, built with the same Gson instance, and otherwise
 * returns null so Gson moves on to its other factories.
 */
package com.meldelix.wwf3.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopSendMoveResponse;
import com.meldelix.wwf3.coop.data.CoopTeam;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataFavoritesResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataInventoryResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseProductsGranted;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxConfigData;

public final class AutoValueGson_W3GsonAdapterFactory extends W3GsonAdapterFactory {

  /**
   * The casts are unchecked because each adapter is typed for the listed class, while T may be
   * that class or any subclass of it.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased class is compared, so generic arguments carried by the token play no part in
    // choosing an adapter.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also matches subclasses, so a subtype of a listed class gets that class's
    // adapter, and a class extending more than one listed type takes the first match in this
    // order. For example, a token for CoopPlayer fails the nine checks above it and returns
    // CoopPlayer.typeAdapter(gson).
    if (CustomTilesetResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomTilesetResponse.typeAdapter(gson);
    }
    if (CustomTilesetUserDataFavoritesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomTilesetUserDataFavoritesResponse.typeAdapter(gson);
    }
    if (CustomTilesetUserDataInventoryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomTilesetUserDataInventoryResponse.typeAdapter(gson);
    }
    if (CustomTilesetUserDataResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomTilesetUserDataResponse.typeAdapter(gson);
    }
    if (MysteryBoxConfigData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MysteryBoxConfigData.typeAdapter(gson);
    }
    // Nested types are matched on their own, because matching MysteryBoxConfigData does not cover
    // PreviewItem or RollItem.
    if (MysteryBoxConfigData.PreviewItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MysteryBoxConfigData.PreviewItem.typeAdapter(gson);
    }
    if (MysteryBoxConfigData.RollItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MysteryBoxConfigData.RollItem.typeAdapter(gson);
    }
    if (CoopParty.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoopParty.typeAdapter(gson);
    }
    if (CoopPartyMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoopPartyMessage.typeAdapter(gson);
    }
    if (CoopPlayer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoopPlayer.typeAdapter(gson);
    }
    if (CoopSendMoveResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoopSendMoveResponse.typeAdapter(gson);
    }
    if (CoopTeam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoopTeam.typeAdapter(gson);
    }
    if (CoopTeamStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoopTeamStats.typeAdapter(gson);
    }
    if (DailyLoginBonusGrantResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLoginBonusGrantResponse.typeAdapter(gson);
    }
    if (DailyLoginBonusGrantResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLoginBonusGrantResponseData.typeAdapter(gson);
    }
    if (DailyLoginBonusGrantResponseProductsGranted.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLoginBonusGrantResponseProductsGranted.typeAdapter(gson);
    }
    if (DailyLoginBonusCalendarData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLoginBonusCalendarData.typeAdapter(gson);
    }
    if (DailyLoginBonusCalendarDayData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLoginBonusCalendarDayData.typeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type. A String token, for
    // example, falls through to Gson's other factories and built-in adapters.
    return null;
  }

}
