/*
 * Holds the Words Live manifest as Gson fills it from the manifest response: the current game, the
 * list of upcoming schedules and the tech-issues flag, each read under its snake_case name. The
 * fields have no setters and are set by Gson, and any key missing from the JSON leaves its field
 * null.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * The Words Live game manifest: the game live now (if any), the schedule of the next ones and
 * whether the show has technical issues. Two manifests are equal when all three are, so an
 * unchanged manifest can be dropped.
 */
public final class WordsLiveManifestGameData {
    @SerializedName("current_game") private WordsLiveManifestQuizGameData currentGame;

    @SerializedName("schedule") private List<WordsLiveQuizSchedule> schedule;

    @SerializedName("tech_issues") private Boolean techIssues;

    public WordsLiveManifestQuizGameData currentGame() {
        return currentGame;
    }

    public List<WordsLiveQuizSchedule> schedule() {
        return schedule;
    }

    public Boolean techIssues() {
        return techIssues;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WordsLiveManifestGameData)) {
            return false;
        }
        WordsLiveManifestGameData that = (WordsLiveManifestGameData) o;
        // Objects.equals counts two nulls as equal, and the schedule lists compare element by
        // element in order, so reordered schedules make the manifests differ.
        return Objects.equals(currentGame, that.currentGame)
                && Objects.equals(schedule, that.schedule)
                && Objects.equals(techIssues, that.techIssues);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currentGame, schedule, techIssues);
    }
}
