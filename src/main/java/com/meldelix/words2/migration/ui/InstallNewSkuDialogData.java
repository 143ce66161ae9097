/*
 * Immutable description of one install-new-app dialog: target package name, store navigation data,
 * dialog style and debug flag. create fills all four through the builder, whose implementation
 * class lives in the wwf2.free package.
 */
package com.meldelix.words2.migration.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.InstallNewSkuDialogDataImpl;

@AutoValue
public abstract class InstallNewSkuDialogData {
    public static InstallNewSkuDialogData create(String skuPackageName, GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData, boolean useNewDialog, boolean isDebug) {
        // The setters are chained in a different order than the parameters; this does not matter,
        // since each one sets only its own property.
        return builder().skuPackageName(skuPackageName).googlePlayStoreAppSkuNavigatorData(googlePlayStoreAppSkuNavigatorData).isDebug(isDebug).useNewDialog(useNewDialog).build();
    }

    public static Builder builder() {
        return new InstallNewSkuDialogDataImpl.InstallNewSkuDialogDataBuilderImpl();
    }

    /**
     * Both object properties may be null; the two booleans are primitives and so always hold a
     * value.
     */
    @Nullable public abstract String skuPackageName();
    @Nullable public abstract GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData();
    public abstract boolean isDebug();
    public abstract boolean useNewDialog();

    public abstract static class Builder {
        public abstract Builder skuPackageName(String skuPackageName);
        public abstract Builder googlePlayStoreAppSkuNavigatorData(GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData);
        public abstract Builder isDebug(boolean isDebug);
        public abstract Builder useNewDialog(boolean useNewDialog);
        public abstract InstallNewSkuDialogData build();
    }
}
