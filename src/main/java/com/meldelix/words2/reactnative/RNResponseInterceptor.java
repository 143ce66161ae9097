/*
 * An OkHttp interceptor that forwards the bodies of selected successful responses to JS as events.
 * After the request runs, it takes the event name from the request's associatedRNEvent header.
 * Without that header, it builds the name from the method and the URL path. Only names found in
 * allowedRequests are emitted, on the UI thread, through RNHelper. The response goes back to the
 * caller unchanged.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.common.utils.UIUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class RNResponseInterceptor implements Interceptor {

  RNHelper helper;

  /**
   * Matched by exact string equality against the built or header-supplied event name, so case and
   * any text after a space must match too.
   */
  private static final Set<String> allowedRequests = new HashSet<String>(Arrays.asList(
      "GET gwf/jumps/config"
      , "GET gwf/inventory_items"
      , "GET gwf/users/challenges"
      , "GET gwf/users/user_rivalries"
      , "GET gwf/memory"
      , "GET gwf/custom_tiles/user"
      , "POST gwf/inventory_items/use"
      , "POST gwf/moves"
      , "POST gwf/users/presence"
      , "POST gwf/users/discover_candidates"
      , "POST conversation/getSubscribedConversations"
      , "POST conversation/markRead"
      , "POST conversation/get"
      , "POST conversation/ignoreUsers"
      , "POST conversation/acknowledgeUsers"
      , "POST conversation/join"
      , "PUT gwf/challenges/opt_in"
      , "PUT gwf/challenges/opt_out"
      , "PUT gwf/update"
      , "GET buzz/p13n/v1.1 Stats"
      , "GET https://wordswithfriendslive.meldelix.com/Manifest/client_manifest"
      , "POST gwf/coin_transactions"
      , "GET gwf/users/challenges only_personal_challenges"
  ));

  @Inject
  public RNResponseInterceptor(RNHelper helper) {
    this.helper = helper;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();

    // The request proceeds before any check; failed (non-2xx) responses pass through with no
    // event.
    Response response = chain.proceed(request);

    if (response.isSuccessful()) {
      String eventName = request.header("associatedRNEvent");

      if (eventName == null) {
        StringBuilder builder = new StringBuilder();
        builder.append(request.method().toUpperCase());
        builder.append(" ");
        boolean foundFirstSegment = true;
        for (String segment : request.url().pathSegments()) {
          if (foundFirstSegment) {
            foundFirstSegment = false;
            // The networkaccount check must come before the plain gwf check, because such segments
            // also start with "gwf". For example, POST /gwf2/moves gives "POST gwf/moves".
            if (segment.startsWith("gwf-networkaccount")) {
              builder.append("networkaccount");
            } else if (segment.startsWith("gwf")) {
              builder.append("gwf");
            } else {
              builder.append(segment);
            }
          } else {
            builder.append("/").append(segment);
          }
        }
        eventName = builder.toString();
      }

      if (!allowedRequests.contains(eventName)) {
        eventName = null;
      }

      if (eventName != null) {
        // peekBody copies the body without consuming it, so the returned response stays readable
        // by the caller; the whole body is held in memory.
        String body = response.peekBody(Long.MAX_VALUE).string();
        String finalEventName = eventName;
        UIUtils.runOnUIThread(()->emitEvent(finalEventName, body));
      }
    }

    return response;
  }

  private void emitEvent(String event, String response) {
    helper.sendEvent(event, response);
  }
}
