/*
 * Remote service that fetches user stats, rival stats, word definitions and word frequencies, each
 * either straight from a provider object or by wrapping the request in a command run by the base
 * service. The flag given to the constructor goes to the base class, and every method reads it as
 * useDirectProviders to pick the path. The providers are created only in init, so init must run
 * first or the direct path throws a NullPointerException. Each method returns the command id from
 * runCommand, or 0 on the direct path, where no command runs.
 */
package com.meldelix.words2.remoteservice;

import android.content.Context;

import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.HTTPRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.remoteservice.commands.GetWords2BigDataRivalStatsCommand;
import com.meldelix.words2.remoteservice.commands.GetWords2BigDataUserStatsCommand;
import com.meldelix.words2.remoteservice.commands.GetWords2WordDefinitionCommand;
import com.meldelix.words2.remoteservice.commands.GetWords2WordDefinitionWithLeaderboardCommand;
import com.meldelix.words2.remoteservice.commands.dictionary.DictionaryProvider;
import com.meldelix.words2.remoteservice.commands.dictionary.GetDictionaryWordFrequencyCommand;
import com.meldelix.words2.remoteservice.commands.dictionary.W2DictionaryProvider;
import com.meldelix.words2.remoteservice.stats.BuzzStatsProvider;
import com.meldelix.words2.remoteservice.stats.W2BuzzStatsProvider;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;

import java.util.HashMap;

public class Words2HttpRemoteService extends HTTPRemoteService implements IWords2RemoteService {
  /**
   * Created in init rather than in the constructor, so these are null until then.
   */
  private BuzzStatsProvider buzzStatsProvider;
  private DictionaryProvider dictionaryProvider;

  public Words2HttpRemoteService(final boolean useDirectProviders) {
    super(useDirectProviders);
  }

  /**
   * Initializes the service. Must be called before any calls to the service.
   */
  @Override
  public void init(final Context context, final String apiKey, final String apiSecret, final int gameType) {
    super.init(context, apiKey, apiSecret, gameType);

    // The dictionary provider gets the same key and secret that super.init received; the stats
    // provider takes only a base URL.
    this.buzzStatsProvider = new W2BuzzStatsProvider("https://api.example");
    this.dictionaryProvider = new W2DictionaryProvider(apiKey, apiSecret);
  }

  @Override
  public int getBigDataUserStats(final Context context,
                                 final long userId,
                                 IRemoteServiceCallback<UserStats> callback,
                                 ThreadMode threadMode) {
    // Stays 0 when the direct path runs, because no command id exists then.
    int commandId = 0;

    if (this.useDirectProviders) {
      this.buzzStatsProvider.fetchBigDataUserStats(userId, callback);
    } else {
      final String baseUrl = "https://api.example";
      // The command path reads the auth token from the application at call time, so each call uses
      // whatever token the application holds at that moment.
      final String authToken = Words2Application.getInstance().getDAPIAuthToken();
      final GetWords2BigDataUserStatsCommand command = new GetWords2BigDataUserStatsCommand(userId, baseUrl, context, authToken, callback);
      commandId = this.runCommand(context, command, threadMode);
    }

    return commandId;
  }

  @Override
  public int getBigDataRivalStats(final Context context,
                                  final Long rivalId,
                                  IRemoteServiceCallback<HashMap<String, UserStats>> callback,
                                  ThreadMode threadMode) {
    int commandId = 0;

    if (this.useDirectProviders) {
      // The direct rival fetch needs the current user's id as well as the rival's. If the user
      // center throws UserNotFoundException, the stack trace is printed, the callback is never
      // invoked and 0 is returned.
      long userId = 0;
      try {
        userId = Words2Application.getInstance().getUserCenter().getUserId();
        this.buzzStatsProvider.fetchBigDataRivalStats(userId, rivalId, callback);
      } catch (UserNotFoundException e) {
        e.printStackTrace();
      }
    } else {
      final String baseUrl = "https://api.example";
      final String authToken = Words2Application.getInstance().getDAPIAuthToken();
      // The command path passes only the rival id; unlike the direct path, it does not look up the
      // current user here.
      final GetWords2BigDataRivalStatsCommand command = new GetWords2BigDataRivalStatsCommand(rivalId, baseUrl, context, authToken, callback);
      commandId = this.runCommand(context, command, threadMode);
    }

    return commandId;
  }

  @Override
  public int getWordDefinition(final Context context,
                               final String word,
                               IRemoteServiceCallback<DictionaryDefinitions> callback,
                               ThreadMode threadMode) {
    int commandId = 0;
    if (this.useDirectProviders) {
      this.dictionaryProvider.fetchWordDefinition(word, callback);
    } else {
      // Definition commands carry the service's API key, and the base service's Facebook-attached
      // flag and game type are copied onto them before runCommand.
      GetWords2WordDefinitionCommand command = new GetWords2WordDefinitionCommand(this.apiKey, word, context, callback);

      command.setFbAttached(this.facebookAttached);
      command.setGameType(this.gameType);

      commandId = this.runCommand(context, command, threadMode);
    }
    return commandId;
  }

  @Override
  public int getWordDefinitionWithLeaderboard(final Context context,
                                              final String word,
                                              IRemoteServiceCallback<DictionaryDefinitions> callback,
                                              ThreadMode threadMode) {
    int commandId = 0;
    if (this.useDirectProviders) {
      // Same split as getWordDefinition, but it calls the leaderboard variants of the provider
      // method and the command.
      this.dictionaryProvider.fetchWordDefinitionWithLeaderboard(word, callback);
    } else {
      GetWords2WordDefinitionWithLeaderboardCommand command = new GetWords2WordDefinitionWithLeaderboardCommand(this.apiKey, word, context, callback);

      command.setFbAttached(this.facebookAttached);
      command.setGameType(this.gameType);
      commandId = this.runCommand(context, command, threadMode);
    }
    return commandId;
  }

  @Override
  public int getDictionaryWordFrequency(final Context context,
                                        final String word,
                                        IRemoteServiceCallback<DictionaryFrequencies> callback,
                                        ThreadMode threadMode) {
    int commandId = 0;
    if (this.useDirectProviders) {
      this.dictionaryProvider.fetchWordFrequency(word, callback);
    } else {
      // Unlike the definition commands, the frequency command gets no Facebook or game type
      // settings, and the context comes first in its arguments.
      final GetDictionaryWordFrequencyCommand command =
          new GetDictionaryWordFrequencyCommand(context, this.apiKey, word, callback);
      commandId = this.runCommand(context, command, threadMode);
    }

    return commandId;
  }
}
