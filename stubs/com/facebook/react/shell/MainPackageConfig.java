/* Stand-in for com.facebook.react.shell.MainPackageConfig of later React Native releases (absent from the served 0.20.1): holds the Fresco config that RNHelper builds. */
package com.facebook.react.shell;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class MainPackageConfig {
  /**
   * Kept but never read: this stub has no getFrescoConfig, unlike React Native's.
   */
  private final ImagePipelineConfig frescoConfig;

  private MainPackageConfig(Builder builder) {
    this.frescoConfig = builder.frescoConfig;
  }

  public static class Builder {
    private ImagePipelineConfig frescoConfig;

    public Builder setFrescoConfig(ImagePipelineConfig frescoConfig) {
      this.frescoConfig = frescoConfig;
      return this;
    }

    public MainPackageConfig build() {
      return new MainPackageConfig(this);
    }
  }
}
