/*
 * Immutable model of an offers config JSON document: a top-level "packages" array whose entries
 * carry an identifier, start and end dates, a version and an "en"-keyed block of display content
 * for a feature carousel and a store tile. Every nested class exposes a static typeAdapter factory
 * returning the AutoValue-generated Gson adapter, since these abstract classes have no constructor
 * Gson could use directly. Parsing therefore goes through those adapters from the outermost class
 * down, each one handing nested objects to the adapter of the next class.
 */
package com.meldelix.words2.store.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class OffersConfigData                                                                                                  {
    public static TypeAdapter<OffersConfigData> typeAdapter(Gson gson)
    {
        // The generated adapter's class name joins each enclosing class name with underscores, so
        // renaming or moving a nested class changes every such reference.
        return new AutoValue_OffersConfigData$GsonTypeAdapter(gson);
    }

    /**
     * The only key mapped at the top level; each element is parsed by PackageData's adapter.
     */
    @SerializedName("packages")
    public abstract List<PackageData> packagesData();

    @AutoValue
    public abstract static class PackageData                                                                                                  {
        public static TypeAdapter<PackageData> typeAdapter(Gson gson)
        {
            return new AutoValue_OffersConfigData_PackageData$GsonTypeAdapter(gson);
        }

        /**
         * Kept as the raw JSON string; no date parsing happens in this class.
         */
        @SerializedName("end_date")
        public abstract String endDate();

        @SerializedName("config")
        public abstract PackageConfig packageConfig();

        /**
         * Matched elsewhere against inventory item keys such as the bundle keys.
         */
        @SerializedName("package_identifier")
        public abstract String packageIdentifier();

        @SerializedName("start_date")
        public abstract String startDate();

        /**
         * Declared as the boxed Integer type rather than int.
         */
        @SerializedName("version")
        public abstract Integer version();

        @AutoValue
        public abstract static class PackageConfig                                                                                                  {
            public static TypeAdapter<PackageConfig> typeAdapter(Gson gson)
            {
                return new AutoValue_OffersConfigData_PackageData_PackageConfig$GsonTypeAdapter(gson);
            }

            /**
             * Only the English localization is mapped, read from the "en" key; no other language
             * block is parsed.
             */
            @SerializedName("en")
            public abstract LocalizedPackageDataEN localizedPackageDataEN();

            @AutoValue
            public abstract static class LocalizedPackageDataEN                                                                                                  {
                public static TypeAdapter<LocalizedPackageDataEN> typeAdapter(Gson gson)
                {
                    return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN$GsonTypeAdapter(gson);
                }

                @SerializedName("config_feature_carousel")
                public abstract ConfigFeatureCarousel configFeatureCarousel();

                @SerializedName("config_store")
                public abstract ConfigStore configStore();

                @AutoValue
                public abstract static class ConfigFeatureCarousel                                                                                                  {
                    public static TypeAdapter<ConfigFeatureCarousel> typeAdapter(Gson gson)
                    {
                        return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel$GsonTypeAdapter(gson);
                    }

                    /**
                     * Image fields are plain strings; this class neither resolves nor checks them
                     * as URLs.
                     */
                    @SerializedName("background_image")
                    public abstract String backgroundImage();

                    @SerializedName("header")
                    public abstract String header();

                    @SerializedName("subtitle")
                    public abstract String subtitle();

                    @SerializedName("title")
                    public abstract String title();
                }

                @AutoValue
                public abstract static class ConfigStore                                                                                                  {
                    public static TypeAdapter<ConfigStore> typeAdapter(Gson gson)
                    {
                        return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore$GsonTypeAdapter(gson);
                    }

                    /**
                     * All store tile fields are strings taken verbatim from the JSON.
                     */
                    @SerializedName("animation_overlay")
                    public abstract String animationOverlay();

                    @SerializedName("badge_text")
                    public abstract String badgeText();

                    @SerializedName("header")
                    public abstract String header();

                    @SerializedName("icon_image")
                    public abstract String iconImage();

                    @SerializedName("title")
                    public abstract String title();
                }
            }
        }
    }
}
