/*
 * Declares chained setters for every GenericRewardDialogData field, plus build to produce the
 * finished data. The concrete subclass comes from GenericRewardDialogData.builder(). The dialog
 * reads the three top lists by a shared index and the two bottom lists by another, so each group
 * needs lists of matching length.
 */
package com.meldelix.words2.rewarddialog.ui;

import java.util.List;

public abstract class GenericRewardDialogData$Builder {
    public abstract GenericRewardDialogData$Builder textHeader(String textHeader);
    public abstract GenericRewardDialogData$Builder textDescription(String textDescription);
    public abstract GenericRewardDialogData$Builder textCloseButton(String textCloseButton);
    public abstract GenericRewardDialogData$Builder textRewardTop(List<String> textRewardTop);
    public abstract GenericRewardDialogData$Builder textQuantityTop(List<String> textQuantityTop);
    public abstract GenericRewardDialogData$Builder imageRewardTop(List<Integer> imageRewardTop);
    public abstract GenericRewardDialogData$Builder textHeaderBottom(String textHeaderBottom);
    public abstract GenericRewardDialogData$Builder textRewardBottom(List<String> textRewardBottom);
    public abstract GenericRewardDialogData$Builder imageRewardBottom(List<Integer> imageRewardBottom);
    public abstract GenericRewardDialogData$Builder taxonomyFunctions(GenericRewardDialogData$TaxonomyFunctions taxonomyFunctions);
    public abstract GenericRewardDialogData build();
}
