/*
 * Answers a friends request with a list of user objects, each tagged with its source: app friend,
 * discovery or match of the day. processAndBuildResponseMessage parses count, offset, zids and
 * types into instance fields. loadFriends then gathers users into the shared friends list, and
 * addFriend filters them by requested zid and drops duplicates. Discover results arrive through a
 * callback, so the calling thread blocks on a one-shot latch for up to six seconds. The list is
 * then sorted by account id, paged by offset and count, and serialized.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFriend;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
   Example:
   ```
   {
    "id": "some-message-id",
    "type": "FriendsRequest",
    "payload": {
        "zids": ["123", "456"],
        "count": 50,
        "offset": 5,
        "types": ["friend", "discovery", "motd"]
    }
   }
   ```
* */
public final class WordsLiveMessageRequestFriends extends WordsLiveMessageRequest {
    private static final String TAG = "WordsLiveMessageRequestFriends";

    static {
        // Logs the class's static initialization. When DexBridge.isSDKEnabled approves it, the
        // block also times the empty measuredStaticInit through StartTimeStats.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/domain/messages/requests/WordsLiveMessageRequestFriends;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/wordslive/domain/messages/requests/WordsLiveMessageRequestFriends;-><clinit>()V");
            measuredStaticInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/wordslive/domain/messages/requests/WordsLiveMessageRequestFriends;-><clinit>()V");
        }
    }

    /**
     * Released by whichever discover callback runs; its count starts at one and is never reset.
     */
    private final CountDownLatch discoverLatch = new CountDownLatch(1);
    /**
     * loadFriends rebuilds this on each call. addedZids holds the zid strings already in the list
     * so that addFriend can skip duplicates.
     */
    private List<WordsLiveFriend> friends;
    private Set<String> addedZids;

    /**
     * A null zid array means no zid filter, while an empty array means no users match.
     * requestedTypes must be present before any loading happens.
     */
    private JsonArray requestedZids = null;
    private JsonArray requestedTypes = null;

    public WordsLiveMessageRequestFriends(String messageId, JsonElement payload) {
        super(messageId, payload, "FriendsRequest");
    }

    private Comparator<WordsLiveFriend> friendComparator = (WordsLiveFriend f1, WordsLiveFriend f2) -> compareByMeldelixAccountId(f1, f2);

    /**
     * Orders friends by ascending Meldelix account id; equal ids compare as 0.
     */
    private static int compareByMeldelixAccountId(WordsLiveFriend f1, WordsLiveFriend f2) {
        return f1.user()
                .getMeldelixAccountId() == f2.user()
                .getMeldelixAccountId() ? 0 : f1.user()
                .getMeldelixAccountId() > f2.user()
                .getMeldelixAccountId() ? 1 : -1;
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
        // Without count or offset, the whole list is returned from its start.
        Integer count = Integer.MAX_VALUE, offset = 0;

        // The payload must be a JSON object; any other shape gets an error response before any
        // field is read.
        JsonObject jsonFriendsRequested = JsonUtils.getAsJsonObject(payload);
        if (jsonFriendsRequested == null) {
            String txtError = "payload is not a JsonObject";
            return new WordsLiveMessageResponseError(responseId, messageId, null, txtError, null);
        }

        Integer tmp = JsonUtils.getAsInteger(jsonFriendsRequested, "count");
        if (tmp != null) {
            count = tmp;
        }
        tmp = JsonUtils.getAsInteger(jsonFriendsRequested, "offset");
        if (tmp != null) {
            offset = tmp;
        }

        JsonArray tmpJsonArray = JsonUtils.getAsJsonArray(jsonFriendsRequested, "zids");
        if (tmpJsonArray != null) {
            requestedZids = tmpJsonArray;
        }

        tmpJsonArray = JsonUtils.getAsJsonArray(jsonFriendsRequested, "types");
        if (tmpJsonArray != null) {
            requestedTypes = tmpJsonArray;
        }

        if (requestedTypes == null) {
            String txtError = "\"types\" key is missing in payload";
            return new WordsLiveMessageResponseError(responseId, messageId, null, txtError, null);
        }

        JsonArray jsonFriends = new JsonArray();
        // A zero count, an empty zid list or an empty type list returns an empty list at once,
        // without loading anything.
        if (count == 0 || (requestedZids != null && requestedZids.size() == 0) || requestedTypes.size() == 0) {
            return new WordsLiveMessageResponse(responseId, jsonFriends, messageId, "FriendsResponse");
        }

        loadFriends();
        if (ListUtils.isEmpty(friends) || offset >= friends.size()) { // check offset, otherwise subList will throw invalid range exception
            return new WordsLiveMessageResponse(responseId, jsonFriends, messageId, "FriendsResponse");
        }

        // sort and resize friends; the end index is computed in long to avoid overflow with the default count
        Collections.sort(friends, friendComparator);
        // For example, 20 friends with offset 5 and count 50 give subList(5, min(55, 20)), which
        // is the 15 entries at indexes 5 through 19.
        friends = friends.subList(offset, (int) Math.min((long) offset + count, friends.size()));

        // build friends json
        for (WordsLiveFriend f : friends) {
            // Each friend reuses the shared person object and adds its source type, such as
            // "discovery".
            JsonObject user = WordsLiveMessageUtils.getPersonJsonObject(f.user());
            user.addProperty("type", f.type());
            jsonFriends.add(user);
        }
        return new WordsLiveMessageResponse(responseId, jsonFriends, messageId, "FriendsResponse");
    }

    private void loadFriends() {
        friends = new ArrayList();
        addedZids = new HashSet();

        // add app friend list
        if (requestedTypes.contains(new JsonPrimitive("friend"))) {
            Words2UserCenter userCenter = W3ComponentProvider.get().provideUserCenter();

            // The ids pass through a set first, so a repeated app friend id is looked up only
            // once.
            Set<Long> gwfUserIds = new HashSet(userCenter.getAllAppFriends());

            if (!gwfUserIds.isEmpty()) {
                for (Long id : gwfUserIds) {
                    try {
                        addFriend(userCenter.getUserAndProfile(id), "friend");
                    } catch (UserNotFoundException e) {
                        // Skip friends that can't be found
                    }
                }
            }
        }

        // Discovery and match-of-the-day users come only from the discover request. That request
        // is made whenever discover is enabled, even if neither type was requested.
        DiscoverManager discoverManager = W3ComponentProvider.get().provideDiscoverManager();
        if (discoverManager.isDiscoverEnabled()) {

            String deviceLanguage = LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode();

            // waits below until the discover request has completed or failed
            discoverManager.requestDiscoverUsers(deviceLanguage, new AppModelCallback<DiscoverData>() {
                @Override
                public void onError(@NonNull AppModelErrorCode errorCode, String errorMessage) {
                    // An error adds no users but still releases the waiting thread.
                    discoverLatch.countDown();
                }

                @Override
                public void onComplete(DiscoverData value) {
                    // add discovered users
                    if (requestedTypes.contains(new JsonPrimitive("discovery"))) {
                        // App friends were added first, so a user who is also discovered keeps the
                        // "friend" type. In the same way, discovery wins over match of the day.
                        List<DiscoverUser> discoverUsers = value.getDiscoverUsers();
                        if (!ListUtils.isEmpty(discoverUsers)) {
                            for (DiscoverUser u : discoverUsers) {
                                addFriend(u.getUser(), "discovery");
                            }
                        }

                    }
                    if (requestedTypes.contains(new JsonPrimitive("motd"))) {
                        DiscoverUser matchOfTheDay = value.getMatchOfTheDayUser();
                        if (matchOfTheDay != null) {
                            addFriend(matchOfTheDay.getUser(), "motd");
                        }
                    }
                    discoverLatch.countDown();
                }
            });
            try {
                // The result of await is ignored. After six seconds the response is built from
                // whatever the list holds, and an interrupt is only logged.
                discoverLatch.await(6, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                W3ComponentProvider.get().provideExceptionLogger().caughtException(TAG, e);
            }
        }
    }

    /**
     * Users without a Meldelix account id are never added, because both the zid filter and the
     * duplicate check key on it.
     */
    private void addFriend(@NonNull User user, String type) {
        if (user.hasMeldelixAccountId()) {
            String zid = Long.toString(user.getMeldelixAccountId());

            // Skip zids that are not in the requestedZids parameter of the message
            if (requestedZids != null && !requestedZids.contains(new JsonPrimitive(zid))) {
                return;
            }
            // Skip dupes
            if (addedZids.contains(zid)) {
                return;
            }

            friends.add(WordsLiveFriend.create(type, user));
            addedZids.add(zid);
        }
    }

    /**
     * Empty body whose call is timed by the static initializer.
     */
    static void measuredStaticInit() {}
}
