/*
 * Decides whether a dependency is met by comparing the repository's count of submitted moves
 * against a threshold read from JSON. initialize stores the threshold, and isSatisfied reads the
 * count fresh on each call and compares it with that stored value.
 */
package com.meldelix.words2.dependency.domain;

import com.google.gson.JsonElement;
import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;

/**
 * Tells you if the user has submitted the target number of moves (in any game.)
 */
public class TotalMovesPrecondition implements IDependencyPrecondition {

  private int totalMovesRequired;

  private DependencyRepository repository;

  @Inject
  public TotalMovesPrecondition(DependencyRepository repository) {
    this.repository = repository;
  }

  @Override
  public void initialize(JsonElement requirement) {
    // Must run before isSatisfied; until then the threshold is 0, so any non-negative count
    // passes.
    totalMovesRequired = requirement.getAsInt();
  }

  @Override
  public boolean isSatisfied() {
    // The comparison is inclusive: with a threshold of 10, exactly 10 submitted moves already
    // satisfy it.
    return repository.getTotalMovesSubmitted() >= totalMovesRequired;
  }

  @Override
  public String getDependentTaskId() {
    // Returns null, so this precondition names no task to wait on.
    return null;
  }
}
