package com.meldelix.words2.game.data;

/**
 * Marks the rule definitions that a game's data can carry (see RuleDefinitionUnion).
 */
public interface IGameRule {
}
