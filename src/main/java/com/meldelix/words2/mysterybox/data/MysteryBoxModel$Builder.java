package com.meldelix.words2.mysterybox.data;

/**
 * Obtain this through MysteryBoxModel.builder() so the optional fields start with their defaults.
 * Each setter returns the builder for chaining.
 */
public abstract class MysteryBoxModel$Builder {
    public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel$Builder serverId(long id);
    
    
    public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel$Builder packageId(String packageId);
    
    
    public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel$Builder taxonomyClazz(String taxonomyClazz);
    
    
    public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel$Builder taxonomyGenus(String taxonomyGenus);
    
    
    public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel$Builder isCollected(boolean collected);
    
    
    public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel$Builder titleOverride(String titleOverride);
    
    
    public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel$Builder subtitleOverride(String subtitleOverride);
    
    
    public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel build();
}
