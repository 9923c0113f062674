/*
 * Holds the Room schema migrations from version 1 up to 5. Each is a Migration object that runs
 * raw SQL to move the database exactly one version forward. When they are registered, Room chains
 * them, so a version-1 database that must reach 5 runs all four in order.
 */
package de.miritra.sks.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migrations {

    /**
     * Adds the two profile tables. desiredFront, desiredRear and altName are nullable, so rows can
     * exist without those values.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE airspy_profile (id TEXT NOT NULL, name TEXT NOT NULL, desiredFront REAL, desiredRear REAL, PRIMARY KEY(id))");
            database.execSQL("CREATE TABLE airspy_profile_alt_names (deviceName TEXT NOT NULL, altName TEXT, PRIMARY KEY(deviceName))");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite accepts a new NOT NULL column only with a default, and that default fills
            // every existing my_dealer row with 0.
            database.execSQL("ALTER TABLE my_dealer ADD COLUMN registered INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The four new columns are nullable with no default, so profiles stored before this
            // step read null for them.
            database.execSQL("ALTER TABLE airspy_profile ADD COLUMN airspyMacAddressFront TEXT ");
            database.execSQL("ALTER TABLE airspy_profile ADD COLUMN airspyMacAddressRear TEXT");
            database.execSQL("ALTER TABLE airspy_profile ADD COLUMN airspyNameFront TEXT");
            database.execSQL("ALTER TABLE airspy_profile ADD COLUMN airspyNameRear TEXT");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Seeds eight rows for categories 0 to 7. For some rows orderRank differs from
            // category: category 2 ranks 3, category 3 ranks 2 and category 6 ranks 4. Categories
            // 5 and 7 start inactive.
            database.execSQL("CREATE TABLE menu_item (category INTEGER PRIMARY KEY, active INTEGER NOT NULL, orderRank INTEGER NOT NULL)");
            database.execSQL("INSERT INTO menu_item (category, active, orderRank) VALUES(0, 1, 0)");
            database.execSQL("INSERT INTO menu_item (category, active, orderRank) VALUES(1, 1, 1)");
            database.execSQL("INSERT INTO menu_item (category, active, orderRank) VALUES(2, 1, 3)");
            database.execSQL("INSERT INTO menu_item (category, active, orderRank) VALUES(3, 1, 2)");
            database.execSQL("INSERT INTO menu_item (category, active, orderRank) VALUES(4, 1, 5)");
            database.execSQL("INSERT INTO menu_item (category, active, orderRank) VALUES(5, 0, 6)");
            database.execSQL("INSERT INTO menu_item (category, active, orderRank) VALUES(6, 1, 4)");
            database.execSQL("INSERT INTO menu_item (category, active, orderRank) VALUES(7, 0, 7)");
        }
    };
}
