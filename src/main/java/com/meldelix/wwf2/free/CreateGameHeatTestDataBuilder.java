/*
 * Collects the seven required strings of a CreateGameHeatTestData and yields an immutable value
 * once all of them are present. Every setter rejects null at once, so a field is null only while
 * its setter has never been called. build() lists every such field in one IllegalStateException,
 * and otherwise passes the strings to the private Value class. Value does no checks of its own; it
 * depends on build() for non-null fields, which its equals and hashCode dereference directly.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestData;

/**
 * Builder that {@link CreateGameHeatTestData#builder()} hands out.
 */
public final class CreateGameHeatTestDataBuilder extends CreateGameHeatTestData.Builder {
  /**
   * Null means unset; because the setters reject null, any non-null value here came from a setter.
   */
  private String cellIconName;
  private String cellMessage;
  private String cellTitle;
  private String clickedKey;
  private String dialogMessage;
  private String taxonomyString;
  private String viewedKey;

  public CreateGameHeatTestDataBuilder() {
  }

  @Override
  public CreateGameHeatTestData.Builder cellIconName(String cellIconName) {
    // An empty string passes; only null is rejected.
    if (cellIconName == null) {
      throw new NullPointerException("Null cellIconName");
    }
    this.cellIconName = cellIconName;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder cellMessage(String cellMessage) {
    if (cellMessage == null) {
      throw new NullPointerException("Null cellMessage");
    }
    this.cellMessage = cellMessage;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder cellTitle(String cellTitle) {
    if (cellTitle == null) {
      throw new NullPointerException("Null cellTitle");
    }
    this.cellTitle = cellTitle;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder clickedKey(String clickedKey) {
    if (clickedKey == null) {
      throw new NullPointerException("Null clickedKey");
    }
    this.clickedKey = clickedKey;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder dialogMessage(String dialogMessage) {
    if (dialogMessage == null) {
      throw new NullPointerException("Null dialogMessage");
    }
    this.dialogMessage = dialogMessage;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder taxonomyString(String taxonomyString) {
    if (taxonomyString == null) {
      throw new NullPointerException("Null taxonomyString");
    }
    this.taxonomyString = taxonomyString;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder viewedKey(String viewedKey) {
    if (viewedKey == null) {
      throw new NullPointerException("Null viewedKey");
    }
    this.viewedKey = viewedKey;
    return this;
  }

  @Override
  public CreateGameHeatTestData build() {
    // Names are checked in the order of Value's constructor, not the order of the setters; with
    // only cellTitle set, the message reads "Missing required properties: cellMessage
    // dialogMessage cellIconName taxonomyString viewedKey clickedKey".
    String missing = "";
    if (this.cellTitle == null) {
      missing += " cellTitle";
    }
    if (this.cellMessage == null) {
      missing += " cellMessage";
    }
    if (this.dialogMessage == null) {
      missing += " dialogMessage";
    }
    if (this.cellIconName == null) {
      missing += " cellIconName";
    }
    if (this.taxonomyString == null) {
      missing += " taxonomyString";
    }
    if (this.viewedKey == null) {
      missing += " viewedKey";
    }
    if (this.clickedKey == null) {
      missing += " clickedKey";
    }
    // Any missing name stops here, so build() never creates a Value with a null field.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
        this.cellTitle,
        this.cellMessage,
        this.dialogMessage,
        this.cellIconName,
        this.taxonomyString,
        this.viewedKey,
        this.clickedKey);
  }

  /**
   * Built only by build(); its constructor checks nothing.
   */
  private static final class Value extends CreateGameHeatTestData {
    private final String cellTitle;
    private final String cellMessage;
    private final String dialogMessage;
    private final String cellIconName;
    private final String taxonomyString;
    private final String viewedKey;
    private final String clickedKey;

    Value(
        String cellTitle,
        String cellMessage,
        String dialogMessage,
        String cellIconName,
        String taxonomyString,
        String viewedKey,
        String clickedKey) {
      this.cellTitle = cellTitle;
      this.cellMessage = cellMessage;
      this.dialogMessage = dialogMessage;
      this.cellIconName = cellIconName;
      this.taxonomyString = taxonomyString;
      this.viewedKey = viewedKey;
      this.clickedKey = clickedKey;
    }

    @Override
    public String cellTitle() {
      return cellTitle;
    }

    @Override
    public String cellMessage() {
      return cellMessage;
    }

    @Override
    public String dialogMessage() {
      return dialogMessage;
    }

    @Override
    public String cellIconName() {
      return cellIconName;
    }

    @Override
    public String taxonomyString() {
      return taxonomyString;
    }

    @Override
    public String viewedKey() {
      return viewedKey;
    }

    @Override
    public String clickedKey() {
      return clickedKey;
    }

    @Override
    public String toString() {
      // Each string is printed as it is, without quotes, so an empty value shows as nothing after
      // its equals sign.
      return "CreateGameHeatTestData{"
          + "cellTitle=" + cellTitle + ", "
          + "cellMessage=" + cellMessage + ", "
          + "dialogMessage=" + dialogMessage + ", "
          + "cellIconName=" + cellIconName + ", "
          + "taxonomyString=" + taxonomyString + ", "
          + "viewedKey=" + viewedKey + ", "
          + "clickedKey=" + clickedKey
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts any CreateGameHeatTestData and reads it through its accessors; if the other
      // object's accessor returns null, the comparison is unequal rather than throwing.
      if (o instanceof CreateGameHeatTestData) {
        CreateGameHeatTestData that = (CreateGameHeatTestData) o;
        return this.cellTitle.equals(that.cellTitle())
            && this.cellMessage.equals(that.cellMessage())
            && this.dialogMessage.equals(that.dialogMessage())
            && this.cellIconName.equals(that.cellIconName())
            && this.taxonomyString.equals(that.taxonomyString())
            && this.viewedKey.equals(that.viewedKey())
            && this.clickedKey.equals(that.clickedKey());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and XORs in each string's hash in constructor order, so values that
      // are equal under equals get equal hashes.
      int h = 1;
      h *= 1000003;
      h ^= this.cellTitle.hashCode();
      h *= 1000003;
      h ^= this.cellMessage.hashCode();
      h *= 1000003;
      h ^= this.dialogMessage.hashCode();
      h *= 1000003;
      h ^= this.cellIconName.hashCode();
      h *= 1000003;
      h ^= this.taxonomyString.hashCode();
      h *= 1000003;
      h ^= this.viewedKey.hashCode();
      h *= 1000003;
      h ^= this.clickedKey.hashCode();
      return h;
    }
  }
}
