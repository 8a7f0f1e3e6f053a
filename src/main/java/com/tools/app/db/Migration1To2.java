/*
 * Upgrades the schema from version 1 to 2. It adds favoriteGroups to Translate and creates the
 * PhraseGroup and Translate7 tables. AppDatabase_Impl registers it through getAutoMigrations, and
 * its statements must match that class's validation, or the upgraded file is rejected.
 */
package com.tools.app.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration1To2 extends Migration {
    public Migration1To2() {
        // The versions 1 and 2 must match the version 2 given to the open helper's delegate.
        super(1,2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {

        //针对Translate表增加一列
        db.execSQL("ALTER TABLE `Translate` ADD COLUMN `favoriteGroups` TEXT NOT NULL DEFAULT ''");

        //新建表PhraseGroup
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhraseGroup` ("
                + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`category` TEXT NOT NULL, "
                + "`cid` TEXT NOT NULL, "
                + "`count` INTEGER NOT NULL, "
                + "`icon` TEXT, "
                + "`type` INTEGER NOT NULL)");

        //新建表Translate7
        db.execSQL("CREATE TABLE IF NOT EXISTS `Translate7` ("
                + "`id` INTEGER NOT NULL, "
                + "`type` INTEGER NOT NULL, "
                + "`man` INTEGER NOT NULL, "
                + "`fromLang` TEXT NOT NULL, "
                + "`toLang` TEXT NOT NULL, "
                + "`fromLangStr` TEXT NOT NULL, "
                + "`toLangStr` TEXT NOT NULL, "
                + "`parentId` INTEGER, "
                + "`source` TEXT NOT NULL, "
                + "`phraseTarget` TEXT NOT NULL, "
                + "`targetTTS` TEXT NOT NULL, "
                + "`createTime` INTEGER NOT NULL, "
                + "`oldText` TEXT NOT NULL, "
                + "`favoriteGroups` TEXT NOT NULL DEFAULT '', "
                + "PRIMARY KEY(`id`))");



    }



}
