/*
 * Converts WordsLiveQuizSchedule to and from JSON, writing all nine properties under snake_case
 * keys and reading them back into a builder. start_time_utc is read as a long and prize_amount as
 * an int, and every other key is read as a string. Gson drives both methods. read consumes exactly
 * one object or one JSON null, and the builder is built only after endObject, so key order does
 * not matter.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter of WordsLiveQuizSchedule, in the form AutoValue's Gson extension gives: each property under its
 * JSON name; unknown and null keys are skipped, and the value is built through the builder.
 */
final class AutoValue_WordsLiveQuizSchedule {
  private AutoValue_WordsLiveQuizSchedule() {
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WordsLiveQuizSchedule> {
    public GsonTypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, WordsLiveQuizSchedule object) throws IOException {
      // A null schedule is written as JSON null, which read turns back into a null result.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Properties are always written in this fixed order; any string getter that returns null is
      // written as JSON null by JsonWriter.value(String).
      jsonWriter.beginObject();
      jsonWriter.name("start_time_utc");
      jsonWriter.value(object.startTimeUtc());
      jsonWriter.name("live_now_cell_description");
      jsonWriter.value(object.liveNowCellDescription());
      jsonWriter.name("short_cell_description");
      jsonWriter.value(object.shortCellDescription());
      jsonWriter.name("win_up_to_title");
      jsonWriter.value(object.winUpToTitle());
      jsonWriter.name("win_up_to_subtitle");
      jsonWriter.value(object.winUpToSubtitle());
      jsonWriter.name("prize_amount");
      jsonWriter.value(object.prizeAmount());
      jsonWriter.name("prize_currency");
      jsonWriter.value(object.prizeCurrency());
      jsonWriter.name("host_id");
      jsonWriter.value(object.hostId());
      jsonWriter.name("question_set");
      jsonWriter.value(object.questionSet());
      jsonWriter.endObject();
    }

    @Override
    public WordsLiveQuizSchedule read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      WordsLiveQuizSchedule.Builder builder = WordsLiveQuizSchedule.builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped rather than passed to the builder, so a JSON null for a key and
        // an absent key have the same effect.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "start_time_utc": {
            // nextLong also accepts a quoted number, and it throws NumberFormatException when the
            // value is not a whole number in long range.
            builder.startTimeUtc(jsonReader.nextLong());
            break;
          }
          case "live_now_cell_description": {
            builder.liveNowCellDescription(jsonReader.nextString());
            break;
          }
          case "short_cell_description": {
            builder.shortCellDescription(jsonReader.nextString());
            break;
          }
          case "win_up_to_title": {
            builder.winUpToTitle(jsonReader.nextString());
            break;
          }
          case "win_up_to_subtitle": {
            builder.winUpToSubtitle(jsonReader.nextString());
            break;
          }
          case "prize_amount": {
            // nextInt throws NumberFormatException for a fraction or for a number outside int
            // range, e.g. 3000000000, instead of wrapping it.
            builder.prizeAmount(jsonReader.nextInt());
            break;
          }
          case "prize_currency": {
            builder.prizeCurrency(jsonReader.nextString());
            break;
          }
          case "host_id": {
            builder.hostId(jsonReader.nextString());
            break;
          }
          case "question_set": {
            builder.questionSet(jsonReader.nextString());
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }
  }
}
