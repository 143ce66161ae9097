/*
 * Stores mystery box models in the local "mystery_box" table, one row per server-side claimable
 * id. createTable defines the columns, getContentValues flattens a model into a row, and
 * loadFromCursor rebuilds a model from a row through MysteryBoxModel's builder. The
 * DatabaseModelStorage base class supplies the cursor readers and the create, update and existence
 * calls. save uses those calls to decide between updating a row and inserting one.
 */
package com.meldelix.words2.mysterybox.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

public class MysteryBoxDatabaseStorage extends DatabaseModelStorage<MysteryBoxModel> {
    public MysteryBoxDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        // The table is created under the name getTableName returns, so creation and later queries
        // agree on "mystery_box".
        String tableName = this.getTableName();
        mDatabaseManager.createTable(tableName);

        // claimable_id is the only column added with true as the last argument, and it is also the
        // column getServerKeyColumnName reports as the server key.
        mDatabaseManager.addColumn("claimable_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("package_id", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("taxonomy_clazz", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("taxonomy_genus", tableName, DatabaseManager.DataType.String, false);
        // Declared as Bool, but getContentValues writes it as the string "1" or "0" and
        // loadFromCursor reads it back with getBoolean.
        mDatabaseManager.addColumn("is_collected", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("title_override", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("subtitle_override", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected MysteryBoxModel loadFromCursor(Cursor cursor) {
        // The claimable_id column becomes the model's serverId, which save uses to check whether
        // the row already exists.
        final long serverId = getLong(cursor, "claimable_id");
        final String packageId = getString(cursor, "package_id");
        final String taxonomyClazz = getString(cursor, "taxonomy_clazz");
        final String taxonomyGenus = getString(cursor, "taxonomy_genus");
        final boolean isCollected = getBoolean(cursor, "is_collected");
        final String titleOverride = getString(cursor, "title_override");
        final String subtitleOverride = getString(cursor, "subtitle_override");
        return MysteryBoxModel.builder()
                .serverId(serverId)
                .packageId(packageId)
                .taxonomyClazz(taxonomyClazz)
                .taxonomyGenus(taxonomyGenus)
                .isCollected(isCollected)
                .titleOverride(titleOverride)
                .subtitleOverride(subtitleOverride)
                .build();
    }

    @Override
    protected ContentValues getContentValues(MysteryBoxModel mysteryBoxModel) {
        final ContentValues initValues = new ContentValues();
        initValues.put("claimable_id", mysteryBoxModel.serverId());
        initValues.put("package_id", mysteryBoxModel.packageId());
        initValues.put("taxonomy_clazz", mysteryBoxModel.taxonomyClazz());
        initValues.put("taxonomy_genus", mysteryBoxModel.taxonomyGenus());
        // The flag is stored as the text "1" or "0", matching what is read back through getBoolean
        // on the Bool column.
        initValues.put("is_collected", (mysteryBoxModel.isCollected()) ? "1" : "0");
        initValues.put("title_override", mysteryBoxModel.titleOverride());
        initValues.put("subtitle_override", mysteryBoxModel.subtitleOverride());
        return initValues;
    }

    @Override
    public String[] getColumns() {
        // This column list comes from shared constants rather than from the names in createTable,
        // so the two lists are kept separately.
        return LocalStorageConstants.mysteryBoxColumns;
    }

    @Override
    public String getTableName() {
        return "mystery_box";
    }

    @Override
    public String getServerKeyColumnName() {
        return "claimable_id";
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Tables are created only when upgrading from a version below 236. For example, 235 to 240
        // creates the table, while 236 to 240 relies on the base upgrade alone.
        if (oldVersion < 236) {
            this.createTable();
        }
    }

    @Override
    public void save(MysteryBoxModel model) {
        // A model whose claimable_id already has a row is updated in place. Saving the same
        // serverId twice therefore gives one insert followed by an update.
        if(this.doesModelObjectExist(model.serverId())) {
            this.doUpdate(model);
        } else {
            this.create(model);
        }
    }
}
