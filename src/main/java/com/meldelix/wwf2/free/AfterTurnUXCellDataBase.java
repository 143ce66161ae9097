/*
 * Stores the properties of an after-turn cell, eight required strings and three primitives, checks
 * the strings for null at construction, and implements equals, hashCode and toString over all
 * eleven. The nested builder gathers the same properties one at a time and rejects null strings as
 * they are set. Its build() reports every property never set before calling the generated
 * subclass's constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.afterturnux.domain.AfterTurnUXCellDataGB;

/**
 * Holds the values of a {@link AfterTurnUXCellDataGB} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.afterturnux.domain only adds its constructor.
 */
public abstract class AfterTurnUXCellDataBase extends AfterTurnUXCellDataGB {
  /**
   * All eight String fields are non-null after construction, which lets equals and hashCode call
   * methods on them without null checks.
   */
  private final String cellTemplateType;
  private final String title;
  private final String subtitle;
  private final String imageUrl;
  private final String imagePath;
  private final String link;
  private final String buttonType;
  private final long userId;
  private final boolean isMotd;
  private final int index;
  private final String taxonomyCellSource;

  protected AfterTurnUXCellDataBase(
      String cellTemplateType,
      String title,
      String subtitle,
      String imageUrl,
      String imagePath,
      String link,
      String buttonType,
      long userId,
      boolean isMotd,
      int index,
      String taxonomyCellSource) {
    // Each string is checked just before it is stored, in parameter order, so the first null among
    // them names itself in the NullPointerException and later arguments are never examined;
    // userId, isMotd and index are primitives and need no check.
    if (cellTemplateType == null) {
      throw new NullPointerException("Null cellTemplateType");
    }
    this.cellTemplateType = cellTemplateType;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    if (imagePath == null) {
      throw new NullPointerException("Null imagePath");
    }
    this.imagePath = imagePath;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    if (buttonType == null) {
      throw new NullPointerException("Null buttonType");
    }
    this.buttonType = buttonType;
    this.userId = userId;
    this.isMotd = isMotd;
    this.index = index;
    if (taxonomyCellSource == null) {
      throw new NullPointerException("Null taxonomyCellSource");
    }
    this.taxonomyCellSource = taxonomyCellSource;
  }

