package com.meldelix.words2.common.widget;

/**
 * Marks an activity that listens to its fragments; a fragment keeps its activity as its listener
 * when the activity is one, and the fragments' own listener interfaces extend this one.
 */
public interface IFragmentListener {
}
