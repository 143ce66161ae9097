package com.meldelix.words2.challenge.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Implemented by ChallengeSerializer, so integerListType can be used unqualified there.
 */
public interface ChallengeSerializerConstants
{
  // Gson type of a list of integers.
  public static final Type integerListType =
          new TypeToken<List<Integer>>()
          {
          }.getType();
}
