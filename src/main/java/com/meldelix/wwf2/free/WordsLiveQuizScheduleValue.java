/*
 * Immutable description of one scheduled quiz: a start time, the texts of its cells and prize
 * headings, a prize amount and currency, a host id and a question set. Every string is required.
 * The Builder takes values in any order and build reports all unset ones at once, and the
 * package-private constructor checks each string again, so no instance ever holds a null. Equality
 * and hashing cover all nine fields in the same order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;

/**
 * Value class of {@link WordsLiveQuizSchedule}.
 */
public final class WordsLiveQuizScheduleValue extends WordsLiveQuizSchedule {
  /**
   * The code applies no unit or range check here, so zero and negative values are stored as given.
   */
  private final long startTimeUtc;
  private final String liveNowCellDescription;
  private final String shortCellDescription;
  private final String winUpToTitle;
  private final String winUpToSubtitle;
  /**
   * Any int is accepted, including zero and negatives, and no check ties it to prizeCurrency.
   */
  private final int prizeAmount;
  private final String prizeCurrency;
  private final String hostId;
  private final String questionSet;

  /**
   * The checks run in parameter order and stop at the first null, so this exception names only the
   * earliest missing string, unlike build, which lists them all.
   */
  WordsLiveQuizScheduleValue(
      long startTimeUtc,
      String liveNowCellDescription,
      String shortCellDescription,
      String winUpToTitle,
      String winUpToSubtitle,
      int prizeAmount,
      String prizeCurrency,
      String hostId,
      String questionSet) {
    this.startTimeUtc = startTimeUtc;
    if (liveNowCellDescription == null) {
      throw new NullPointerException("Null liveNowCellDescription");
    }
    this.liveNowCellDescription = liveNowCellDescription;
    if (shortCellDescription == null) {
      throw new NullPointerException("Null shortCellDescription");
    }
    this.shortCellDescription = shortCellDescription;
    if (winUpToTitle == null) {
      throw new NullPointerException("Null winUpToTitle");
    }
    this.winUpToTitle = winUpToTitle;
    if (winUpToSubtitle == null) {
      throw new NullPointerException("Null winUpToSubtitle");
    }
    this.winUpToSubtitle = winUpToSubtitle;
    this.prizeAmount = prizeAmount;
    if (prizeCurrency == null) {
      throw new NullPointerException("Null prizeCurrency");
    }
    this.prizeCurrency = prizeCurrency;
    if (hostId == null) {
      throw new NullPointerException("Null hostId");
    }
    this.hostId = hostId;
    if (questionSet == null) {
      throw new NullPointerException("Null questionSet");
    }
    this.questionSet = questionSet;
  }

  @Override
  public long startTimeUtc() {
    return startTimeUtc;
  }

  @Override
  public String liveNowCellDescription() {
    return liveNowCellDescription;
  }

  @Override
  public String shortCellDescription() {
    return shortCellDescription;
  }

  @Override
  public String winUpToTitle() {
    return winUpToTitle;
  }

  @Override
  public String winUpToSubtitle() {
    return winUpToSubtitle;
  }

  @Override
  public int prizeAmount() {
    return prizeAmount;
  }

  @Override
  public String prizeCurrency() {
    return prizeCurrency;
  }

  @Override
  public String hostId() {
    return hostId;
  }

  @Override
  public String questionSet() {
    return questionSet;
  }

  @Override
  public String toString() {
    return "WordsLiveQuizSchedule{"
        + "startTimeUtc=" + startTimeUtc + ", "
        + "liveNowCellDescription=" + liveNowCellDescription + ", "
        + "shortCellDescription=" + shortCellDescription + ", "
        + "winUpToTitle=" + winUpToTitle + ", "
        + "winUpToSubtitle=" + winUpToSubtitle + ", "
        + "prizeAmount=" + prizeAmount + ", "
        + "prizeCurrency=" + prizeCurrency + ", "
        + "hostId=" + hostId + ", "
        + "questionSet=" + questionSet
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveQuizSchedule) {
      WordsLiveQuizSchedule that = (WordsLiveQuizSchedule) o;
      // Primitives are compared with == and strings with equals, all through the accessors, so an
      // instance of another WordsLiveQuizSchedule subclass with the same nine values is equal.
      return this.startTimeUtc == that.startTimeUtc()
          && this.liveNowCellDescription.equals(that.liveNowCellDescription())
          && this.shortCellDescription.equals(that.shortCellDescription())
          && this.winUpToTitle.equals(that.winUpToTitle())
          && this.winUpToSubtitle.equals(that.winUpToSubtitle())
          && this.prizeAmount == that.prizeAmount()
          && this.prizeCurrency.equals(that.prizeCurrency())
          && this.hostId.equals(that.hostId())
          && this.questionSet.equals(that.questionSet());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into an int the way Long.hashCode does, by XORing the high 32 bits with the
    // low ones and truncating. Example: startTimeUtc 0x100000002 gives 1 ^ 2 = 3.
    h ^= (int) ((this.startTimeUtc >>> 32) ^ this.startTimeUtc);
    h *= 1000003;
    h ^= this.liveNowCellDescription.hashCode();
    h *= 1000003;
    h ^= this.shortCellDescription.hashCode();
    h *= 1000003;
    h ^= this.winUpToTitle.hashCode();
    h *= 1000003;
    h ^= this.winUpToSubtitle.hashCode();
    h *= 1000003;
    h ^= this.prizeAmount;
    h *= 1000003;
    h ^= this.prizeCurrency.hashCode();
    h *= 1000003;
    h ^= this.hostId.hashCode();
    h *= 1000003;
    h ^= this.questionSet.hashCode();
    return h;
  }

