package com.meldelix.wwf2.free;

import com.meldelix.words2.s2m.Screenshot2MailManager;

/**
 * Value class of {@link Screenshot2MailManager}.
 */
public final class AdditionalValuesProvider extends Screenshot2MailManager {

  public AdditionalValuesProvider() {
  }

  @Override
  public String toString() {
    return "Screenshot2MailManager{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Screenshot2MailManager) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
