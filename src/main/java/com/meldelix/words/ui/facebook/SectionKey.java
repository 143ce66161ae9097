package com.meldelix.words.ui.facebook;

// A section of the Facebook invite lists: its header's row index and its title.
public class SectionKey {

    private final int index;
    private final String title;

    public SectionKey(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SectionKey)) {
            return false;
        }
        SectionKey other = (SectionKey) o;
        return index == other.index && (title == null ? other.title == null : title.equals(other.title));
    }

    @Override
    public int hashCode() {
        return 31 * index + (title == null ? 0 : title.hashCode());
    }
}
