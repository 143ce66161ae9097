/*
 * Bridges a game migration result back to the activity: when the migrator reports that a migration
 * happened, the activity rechecks grandfathering, and otherwise nothing runs.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.economyold.GameMigrator;

final class Words2UXActivity$1 implements GameMigrator.GameMigrationListener {
    final Words2UXActivity activity;

    Words2UXActivity$1(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onMigrationComplete(boolean migrated) {
        if (migrated) {
            this.activity.checkForGrandfathering();
        }
    }
}
