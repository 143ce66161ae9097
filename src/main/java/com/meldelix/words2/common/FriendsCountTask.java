/*
 * Counts friends who are actively playing and friends who need attention, off the main thread. It
 * then publishes both counts on the event bus as a FriendsUpdatedEvent.
 */
package com.meldelix.words2.common;

import android.os.AsyncTask;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;

import java.util.ArrayList;
import java.util.List;

final class FriendsCountTask
  extends AsyncTask<Void, Void, List<Integer>>
{
  protected final List<Integer> doInBackground(Void... params)
  {
    Thread.currentThread().setName("Words2UXActivity_UPDATE_CREATE_WIDGET");
    
    int numPlayingFriends = Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(false).size();
    int numFriendsRequiringAttention = Words2Application.getInstance().getUserCenter().getBadgedFriendCount(true);
    // Position matters here. Index 0 holds the playing count and index 1 the attention count, and
    // onPostExecute reads them back by index.
    List<Integer> friendCounts = new ArrayList();
    friendCounts.add(Integer.valueOf(numPlayingFriends));
    friendCounts.add(Integer.valueOf(numFriendsRequiringAttention));
    return friendCounts;
  }
  
  protected final void onPostExecute(List<Integer> result)
  {
    // A null result falls back to zero for both counts, so an event is still dispatched.
    int numFriendsPlaying = result == null ? 0 : result.get(0).intValue();
    int numFriendsRequiringAttention = result == null ? 0 : result.get(1).intValue();
    EventBus.getInstance().dispatchEvent(new FriendsUpdatedEvent(numFriendsPlaying, numFriendsRequiringAttention));
  }
}
