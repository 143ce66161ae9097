/*
 * Header presenter with no extra data, whose identity for list diffing is its title text.
 */
package com.meldelix.words2.common.recyclerview;

/**
 * Header cell that only shows a title. Two text headers with the same title count as the same
 * item, so list diffs keep them in place.
 */
public class TextHeaderPresenter extends HeaderPresenter<Void> {

  public TextHeaderPresenter(int titleStringId) {
    super(titleStringId);
  }

  public TextHeaderPresenter(HeaderStyle style, String title) {
    super(style, title);
  }

  @Override
  public boolean isItemTheSame(RecyclerViewPresenter otherPresenter) {
    // The same object always matches, even when its title is null.
    if (otherPresenter == this) {
      return true;
    }
    // A null title never matches another presenter, so untitled headers are always treated as
    // different items.
    return otherPresenter instanceof TextHeaderPresenter
        && getTitle() != null
        && getTitle().equals(((TextHeaderPresenter) otherPresenter).getTitle());
  }
}
