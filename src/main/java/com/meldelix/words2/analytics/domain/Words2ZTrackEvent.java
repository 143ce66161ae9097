/*
 * An immutable value object holds one ZTrack count's taxonomy fields. A mutable Builder sets the
 * fields one at a time, and build() freezes them. The private constructor copies every builder
 * field, so later builder changes leave built events alone, and one builder can produce several
 * events. No field is checked or required, and includeTimestamp defaults to false. The getters use
 * other names than the fields: counter maps to getEvent, kingdom through value map to getLevel2
 * through getLevel7, milestone maps to getCount, and includeTimestamp maps to isPhased.
 */
package com.meldelix.words2.analytics.domain;

/**
 * One ZTrack count, by its taxonomy: the counter, then kingdom, phylum, class, family and genus,
 * the value and the milestone. Levels left unset are sent as null. includeTimestamp marks the count
 * as one that sets the total, as LegacyZTrackManager.ztCount's last argument.
 */
public final class Words2ZTrackEvent {
    private final String counter;
    private final String kingdom;
    private final String phylum;
    private final String clazz;
    private final String family;
    private final String genus;
    private final String value;
    private final String milestone;
    private final boolean includeTimestamp;

    /**
     * Copies the builder's values at this moment; the fields are final Strings and a boolean, so
     * the event never changes afterwards.
     */
    private Words2ZTrackEvent(Builder builder) {
        this.counter = builder.counter;
        this.kingdom = builder.kingdom;
        this.phylum = builder.phylum;
        this.clazz = builder.clazz;
        this.family = builder.family;
        this.genus = builder.genus;
        this.value = builder.value;
        this.milestone = builder.milestone;
        this.includeTimestamp = builder.includeTimestamp;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The counter, sent in the kingdom slot of ztCount. */
    public String getEvent() {
        return counter;
    }

    /**
     * Level numbering starts at 2 here because the counter, returned by getEvent, counts as level
     * 1.
     */
    public String getLevel2() {
        return kingdom;
    }

    public String getLevel3() {
        return phylum;
    }

    public String getLevel4() {
        return clazz;
    }

    public String getLevel5() {
        return family;
    }

    public String getLevel6() {
        return genus;
    }

    public String getLevel7() {
        return value;
    }

    /**
     * Returns the milestone string, not a number, despite the getter's name.
     */
    public String getCount() {
        return milestone;
    }

    /**
     * Returns includeTimestamp, which is false unless includeTimestamp(true) was called on the
     * builder.
     */
    public boolean isPhased() {
        return includeTimestamp;
    }

    public static final class Builder {
        private String counter;
        private String kingdom;
        private String phylum;
        private String clazz;
        private String family;
        private String genus;
        private String value;
        private String milestone;
        private boolean includeTimestamp;

        /**
         * The constructor is package-private, so code outside this package can only get a builder
         * through Words2ZTrackEvent.builder().
         */
        Builder() {
        }

        public Builder counter(String counter) {
            this.counter = counter;
            return this;
        }

        public Builder kingdom(String kingdom) {
            this.kingdom = kingdom;
            return this;
        }

        public Builder phylum(String phylum) {
            this.phylum = phylum;
            return this;
        }

        public Builder clazz(String clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder family(String family) {
            this.family = family;
            return this;
        }

        public Builder genus(String genus) {
            this.genus = genus;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder milestone(String milestone) {
            this.milestone = milestone;
            return this;
        }

        public Builder includeTimestamp(boolean includeTimestamp) {
            this.includeTimestamp = includeTimestamp;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new event built from the builder's
         * current values, for example after changing only value between calls.
         */
        public Words2ZTrackEvent build() {
            return new Words2ZTrackEvent(this);
        }
    }
}