  @Override
  public String cellTemplateType() {
    return cellTemplateType;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String imagePath() {
    return imagePath;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String buttonType() {
    return buttonType;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public boolean isMotd() {
    return isMotd;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public String taxonomyCellSource() {
    return taxonomyCellSource;
  }

  /**
   * The label is AfterTurnUXCellDataGB rather than the runtime class name, so instances print
   * under the abstract type's name whichever subclass built them.
   */
  @Override
  public String toString() {
    return "AfterTurnUXCellDataGB{"
        + "cellTemplateType=" + cellTemplateType + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "imageUrl=" + imageUrl + ", "
        + "imagePath=" + imagePath + ", "
        + "link=" + link + ", "
        + "buttonType=" + buttonType + ", "
        + "userId=" + userId + ", "
        + "isMotd=" + isMotd + ", "
        + "index=" + index + ", "
        + "taxonomyCellSource=" + taxonomyCellSource
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AfterTurnUXCellDataGB and reads the other side through its accessors, so this
    // object can equal an instance of another implementation that holds the same values; strings
    // compare with equals, primitives with ==.
    if (o instanceof AfterTurnUXCellDataGB) {
      AfterTurnUXCellDataGB that = (AfterTurnUXCellDataGB) o;
      return this.cellTemplateType.equals(that.cellTemplateType())
          && this.title.equals(that.title())
          && this.subtitle.equals(that.subtitle())
          && this.imageUrl.equals(that.imageUrl())
          && this.imagePath.equals(that.imagePath())
          && this.link.equals(that.link())
          && this.buttonType.equals(that.buttonType())
          && this.userId == that.userId()
          && this.isMotd == that.isMotd()
          && this.index == that.index()
          && this.taxonomyCellSource.equals(that.taxonomyCellSource());
    }
    // Null and objects of any other type are never equal to this one, since instanceof is false
    // for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each property in the same order as equals() by multiplying the running value by
    // 1000003 and XOR-ing in that property's hash, so two instances of this class with equal
    // properties get equal codes.
    int h = 1;
    h *= 1000003;
    h ^= this.cellTemplateType.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.subtitle.hashCode();
    h *= 1000003;
    h ^= this.imageUrl.hashCode();
    h *= 1000003;
    h ^= this.imagePath.hashCode();
    h *= 1000003;
    h ^= this.link.hashCode();
    h *= 1000003;
    h ^= this.buttonType.hashCode();
    h *= 1000003;
    // This is the same folding of the high and low 32 bits that Long.hashCode uses; for example, a
    // userId of 2^32 + 5 gives 1 ^ 5 = 4.
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= this.isMotd ? 1231 : 1237;
    h *= 1000003;
    h ^= this.index;
    h *= 1000003;
    h ^= this.taxonomyCellSource.hashCode();
    return h;
  }

  /**
   * Builds the AutoValue_ class of AfterTurnUXCellDataGB; primitives are held boxed so that build() can tell
   * an unset property from one set to 0 or false.
   */
  public static final class CellDataBuilderImpl extends AfterTurnUXCellDataGB.Builder {
    /**
     * Every field starts null and stays null until its setter runs; the string setters refuse
     * null, so null here always means the property was never set.
     */
    private String cellTemplateType;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String imagePath;
    private String link;
    private String buttonType;
    private Long userId;
    private Boolean isMotd;
    private Integer index;
    private String taxonomyCellSource;

    public CellDataBuilderImpl() {
    }

    /**
     * Each setter replaces any earlier value and returns this builder for chaining; a rejected
     * null leaves the earlier value in place.
     */
    @Override
    public AfterTurnUXCellDataGB.Builder cellTemplateType(String cellTemplateType) {
      if (cellTemplateType == null) {
        throw new NullPointerException("Null cellTemplateType");
      }
      this.cellTemplateType = cellTemplateType;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder imagePath(String imagePath) {
      if (imagePath == null) {
        throw new NullPointerException("Null imagePath");
      }
      this.imagePath = imagePath;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder link(String link) {
      if (link == null) {
        throw new NullPointerException("Null link");
      }
      this.link = link;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder buttonType(String buttonType) {
      if (buttonType == null) {
        throw new NullPointerException("Null buttonType");
      }
      this.buttonType = buttonType;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder userId(long userId) {
      // The long is autoboxed, so calling userId(0) counts as set; the same holds for
      // isMotd(false) and index(0).
      this.userId = userId;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder isMotd(boolean isMotd) {
      this.isMotd = isMotd;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder index(int index) {
      this.index = index;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder taxonomyCellSource(String taxonomyCellSource) {
      if (taxonomyCellSource == null) {
        throw new NullPointerException("Null taxonomyCellSource");
      }
      this.taxonomyCellSource = taxonomyCellSource;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB build() {
      // Checks all eleven properties in declaration order and lists every missing one; a builder
      // that only had title set fails with "Missing required properties: cellTemplateType subtitle
      // imageUrl imagePath link buttonType userId isMotd index taxonomyCellSource".
      String missing = "";
      if (this.cellTemplateType == null) {
        missing += " cellTemplateType";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (this.imagePath == null) {
        missing += " imagePath";
      }
      if (this.link == null) {
        missing += " link";
      }
      if (this.buttonType == null) {
        missing += " buttonType";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.isMotd == null) {
        missing += " isMotd";
      }
      if (this.index == null) {
        missing += " index";
      }
      if (this.taxonomyCellSource == null) {
        missing += " taxonomyCellSource";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all eleven fields are non-null; the builder keeps its values, so calling
      // build() again gives a separate, equal instance.
      return new com.meldelix.wwf3.afterturnux.domain.AutoValue_AfterTurnUXCellDataGB(
          this.cellTemplateType,
          this.title,
          this.subtitle,
          this.imageUrl,
          this.imagePath,
          this.link,
          this.buttonType,
          this.userId,
          this.isMotd,
          this.index,
          this.taxonomyCellSource);
    }
  }
}
