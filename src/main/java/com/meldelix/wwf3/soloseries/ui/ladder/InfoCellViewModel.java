/*
 * Immutable value type for the info cell, declaring no properties. builder returns an
 * InfoCellViewModelImpl.Builder, whose build produces the instance.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.InfoCellViewModelImpl;

@AutoValue
public abstract class InfoCellViewModel {

    public static Builder builder() {
        return new InfoCellViewModelImpl.Builder();
    }

    public abstract static class Builder {

        public abstract InfoCellViewModel build();

    }
}