  public static final class Builder extends WordsLiveQuizSchedule.Builder {
    /**
     * Boxed so that null marks a value not yet set; a start time of 0 or a prize of 0 counts as
     * set.
     */
    private Long startTimeUtc;
    private String liveNowCellDescription;
    private String shortCellDescription;
    private String winUpToTitle;
    private String winUpToSubtitle;
    private Integer prizeAmount;
    private String prizeCurrency;
    private String hostId;
    private String questionSet;

    public Builder() {
    }

    /**
     * Primitive setters need no null check, since the value is boxed on assignment.
     */
    @Override
    public WordsLiveQuizSchedule.Builder startTimeUtc(long startTimeUtc) {
      this.startTimeUtc = startTimeUtc;
      return this;
    }

    /**
     * Each string setter rejects null at once, so a null is caught at the call that passes it
     * rather than later at build.
     */
    @Override
    public WordsLiveQuizSchedule.Builder shortCellDescription(String shortCellDescription) {
      if (shortCellDescription == null) {
        throw new NullPointerException("Null shortCellDescription");
      }
      this.shortCellDescription = shortCellDescription;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder liveNowCellDescription(String liveNowCellDescription) {
      if (liveNowCellDescription == null) {
        throw new NullPointerException("Null liveNowCellDescription");
      }
      this.liveNowCellDescription = liveNowCellDescription;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder winUpToTitle(String winUpToTitle) {
      if (winUpToTitle == null) {
        throw new NullPointerException("Null winUpToTitle");
      }
      this.winUpToTitle = winUpToTitle;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder winUpToSubtitle(String winUpToSubtitle) {
      if (winUpToSubtitle == null) {
        throw new NullPointerException("Null winUpToSubtitle");
      }
      this.winUpToSubtitle = winUpToSubtitle;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder prizeAmount(int prizeAmount) {
      this.prizeAmount = prizeAmount;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder prizeCurrency(String prizeCurrency) {
      if (prizeCurrency == null) {
        throw new NullPointerException("Null prizeCurrency");
      }
      this.prizeCurrency = prizeCurrency;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder hostId(String hostId) {
      if (hostId == null) {
        throw new NullPointerException("Null hostId");
      }
      this.hostId = hostId;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder questionSet(String questionSet) {
      if (questionSet == null) {
        throw new NullPointerException("Null questionSet");
      }
      this.questionSet = questionSet;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule build() {
      // Every unset field is appended in field order. Example: a builder given only startTimeUtc
      // and hostId throws "Missing required properties: liveNowCellDescription
      // shortCellDescription winUpToTitle winUpToSubtitle prizeAmount prizeCurrency questionSet".
      String missing = "";
      if (this.startTimeUtc == null) {
        missing += " startTimeUtc";
      }
      if (this.liveNowCellDescription == null) {
        missing += " liveNowCellDescription";
      }
      if (this.shortCellDescription == null) {
        missing += " shortCellDescription";
      }
      if (this.winUpToTitle == null) {
        missing += " winUpToTitle";
      }
      if (this.winUpToSubtitle == null) {
        missing += " winUpToSubtitle";
      }
      if (this.prizeAmount == null) {
        missing += " prizeAmount";
      }
      if (this.prizeCurrency == null) {
        missing += " prizeCurrency";
      }
      if (this.hostId == null) {
        missing += " hostId";
      }
      if (this.questionSet == null) {
        missing += " questionSet";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing startTimeUtc and prizeAmount cannot fail here, because the checks above have
      // already thrown for null. The builder keeps its values, so calling build again yields an
      // equal instance.
      return new WordsLiveQuizScheduleValue(
            this.startTimeUtc,
            this.liveNowCellDescription,
            this.shortCellDescription,
            this.winUpToTitle,
            this.winUpToSubtitle,
            this.prizeAmount,
            this.prizeCurrency,
            this.hostId,
            this.questionSet);
    }
  }
}
