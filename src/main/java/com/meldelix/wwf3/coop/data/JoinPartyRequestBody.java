/*
 * Gson writes this as {"max_per_team": n}: create(2) gives {"max_per_team": 2}, and nothing limits
 * the size passed in.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request to join any open party: the team size wanted.
 */
public class JoinPartyRequestBody {
    @SerializedName("max_per_team")
    final int teamSize;

    private JoinPartyRequestBody(int teamSize) {
        this.teamSize = teamSize;
    }

    public static JoinPartyRequestBody create(int teamSize) {
        return new JoinPartyRequestBody(teamSize);
    }
}
