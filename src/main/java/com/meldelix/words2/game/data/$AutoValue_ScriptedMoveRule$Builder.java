/*
 * Gathers the six properties of a ScriptedMoveRule and, in build(), refuses to make the rule
 * unless index, col, row and down have all been set. Those four are held boxed so that null can
 * mean never set, while their setters take primitives, so a set value cannot be cleared back to
 * null. first and word are optional and pass through as null when unset.
 */
package com.meldelix.words2.game.data;

/**
 * Collects the values of a ScriptedMoveRule; build() makes the value.
 */
final class $AutoValue_ScriptedMoveRule$Builder extends ScriptedMoveRule$Builder {
    private Boolean first;
    private Integer index;
    private String word;
    private Integer col;
    private Integer row;
    private Boolean down;

    $AutoValue_ScriptedMoveRule$Builder() {
    }

    $AutoValue_ScriptedMoveRule$Builder(ScriptedMoveRule source) {
        this.first = source.first();
        this.index = source.index();
        this.word = source.word();
        this.col = source.col();
        this.row = source.row();
        this.down = source.down();
    }

    @Override
    public ScriptedMoveRule$Builder first(Boolean first) {
        this.first = first;
        return this;
    }

    @Override
    public ScriptedMoveRule$Builder index(int index) {
        this.index = index;
        return this;
    }

    @Override
    public ScriptedMoveRule$Builder word(String word) {
        this.word = word;
        return this;
    }

    @Override
    public ScriptedMoveRule$Builder col(int col) {
        this.col = col;
        return this;
    }

    @Override
    public ScriptedMoveRule$Builder row(int row) {
        this.row = row;
        return this;
    }

    @Override
    public ScriptedMoveRule$Builder down(boolean down) {
        this.down = down;
        return this;
    }

    @Override
    public ScriptedMoveRule build() {
        // Missing names are appended in the order index, col, row, down, each after a space. If
        // only word was set, the exception message is "Missing required properties: index col row
        // down". All four checks run before the throw, so one error reports every property that is
        // still unset.
        String missing = "";
        if (this.index == null) {
            missing += " index";
        }
        if (this.col == null) {
            missing += " col";
        }
        if (this.row == null) {
            missing += " row";
        }
        if (this.down == null) {
            missing += " down";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_ScriptedMoveRule(
                this.first,
                this.index,
                this.word,
                this.col,
                this.row,
                this.down);
    }
}
