package com.meldelix.wfframework.config;

/**
 * An Integer config value whose default is the experiment's variant. getInt reads its stored or
 * overridden variant.
 */
public class Config$Experiment extends Config$ConfigValue<Integer> {
    String label = null;

    /**
     * Experiment config value.
     * @param experiment experiment name
     * @param variant default variant of the experiment
     */
    public Config$Experiment(String experiment, Integer variant) {
        super(experiment, variant);
        
    }
    
    public Config$Experiment(String experiment, Integer variant, String label) {
        super(experiment, variant);
        
        this.label = label;
    }
    
    @Override
    public String toString() {
        // This prints the default variant, not the stored or overridden one that
        // getVariantForExperiment returns.
        return "Experiment [experimentName=" + this.fieldName + ", variant=" + String.valueOf(this.defaultValue) + "]";
    }
}
