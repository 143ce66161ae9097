package com.meldelix.sdk.zlmc.experiment;

/**
 * A class representing a single experiment.
 */
public class Experiment {
    /**
     * Name of the experiment
     */
    protected String mExperimentName;

    /**
     * Variant of the experiment
     */
    protected Integer mExperimentVariant;

    /**
     * Description of the experiment, if any.
     */
    protected String mExperimentDescription;

    /**
     * Constructor taking in the experiment name, the variant ID and the description.
     *
     * @param experimentName        Name of the experiment to which the user is bucketed into.
     * @param experimentVariant     Variant into which the user is bucketed into.
     * @param experimentDescription Description of the experiment.
     */
    public Experiment(String experimentName, Integer experimentVariant, String experimentDescription) {
        // Values are stored as given with no null checks, so any getter can return null.
        mExperimentName = experimentName;
        mExperimentVariant = experimentVariant;
        mExperimentDescription = experimentDescription;
    }

    /**
     * Get the current experiment name
     *
     * @return String with the experiment name.
     */
    public String getExperimentName() {
        return mExperimentName;
    }

    /**
     * Get the current variant ID
     *
     * @return Integer with the variant ID.
     */
    public Integer getExperimentVariant() {
        // The variant is a boxed Integer and may be null; unboxing it into an int throws
        // NullPointerException.
        return mExperimentVariant;
    }

    /**
     * Get the current description
     *
     * @return String with the description.
     */
    public String getExperimentDescription() {
        return mExperimentDescription;
    }

    /**
     * Override of the <code>toString</code> method
     */
    @Override
    public String toString() {
        // Null fields print as "null". The output always includes the description.
        return "Experiment [mExperimentName=" + mExperimentName + ", mExperimentVariant=" + mExperimentVariant + ", mExperimentDescription=" + mExperimentDescription + "]";
    }
}
