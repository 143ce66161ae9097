/*
 * Immutable data for the dialog that asks to install a new SKU: a package name and a Play Store
 * navigator data, each of which may be null, plus two flags. The nested builder collects the
 * values, and build checks that both flags were set before it calls the package-private
 * constructor, so outside this package instances come through the builder. Equality and hashing
 * treat two nulls as equal and cover all four values.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorData;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogData;

/**
 * Value class of {@link InstallNewSkuDialogData}.
 */
public final class InstallNewSkuDialogDataImpl extends InstallNewSkuDialogData {
  private final String skuPackageName;
  private final GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData;
  private final boolean isDebug;
  private final boolean useNewDialog;

  /**
   * Stores the arguments as given, with no null checks, since the two object values may
   * legitimately be null.
   */
  InstallNewSkuDialogDataImpl(
      @Nullable String skuPackageName,
      @Nullable GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData,
      boolean isDebug,
      boolean useNewDialog) {
    this.skuPackageName = skuPackageName;
    this.googlePlayStoreAppSkuNavigatorData = googlePlayStoreAppSkuNavigatorData;
    this.isDebug = isDebug;
    this.useNewDialog = useNewDialog;
  }

  @Override
  @Nullable
  public String skuPackageName() {
    return skuPackageName;
  }

  @Override
  @Nullable
  public GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData() {
    return googlePlayStoreAppSkuNavigatorData;
  }

  @Override
  public boolean isDebug() {
    return isDebug;
  }

  @Override
  public boolean useNewDialog() {
    return useNewDialog;
  }

  @Override
  public String toString() {
    return "InstallNewSkuDialogData{"
        + "skuPackageName=" + skuPackageName + ", "
        + "googlePlayStoreAppSkuNavigatorData=" + googlePlayStoreAppSkuNavigatorData + ", "
        + "isDebug=" + isDebug + ", "
        + "useNewDialog=" + useNewDialog
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallNewSkuDialogData) {
      InstallNewSkuDialogData that = (InstallNewSkuDialogData) o;
      // Null-safe comparison: a null field matches only a null accessor result; otherwise equals
      // decides.
      return (this.skuPackageName == null ? that.skuPackageName() == null : this.skuPackageName.equals(that.skuPackageName()))
          && (this.googlePlayStoreAppSkuNavigatorData == null ? that.googlePlayStoreAppSkuNavigatorData() == null : this.googlePlayStoreAppSkuNavigatorData.equals(that.googlePlayStoreAppSkuNavigatorData()))
          && this.isDebug == that.isDebug()
          && this.useNewDialog == that.useNewDialog();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0. The boolean fields below contribute 1231 for true and 1237 for
    // false, the values Boolean.hashCode uses.
    h ^= (skuPackageName == null) ? 0 : this.skuPackageName.hashCode();
    h *= 1000003;
    h ^= (googlePlayStoreAppSkuNavigatorData == null) ? 0 : this.googlePlayStoreAppSkuNavigatorData.hashCode();
    h *= 1000003;
    h ^= this.isDebug ? 1231 : 1237;
    h *= 1000003;
    h ^= this.useNewDialog ? 1231 : 1237;
    return h;
  }

  public static final class InstallNewSkuDialogDataBuilderImpl extends InstallNewSkuDialogData.Builder {
    private String skuPackageName;
    private GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData;
    /**
     * Boxed so that null can mean "never set", which build reports as missing. The two object
     * fields have no such check, so leaving them unset yields nulls.
     */
    private Boolean isDebug;
    private Boolean useNewDialog;

    public InstallNewSkuDialogDataBuilderImpl() {
    }

    @Override
    public InstallNewSkuDialogData.Builder skuPackageName(@Nullable String skuPackageName) {
      this.skuPackageName = skuPackageName;
      return this;
    }

    @Override
    public InstallNewSkuDialogData.Builder googlePlayStoreAppSkuNavigatorData(@Nullable GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData) {
      this.googlePlayStoreAppSkuNavigatorData = googlePlayStoreAppSkuNavigatorData;
      return this;
    }

    @Override
    public InstallNewSkuDialogData.Builder isDebug(boolean isDebug) {
      this.isDebug = isDebug;
      return this;
    }

    @Override
    public InstallNewSkuDialogData.Builder useNewDialog(boolean useNewDialog) {
      this.useNewDialog = useNewDialog;
      return this;
    }

    @Override
    public InstallNewSkuDialogData build() {
      // Collects every unset flag before failing. With neither flag set, the message reads
      // "Missing required properties: isDebug useNewDialog".
      String missing = "";
      if (this.isDebug == null) {
        missing += " isDebug";
      }
      if (this.useNewDialog == null) {
        missing += " useNewDialog";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields are unboxed here, which is reached only after both were found non-null.
      return new InstallNewSkuDialogDataImpl(
            this.skuPackageName,
            this.googlePlayStoreAppSkuNavigatorData,
            this.isDebug,
            this.useNewDialog);
    }
  }
}
