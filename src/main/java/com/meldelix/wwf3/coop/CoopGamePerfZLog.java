/*
 * An AutoValue log record that summarises one co-op game: its party id, the intervals between
 * moves, the poll count, its level and filter, and a JSON form of those values. create builds the
 * record twice, first with a null jsonValue so the Gson adapter can serialise the other values,
 * then again carrying the resulting JSON object.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.meldelix.words2.log.domain.ZLog;

import java.util.List;

/**
 * Performance summary of one co-op game: the time between the moves the player sent and how
 * often the party had to be polled because Zoom did not answer.
 */
@AutoValue
public abstract class CoopGamePerfZLog implements ZLog {

  public abstract Long partyId();

  /**
   * CoopZLogHelper passes a fresh copy of its own list here, in milliseconds.
   */
  public abstract List<Long> movePlayedIntervals();

  public abstract Integer gwfPollOnPartyCount();

  @Override
  public abstract String level();

  public abstract String filter();

  @Override
  @Nullable
  public abstract JsonObject jsonValue();

  static CoopGamePerfZLog create(Gson gson, Long partyId, List<Long> movePlayedIntervals,
                                 Integer gwfPollOnPartyCount, String level, String filter) {
    // This first instance is only serialised and then dropped.
    CoopGamePerfZLog zLog = new AutoValue_CoopGamePerfZLog(partyId, movePlayedIntervals,
        gwfPollOnPartyCount, level, filter, null);
    JsonObject jsonValue = typeAdapter(gson).toJsonTree(zLog).getAsJsonObject();
    return new AutoValue_CoopGamePerfZLog(partyId, movePlayedIntervals, gwfPollOnPartyCount,
        level, filter, jsonValue);
  }

  public static TypeAdapter<CoopGamePerfZLog> typeAdapter(Gson gson) {
    return new AutoValue_CoopGamePerfZLog.GsonTypeAdapter(gson);
  }
}
