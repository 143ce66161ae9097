/*
 * Turns a claim response into an ExtendedClaimResult. The object under "claimable_items" goes
 * through ClaimableClaimSerializer to become the claim results, and the "user" element is read
 * with the injected Gson as the user level update. The two are combined into one
 * ExtendedClaimResult.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Class to extract an {@link ExtendedClaimResult} from a claim response JsonObject.
 */
public class ExtendedClaimSerializer {
    private Gson gson;
    private ExceptionLogger exceptionLogger;

    @Inject
    public ExtendedClaimSerializer(@Named("wf_autovalue_gson") Gson gson,
                    ExceptionLogger exceptionLogger) {
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Returns null if any step throws, after passing the exception to the exception logger. A
     * missing "claimable_items" key is one such case: get returns null and getAsJsonObject then
     * throws.
     */
    public ExtendedClaimResult parse(JsonObject jsonObject) {
        ExtendedClaimResult extendedClaimResult = null;
        try {
            JsonObject jsonClaimResult = jsonObject.get("claimable_items").getAsJsonObject();
            // No null check is made here, so whatever Gson returns for an absent "user" element is
            // passed straight to create.
            JsonElement jsonUserLevelUpdate = jsonObject.get("user");
            ExtendedClaimResult.UserLevelUpdate userLevelUpdate =
                            gson.fromJson(jsonUserLevelUpdate, ExtendedClaimResult.UserLevelUpdate.class);

            List<ClaimableClaimResult> claimResult = ClaimableClaimSerializer.parseClaimResponse(jsonClaimResult);
            extendedClaimResult = ExtendedClaimResult.create(claimResult, userLevelUpdate);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }
        return extendedClaimResult;
    }
}
