/*
 * Defines the values the reward dialog reads: header texts, top reward labels, quantities and
 * image resource ids, bottom labels and image ids, and the display and close callbacks. Instances
 * come from the builder, whose concrete class is in another package. create is a shorthand that
 * passes all ten values through the builder in one call.
 */
package com.meldelix.words2.rewarddialog.ui;

import com.meldelix.wwf2.free.GenericRewardDialogDataBuilderImpl;

import java.util.List;

public abstract class GenericRewardDialogData {

    public abstract String textHeader();
    public abstract String textDescription();
    public abstract String textCloseButton();
    /**
     * The top lists are read by the same index. In EventRewardDialog the first entry is a badge
     * image URL instead of a label.
     */
    public abstract List<String> textRewardTop();
    public abstract List<String> textQuantityTop();
    /**
     * Drawable resource ids; the size of this list decides how many top slots are filled.
     */
    public abstract List<Integer> imageRewardTop();
    public abstract String textHeaderBottom();
    public abstract List<String> textRewardBottom();
    public abstract List<Integer> imageRewardBottom();

    public abstract GenericRewardDialogData$TaxonomyFunctions taxonomyFunctions();

    public static GenericRewardDialogData$Builder builder() {
        return new GenericRewardDialogDataBuilderImpl();
    }

    public static GenericRewardDialogData create(String textHeader,
            String textDescription,
            String textCloseButton,
            List<String> textRewardTop,
            List<String> textQuantityTop,
            List<Integer> imageRewardTop,
            String textHeaderBottom,
            List<String> textRewardBottom,
            List<Integer> imageRewardBottom,
            GenericRewardDialogData$TaxonomyFunctions taxonomyFunctions) {
        return builder()
                .textHeader(textHeader)
                .textDescription(textDescription)
                .textCloseButton(textCloseButton)
                .textRewardTop(textRewardTop)
                .textQuantityTop(textQuantityTop)
                .imageRewardTop(imageRewardTop)
                .textHeaderBottom(textHeaderBottom)
                .textRewardBottom(textRewardBottom)
                .imageRewardBottom(imageRewardBottom)
                .taxonomyFunctions(taxonomyFunctions)
                .build();
    }
}
