/*
 * Holds the particle settings the lottie dialog view reads: whether particles loop, how long to
 * wait before them, and whether they take the center animation's position and size. builder()
 * presets particlesDelay to -1 and both flags to false, which gives non-looping, unaligned
 * particles with the view's default delay.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.wwf2.free.SoloSeriesLottieDialogViewDataImpl;

@AutoValue
public abstract class SoloSeriesLottieDialogViewData
  extends DialogMvpModel.DialogMvpData
{
  public static Builder builder()
  {
    return new SoloSeriesLottieDialogViewDataImpl.Builder().particlesDelay(-1L).particlesMatchCenter(false).loopParticles(false);
  }
  
  public abstract boolean loopParticles();
  
  public abstract long particlesDelay();
  
  public abstract boolean particlesMatchCenter();
  
  public static abstract class Builder
  {
    public abstract SoloSeriesLottieDialogViewData build();
    
    public abstract Builder loopParticles(boolean loopParticles);
    
    public abstract Builder particlesDelay(long particlesDelay);
    
    public abstract Builder particlesMatchCenter(boolean particlesMatchCenter);
  }
}
