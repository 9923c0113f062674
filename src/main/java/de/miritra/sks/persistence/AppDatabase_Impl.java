/*
 * Room database implementation that defines a fixed schema of sixteen SQLite tables and hands out
 * one data-access object per feature area. createOpenHelper builds the open helper. Its delegate
 * creates the tables on a fresh file, drops them on destructive migration, and checks each table's
 * live layout against the expected layout whenever the stored schema hash has to be verified. The
 * same sixteen table names appear in the create, drop, validate, invalidation-tracker and clear
 * steps, so a table added or renamed in one place must change in all of them. Each DAO accessor
 * builds its implementation once, on first call, and then keeps returning the cached instance.
 */
package de.miritra.sks.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.miritra.sks.airspyprofiles.AltNameDao;
import de.miritra.sks.airspyprofiles.AltNameDao_Impl;
import de.miritra.sks.airspyprofiles.AirspyProfileDaoImpl;
import de.miritra.sks.airspyprofiles.ProfileStore;
import de.miritra.sks.bikepassport.BikePassportDao;
import de.miritra.sks.bikepassport.BikePassportDao_Impl;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDao;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDaoImpl;
import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.chat.ChatMessageDaoImpl;
import de.miritra.sks.dealer.DealerDao;
import de.miritra.sks.dealer.DealerDaoImpl;
import de.miritra.sks.dealer.MyDealerDao;
import de.miritra.sks.dealer.MyDealerDaoImpl;
import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.maintenance.MaintenanceJobDaoImpl;
import de.miritra.sks.menu.MenuDao;
import de.miritra.sks.menu.RoomMenuDao;
import de.miritra.sks.pumpstation.PumpStationDao;
import de.miritra.sks.pumpstation.PumpStationDaoImpl;
import de.miritra.sks.trip.TripDao;
import de.miritra.sks.trip.TripDao_Impl;
import de.miritra.sks.trip.TripChangeDao;
import de.miritra.sks.trip.TripChangeRoomDao;
import de.miritra.sks.trip.TripCoordinatesDao;
import de.miritra.sks.trip.TripCoordinatesRoomDao;
import de.miritra.sks.trip.TripDao2;
import de.miritra.sks.trip.TripDaoImpl;
import de.miritra.sks.tubedispenser.TubeDispenserDao;
import de.miritra.sks.tubedispenser.TubeDispenserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that the AppDatabase type resolves to, holding fifteen lazily created
 * DAO instances that all share this database object. Every DAO implementation receives `this`, so
 * they run their queries through the open helper and invalidation tracker set up by the two
 * factory methods below.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for the maintenance DAO. All fifteen cache fields are volatile because the accessors
   * read them without a lock first. Without volatile, another thread could see a non-null
   * reference before the constructor's writes are visible to it.
   */
  private volatile MaintenanceJobDao maintenanceJobDao;

  /**
   * Holds the RoomMenuDao returned by menuItemDao(), typed as MenuDao.
   */
  private volatile MenuDao menuItemDao;

  /**
   * Holds the DealerDaoImpl returned by dealerDao().
   */
  private volatile DealerDao dealerDao;

  /**
   * Holds the PumpStationDaoImpl returned by pumpStationDao().
   */
  private volatile PumpStationDao pumpStationDao;

  /**
   * Despite its name, this field holds a TripChangeDao, filled with TripChangeRoomDao by
   * tripDao().
   */
  private volatile TripChangeDao tripDao;

  /**
   * Holds the TripCoordinatesRoomDao returned by tripPointDao().
   */
  private volatile TripCoordinatesDao tripCoordinatesDao;

  /**
   * Typed TripDao2 and filled with TripDaoImpl by tripSegmentDao().
   */
  private volatile TripDao2 tripSectionDao;

  /**
   * Typed TripDao and filled with TripDao_Impl by tripStatsDao(). Keep this distinct from
   * tripSectionDao, which holds a different implementation class.
   */
  private volatile TripDao tripRecordDao;

  /**
   * Holds the TubeDispenserDaoImpl returned by tubeDispenserDao().
   */
  private volatile TubeDispenserDao tubeDispenserDao;

  /**
   * Typed AltNameDao and filled with AltNameDao_Impl by airspyProfileDao().
   */
  private volatile AltNameDao airspyProfileDao;

  /**
   * Typed ProfileStore and filled with AirspyProfileDaoImpl by airspyAltNameDao(). The field name
   * and the stored type differ, so check the accessor before reusing it.
   */
  private volatile ProfileStore airspyProfileAltNameDao;

  /**
   * Holds the BikePassportDao_Impl returned by bikePassportDao().
   */
  private volatile BikePassportDao bikePassportDao;

  /**
   * Holds the BikePassportFieldDaoImpl returned by bikePassportEditDao().
   */
  private volatile BikePassportFieldDao bikePassportFieldDao;

  /**
   * Holds the ChatMessageDaoImpl returned by chatMessageDao().
   */
  private volatile ChatMessageDao chatMessageDao;

  /**
   * Holds the MyDealerDaoImpl returned by myDealerDao().
   */
  private volatile MyDealerDao myDealerDao;

  /**
   * Called by Room while the database is being built, to get the helper that opens the SQLite
   * file. The returned helper wraps a RoomOpenHelper, which decides on each open whether to
   * create, migrate or validate the schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the delegate is the schema version compared with the file's stored version
    // to choose between create and migrate. The first hash string after the delegate must equal
    // the one written into room_master_table in createAllTables. On open, RoomOpenHelper compares
    // the stored hash with this one to decide whether the schema is already known to match.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs only when the file has no tables yet, inside the helper's create step. Each column
      // list here must agree exactly with the matching TableInfo in onValidateSchema, or the next
      // validation fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id text primary key is NOT NULL, so inserting a passport without an id fails instead
        // of receiving a generated key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bike_passport` (`id` TEXT NOT NULL, `properties` TEXT, `picture` TEXT, `invoice` TEXT, `verified` INTEGER NOT NULL, `myDealerId` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ever-increasing positions. A deleted row's number is
        // not reused, so after deleting position 3 of 1..3, the next insert gets 4.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bike_passport_field` (`position` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `name` TEXT NOT NULL, `stringType` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER, `maxDecimalDigits` INTEGER)");
        // Every column except content is NOT NULL, so a message row must carry its time, type,
        // unread flag, position and dealer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, `content` TEXT, `time` INTEGER NOT NULL, `stringType` TEXT NOT NULL, `unread` INTEGER NOT NULL, `position` INTEGER NOT NULL, `myDealerId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Latitude and longitude are NOT NULL here, while my_dealer below allows null coordinates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dealer` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `street` TEXT, `postalCode` TEXT, `city` TEXT, `country` TEXT, `phone` TEXT, `email` TEXT, `homepage` TEXT, `hours` TEXT, PRIMARY KEY(`id`))");
        // All six columns are required. The dealer is stored both by id and by name on the job row
        // itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `maintenance_job` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `bikePassportId` TEXT NOT NULL, `service` TEXT NOT NULL, `dealerLocationId` TEXT NOT NULL, `dealerName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same address columns as dealer, plus a required registered flag and nullable
        // coordinates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_dealer` (`latitude` REAL, `longitude` REAL, `registered` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `street` TEXT, `postalCode` TEXT, `city` TEXT, `country` TEXT, `phone` TEXT, `email` TEXT, `homepage` TEXT, `hours` TEXT, PRIMARY KEY(`id`))");
        // Pump rows need coordinates, but every address part and accessibility may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `public_bike_pump` (`id` TEXT NOT NULL, `street` TEXT, `postalCode` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accessibility` TEXT, PRIMARY KEY(`id`))");
        // Only id and start are required. Distance, duration and the other figures stay null until
        // they are filled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip` (`id` TEXT NOT NULL, `start` INTEGER NOT NULL, `name` TEXT, `distance` INTEGER, `duration` INTEGER, `ascent` REAL, `descent` REAL, `averageSpeed` REAL, `uploadState` TEXT, PRIMARY KEY(`id`))");
        // Each change row keys on id alone, so recording a second change with the same id under
        // plain insert conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_change` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `uploadState` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Points are keyed by their own id, not by tripId plus timestamp, so two points of one
        // trip may share a timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_coordinates` (`id` TEXT NOT NULL, `tripId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is the timestamp alone. Two reports with the same timestamp cannot
        // coexist, even for different trips.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_report` (`timestamp` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `distance` REAL NOT NULL, `ascent` REAL NOT NULL, `descent` REAL NOT NULL, `speed_measurements_sum` REAL NOT NULL, `speed_measurements_count` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // Sections are keyed by start time only. end is nullable, so a section without an end can
        // be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_section` (`start` INTEGER NOT NULL, `end` INTEGER, `tripId` TEXT NOT NULL, PRIMARY KEY(`start`))");
        // The table name is camel case, unlike the snake_case names of the others; every statement
        // below uses this exact spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tubeDispensers` (`id` TEXT NOT NULL, `street` TEXT, `postalCode` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `ownerName` TEXT NOT NULL, `ownerPhone` TEXT, `ownerHomepage` TEXT, PRIMARY KEY(`id`))");
        // Only id and name are required. Both target values and both device addresses and names
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airspy_profile` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `desiredFront` REAL, `desiredRear` REAL, `airspyMacAddressFront` TEXT, `airspyMacAddressRear` TEXT, `airspyNameFront` TEXT, `airspyNameRear` TEXT, PRIMARY KEY(`id`))");
        // One row per device name, with an optional alternative name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airspy_profile_alt_names` (`deviceName` TEXT NOT NULL, `altName` TEXT, PRIMARY KEY(`deviceName`))");
        // category is the only key column and is declared INTEGER. In SQLite that makes it an
        // alias of the rowid, so inserting null gets an automatically assigned value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_item` (`category` INTEGER, `active` INTEGER NOT NULL, `orderRank` INTEGER NOT NULL, PRIMARY KEY(`category`))");
        // Bookkeeping table that RoomOpenHelper reads on later opens to find the schema hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so creating again overwrites the hash instead of
        // adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad3d529a0ac624bee8ef443f76e02989')");
      }

      // Called when a destructive migration is allowed and no migration path exists. All user data
      // in these sixteen tables is lost, and the create step then runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter, because the schema below declares no foreign keys
        // between tables.
        _db.execSQL("DROP TABLE IF EXISTS `bike_passport`");
        _db.execSQL("DROP TABLE IF EXISTS `bike_passport_field`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_message`");
        _db.execSQL("DROP TABLE IF EXISTS `dealer`");
        _db.execSQL("DROP TABLE IF EXISTS `maintenance_job`");
        _db.execSQL("DROP TABLE IF EXISTS `my_dealer`");
        _db.execSQL("DROP TABLE IF EXISTS `public_bike_pump`");
        _db.execSQL("DROP TABLE IF EXISTS `trip`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_change`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_coordinates`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_report`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_section`");
        _db.execSQL("DROP TABLE IF EXISTS `tubeDispensers`");
        _db.execSQL("DROP TABLE IF EXISTS `airspy_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `airspy_profile_alt_names`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_item`");
        // mCallbacks is null when the builder received no callbacks. Each registered callback is
        // told about the wipe after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only forwards to registered callbacks,
      // so they see the empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Must be assigned before the tracker is initialised, because the tracker and the DAOs
        // work through the stored database reference.
        mDatabase = _db;
        // Installs the tracking that lets observers be notified when rows in the tracked tables
        // change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to run after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before migrations. It removes any FTS sync triggers so migrations can alter tables
      // freely. The shadow-table map below is empty, so this schema declares no FTS tables of its
      // own.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // means not a key column), default value and how the column was defined. For example, id
        // here is TEXT, not null and the first key column, which matches "id TEXT NOT NULL" with
        // PRIMARY KEY(id) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBikePassport = new HashMap<String, TableInfo.Column>(6);
        _columnsBikePassport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBikePassport.put("properties", new TableInfo.Column("properties", "TEXT", false, 0, null, 1));
        _columnsBikePassport.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsBikePassport.put("invoice", new TableInfo.Column("invoice", "TEXT", false, 0, null, 1));
        _columnsBikePassport.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, 1));
        _columnsBikePassport.put("myDealerId", new TableInfo.Column("myDealerId", "TEXT", false, 0, null, 1));
        // Empty sets mean the live table must also have no foreign keys or indices. An index added
        // by hand to the file would make this table fail the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBikePassport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBikePassport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBikePassport = new TableInfo("bike_passport", _columnsBikePassport, _foreignKeysBikePassport, _indicesBikePassport);
        // Reads the actual columns, keys and indices of the named table from the open database.
        final TableInfo _existingBikePassport = TableInfo.read(_db, "bike_passport");
        // The checks stop at the first mismatch, so the message names only that table and its
        // entity class, and the tables after it go unchecked on that open.
        if (! _infoBikePassport.equals(_existingBikePassport)) {
          return new RoomOpenHelper.ValidationResult(false, "bike_passport(de.miritra.sks.bikepassport.BikePassport).\n"
                  + " Expected:\n" + _infoBikePassport + "\n"
                  + " Found:\n" + _existingBikePassport);
        }
        // position is both INTEGER and the first key column, matching the AUTOINCREMENT key
        // declared for this table.
        final HashMap<String, TableInfo.Column> _columnsBikePassportField = new HashMap<String, TableInfo.Column>(7);
        _columnsBikePassportField.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, 1));
        _columnsBikePassportField.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsBikePassportField.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBikePassportField.put("stringType", new TableInfo.Column("stringType", "TEXT", true, 0, null, 1));
        _columnsBikePassportField.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
        _columnsBikePassportField.put("maxLength", new TableInfo.Column("maxLength", "INTEGER", false, 0, null, 1));
        _columnsBikePassportField.put("maxDecimalDigits", new TableInfo.Column("maxDecimalDigits", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBikePassportField = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBikePassportField = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBikePassportField = new TableInfo("bike_passport_field", _columnsBikePassportField, _foreignKeysBikePassportField, _indicesBikePassportField);
        final TableInfo _existingBikePassportField = TableInfo.read(_db, "bike_passport_field");
        if (! _infoBikePassportField.equals(_existingBikePassportField)) {
          return new RoomOpenHelper.ValidationResult(false, "bike_passport_field(de.miritra.sks.bikepassportcreateedit.BikePassportField).\n"
                  + " Expected:\n" + _infoBikePassportField + "\n"
                  + " Found:\n" + _existingBikePassportField);
        }
        // myDealerId is required here, while the same column name in bike_passport is nullable.
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsChatMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("stringType", new TableInfo.Column("stringType", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("myDealerId", new TableInfo.Column("myDealerId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(_db, "chat_message");
        if (! _infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message(de.miritra.sks.chat.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        // Map entries are keyed by column name, so putting latitude and longitude first does not
        // affect the comparison with the live table.
        final HashMap<String, TableInfo.Column> _columnsDealer = new HashMap<String, TableInfo.Column>(12);
        _columnsDealer.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsDealer.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsDealer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDealer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDealer.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsDealer.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsDealer.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsDealer.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsDealer.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsDealer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsDealer.put("homepage", new TableInfo.Column("homepage", "TEXT", false, 0, null, 1));
        _columnsDealer.put("hours", new TableInfo.Column("hours", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDealer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDealer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDealer = new TableInfo("dealer", _columnsDealer, _foreignKeysDealer, _indicesDealer);
        final TableInfo _existingDealer = TableInfo.read(_db, "dealer");
        if (! _infoDealer.equals(_existingDealer)) {
          return new RoomOpenHelper.ValidationResult(false, "dealer(de.miritra.sks.dealer.Dealer).\n"
                  + " Expected:\n" + _infoDealer + "\n"
                  + " Found:\n" + _existingDealer);
        }
        // Six required columns, with id as the only key.
        final HashMap<String, TableInfo.Column> _columnsMaintenanceJob = new HashMap<String, TableInfo.Column>(6);
        _columnsMaintenanceJob.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMaintenanceJob.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsMaintenanceJob.put("bikePassportId", new TableInfo.Column("bikePassportId", "TEXT", true, 0, null, 1));
        _columnsMaintenanceJob.put("service", new TableInfo.Column("service", "TEXT", true, 0, null, 1));
        _columnsMaintenanceJob.put("dealerLocationId", new TableInfo.Column("dealerLocationId", "TEXT", true, 0, null, 1));
        _columnsMaintenanceJob.put("dealerName", new TableInfo.Column("dealerName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintenanceJob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintenanceJob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaintenanceJob = new TableInfo("maintenance_job", _columnsMaintenanceJob, _foreignKeysMaintenanceJob, _indicesMaintenanceJob);
        final TableInfo _existingMaintenanceJob = TableInfo.read(_db, "maintenance_job");
        if (! _infoMaintenanceJob.equals(_existingMaintenanceJob)) {
          return new RoomOpenHelper.ValidationResult(false, "maintenance_job(de.miritra.sks.maintenance.MaintenanceJob).\n"
                  + " Expected:\n" + _infoMaintenanceJob + "\n"
                  + " Found:\n" + _existingMaintenanceJob);
        }
        // Coordinates are marked nullable here, unlike dealer, to match the my_dealer CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsMyDealer = new HashMap<String, TableInfo.Column>(13);
        _columnsMyDealer.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsMyDealer.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsMyDealer.put("registered", new TableInfo.Column("registered", "INTEGER", true, 0, null, 1));
        _columnsMyDealer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMyDealer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMyDealer.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsMyDealer.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsMyDealer.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsMyDealer.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsMyDealer.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsMyDealer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsMyDealer.put("homepage", new TableInfo.Column("homepage", "TEXT", false, 0, null, 1));
        _columnsMyDealer.put("hours", new TableInfo.Column("hours", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyDealer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyDealer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyDealer = new TableInfo("my_dealer", _columnsMyDealer, _foreignKeysMyDealer, _indicesMyDealer);
        final TableInfo _existingMyDealer = TableInfo.read(_db, "my_dealer");
        if (! _infoMyDealer.equals(_existingMyDealer)) {
          return new RoomOpenHelper.ValidationResult(false, "my_dealer(de.miritra.sks.dealer.MyDealer).\n"
                  + " Expected:\n" + _infoMyDealer + "\n"
                  + " Found:\n" + _existingMyDealer);
        }
        // Matches public_bike_pump, whose only required non-key columns are the two coordinates.
        final HashMap<String, TableInfo.Column> _columnsPublicBikePump = new HashMap<String, TableInfo.Column>(8);
        _columnsPublicBikePump.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPublicBikePump.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsPublicBikePump.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsPublicBikePump.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsPublicBikePump.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsPublicBikePump.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPublicBikePump.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPublicBikePump.put("accessibility", new TableInfo.Column("accessibility", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublicBikePump = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPublicBikePump = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPublicBikePump = new TableInfo("public_bike_pump", _columnsPublicBikePump, _foreignKeysPublicBikePump, _indicesPublicBikePump);
        final TableInfo _existingPublicBikePump = TableInfo.read(_db, "public_bike_pump");
        if (! _infoPublicBikePump.equals(_existingPublicBikePump)) {
          return new RoomOpenHelper.ValidationResult(false, "public_bike_pump(de.miritra.sks.pumpstation.PublicBikePump).\n"
                  + " Expected:\n" + _infoPublicBikePump + "\n"
                  + " Found:\n" + _existingPublicBikePump);
        }
        // distance and duration are INTEGER, while ascent, descent and averageSpeed are REAL. A
        // type change in one of them needs a matching change in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(9);
        _columnsTrip.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTrip.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        _columnsTrip.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTrip.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, 1));
        _columnsTrip.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsTrip.put("ascent", new TableInfo.Column("ascent", "REAL", false, 0, null, 1));
        _columnsTrip.put("descent", new TableInfo.Column("descent", "REAL", false, 0, null, 1));
        _columnsTrip.put("averageSpeed", new TableInfo.Column("averageSpeed", "REAL", false, 0, null, 1));
        _columnsTrip.put("uploadState", new TableInfo.Column("uploadState", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrip = new TableInfo("trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
        final TableInfo _existingTrip = TableInfo.read(_db, "trip");
        if (! _infoTrip.equals(_existingTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "trip(de.miritra.sks.trip.Trip).\n"
                  + " Expected:\n" + _infoTrip + "\n"
                  + " Found:\n" + _existingTrip);
        }
        // All three columns are required, matching trip_change.
        final HashMap<String, TableInfo.Column> _columnsTripChange = new HashMap<String, TableInfo.Column>(3);
        _columnsTripChange.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTripChange.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsTripChange.put("uploadState", new TableInfo.Column("uploadState", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripChange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripChange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripChange = new TableInfo("trip_change", _columnsTripChange, _foreignKeysTripChange, _indicesTripChange);
        final TableInfo _existingTripChange = TableInfo.read(_db, "trip_change");
        if (! _infoTripChange.equals(_existingTripChange)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_change(de.miritra.sks.trip.TripChange).\n"
                  + " Expected:\n" + _infoTripChange + "\n"
                  + " Found:\n" + _existingTripChange);
        }
        // tripId is a plain text column. There is no foreign key to trip, so the check accepts
        // coordinates for trips that do not exist.
        final HashMap<String, TableInfo.Column> _columnsTripCoordinates = new HashMap<String, TableInfo.Column>(5);
        _columnsTripCoordinates.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTripCoordinates.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, 1));
        _columnsTripCoordinates.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsTripCoordinates.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTripCoordinates.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripCoordinates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripCoordinates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripCoordinates = new TableInfo("trip_coordinates", _columnsTripCoordinates, _foreignKeysTripCoordinates, _indicesTripCoordinates);
        final TableInfo _existingTripCoordinates = TableInfo.read(_db, "trip_coordinates");
        if (! _infoTripCoordinates.equals(_existingTripCoordinates)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_coordinates(de.miritra.sks.trip.TripCoordinates).\n"
                  + " Expected:\n" + _infoTripCoordinates + "\n"
                  + " Found:\n" + _existingTripCoordinates);
        }
        // The sum and count columns are stored separately, so an average speed can be derived as
        // sum divided by count. For example, a sum of 60.0 over 4 measurements gives 15.0, and a
        // count of 0 leaves the division to the caller.
        final HashMap<String, TableInfo.Column> _columnsTripReport = new HashMap<String, TableInfo.Column>(7);
        _columnsTripReport.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
        _columnsTripReport.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, 1));
        _columnsTripReport.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsTripReport.put("ascent", new TableInfo.Column("ascent", "REAL", true, 0, null, 1));
        _columnsTripReport.put("descent", new TableInfo.Column("descent", "REAL", true, 0, null, 1));
        _columnsTripReport.put("speed_measurements_sum", new TableInfo.Column("speed_measurements_sum", "REAL", true, 0, null, 1));
        _columnsTripReport.put("speed_measurements_count", new TableInfo.Column("speed_measurements_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripReport = new TableInfo("trip_report", _columnsTripReport, _foreignKeysTripReport, _indicesTripReport);
        final TableInfo _existingTripReport = TableInfo.read(_db, "trip_report");
        if (! _infoTripReport.equals(_existingTripReport)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_report(de.miritra.sks.trip.TripReport).\n"
                  + " Expected:\n" + _infoTripReport + "\n"
                  + " Found:\n" + _existingTripReport);
        }
        // start is the key column and end is the only nullable one, matching trip_section.
        final HashMap<String, TableInfo.Column> _columnsTripSection = new HashMap<String, TableInfo.Column>(3);
        _columnsTripSection.put("start", new TableInfo.Column("start", "INTEGER", true, 1, null, 1));
        _columnsTripSection.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, 1));
        _columnsTripSection.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripSection = new TableInfo("trip_section", _columnsTripSection, _foreignKeysTripSection, _indicesTripSection);
        final TableInfo _existingTripSection = TableInfo.read(_db, "trip_section");
        if (! _infoTripSection.equals(_existingTripSection)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_section(de.miritra.sks.trip.TripSection).\n"
                  + " Expected:\n" + _infoTripSection + "\n"
                  + " Found:\n" + _existingTripSection);
        }
        // The name must stay tubeDispensers, exactly as in the CREATE, DROP and DELETE statements.
        final HashMap<String, TableInfo.Column> _columnsTubeDispensers = new HashMap<String, TableInfo.Column>(10);
        _columnsTubeDispensers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTubeDispensers.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsTubeDispensers.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsTubeDispensers.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsTubeDispensers.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsTubeDispensers.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTubeDispensers.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsTubeDispensers.put("ownerName", new TableInfo.Column("ownerName", "TEXT", true, 0, null, 1));
        _columnsTubeDispensers.put("ownerPhone", new TableInfo.Column("ownerPhone", "TEXT", false, 0, null, 1));
        _columnsTubeDispensers.put("ownerHomepage", new TableInfo.Column("ownerHomepage", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTubeDispensers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTubeDispensers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTubeDispensers = new TableInfo("tubeDispensers", _columnsTubeDispensers, _foreignKeysTubeDispensers, _indicesTubeDispensers);
        final TableInfo _existingTubeDispensers = TableInfo.read(_db, "tubeDispensers");
        if (! _infoTubeDispensers.equals(_existingTubeDispensers)) {
          return new RoomOpenHelper.ValidationResult(false, "tubeDispensers(de.miritra.sks.tubedispenser.TubeDispenser).\n"
                  + " Expected:\n" + _infoTubeDispensers + "\n"
                  + " Found:\n" + _existingTubeDispensers);
        }
        // Every column except id and name is nullable, matching airspy_profile.
        final HashMap<String, TableInfo.Column> _columnsAirspyProfile = new HashMap<String, TableInfo.Column>(8);
        _columnsAirspyProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAirspyProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAirspyProfile.put("desiredFront", new TableInfo.Column("desiredFront", "REAL", false, 0, null, 1));
        _columnsAirspyProfile.put("desiredRear", new TableInfo.Column("desiredRear", "REAL", false, 0, null, 1));
        _columnsAirspyProfile.put("airspyMacAddressFront", new TableInfo.Column("airspyMacAddressFront", "TEXT", false, 0, null, 1));
        _columnsAirspyProfile.put("airspyMacAddressRear", new TableInfo.Column("airspyMacAddressRear", "TEXT", false, 0, null, 1));
        _columnsAirspyProfile.put("airspyNameFront", new TableInfo.Column("airspyNameFront", "TEXT", false, 0, null, 1));
        _columnsAirspyProfile.put("airspyNameRear", new TableInfo.Column("airspyNameRear", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirspyProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirspyProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirspyProfile = new TableInfo("airspy_profile", _columnsAirspyProfile, _foreignKeysAirspyProfile, _indicesAirspyProfile);
        final TableInfo _existingAirspyProfile = TableInfo.read(_db, "airspy_profile");
        if (! _infoAirspyProfile.equals(_existingAirspyProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "airspy_profile(de.miritra.sks.airspyprofiles.AirspyProfile).\n"
                  + " Expected:\n" + _infoAirspyProfile + "\n"
                  + " Found:\n" + _existingAirspyProfile);
        }
        // Two columns, keyed by deviceName.
        final HashMap<String, TableInfo.Column> _columnsAirspyProfileAltNames = new HashMap<String, TableInfo.Column>(2);
        _columnsAirspyProfileAltNames.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, 1));
        _columnsAirspyProfileAltNames.put("altName", new TableInfo.Column("altName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirspyProfileAltNames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirspyProfileAltNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirspyProfileAltNames = new TableInfo("airspy_profile_alt_names", _columnsAirspyProfileAltNames, _foreignKeysAirspyProfileAltNames, _indicesAirspyProfileAltNames);
        final TableInfo _existingAirspyProfileAltNames = TableInfo.read(_db, "airspy_profile_alt_names");
        if (! _infoAirspyProfileAltNames.equals(_existingAirspyProfileAltNames)) {
          return new RoomOpenHelper.ValidationResult(false, "airspy_profile_alt_names(de.miritra.sks.airspyprofiles.AirspyProfileAltName).\n"
                  + " Expected:\n" + _infoAirspyProfileAltNames + "\n"
                  + " Found:\n" + _existingAirspyProfileAltNames);
        }
        // category is the key column yet is marked not-null false, which matches the CREATE
        // statement that omits NOT NULL for it.
        final HashMap<String, TableInfo.Column> _columnsMenuItem = new HashMap<String, TableInfo.Column>(3);
        _columnsMenuItem.put("category", new TableInfo.Column("category", "INTEGER", false, 1, null, 1));
        _columnsMenuItem.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsMenuItem.put("orderRank", new TableInfo.Column("orderRank", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuItem = new TableInfo("menu_item", _columnsMenuItem, _foreignKeysMenuItem, _indicesMenuItem);
        final TableInfo _existingMenuItem = TableInfo.read(_db, "menu_item");
        if (! _infoMenuItem.equals(_existingMenuItem)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_item(de.miritra.sks.menu.MenuTileItem).\n"
                  + " Expected:\n" + _infoMenuItem + "\n"
                  + " Found:\n" + _existingMenuItem);
        }
        // Reached only when all sixteen tables matched, so opening can continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ad3d529a0ac624bee8ef443f76e02989", "8413f10f397e0dd6dd702f419dcc785a");
    // The context, database name and the RoomOpenHelper callback are passed to the platform
    // helper. A null name from the configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so another SQLite implementation can be
    // plugged in without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that reports which of the listed tables changed after a write. Observed
   * queries on a table missing from this list would not be refreshed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to map back to base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those in createAllTables exactly, including the camel-case
    // tubeDispensers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bike_passport","bike_passport_field","chat_message","dealer","maintenance_job","my_dealer","public_bike_pump","trip","trip_change","trip_coordinates","trip_report","trip_section","tubeDispensers","airspy_profile","airspy_profile_alt_names","menu_item");
  }

  /**
   * Empties every table while keeping the schema, the stored hash and the version.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All sixteen deletes run in one transaction, so a failure partway leaves every table
      // unchanged.
      super.beginTransaction();
      // A DELETE does not reset SQLite's AUTOINCREMENT counter. After clearing, new
      // bike_passport_field rows continue numbering after the largest position used before.
      _db.execSQL("DELETE FROM `bike_passport`");
      _db.execSQL("DELETE FROM `bike_passport_field`");
      _db.execSQL("DELETE FROM `chat_message`");
      _db.execSQL("DELETE FROM `dealer`");
      _db.execSQL("DELETE FROM `maintenance_job`");
      _db.execSQL("DELETE FROM `my_dealer`");
      _db.execSQL("DELETE FROM `public_bike_pump`");
      _db.execSQL("DELETE FROM `trip`");
      _db.execSQL("DELETE FROM `trip_change`");
      _db.execSQL("DELETE FROM `trip_coordinates`");
      _db.execSQL("DELETE FROM `trip_report`");
      _db.execSQL("DELETE FROM `trip_section`");
      _db.execSQL("DELETE FROM `tubeDispensers`");
      _db.execSQL("DELETE FROM `airspy_profile`");
      _db.execSQL("DELETE FROM `airspy_profile_alt_names`");
      _db.execSQL("DELETE FROM `menu_item`");
      // Without this mark, endTransaction in the finally block would roll all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction, committing only if setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before the file is
      // compacted. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If a caller still holds an outer transaction, so
      // that the one ended above was nested, compaction is skipped and the rows are only deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * All fifteen accessors use the same double-checked pattern. The unlocked read serves the common
   * case after the first call. The second check inside the lock stops two threads that both saw
   * null from building two instances, so each database object has at most one of each DAO.
   */
  @Override
  public MaintenanceJobDao maintenanceDao() {
    if (maintenanceJobDao != null) {
      return maintenanceJobDao;
    } else {
      synchronized(this) {
        if(maintenanceJobDao == null) {
          // The DAO keeps a reference to this database and uses its helper and invalidation
          // tracker.
          maintenanceJobDao = new MaintenanceJobDaoImpl(this);
        }
        return maintenanceJobDao;
      }
    }
  }

  /**
   * Returns the single RoomMenuDao for this database, building it on the first call.
   */
  @Override
  public MenuDao menuItemDao() {
    if (menuItemDao != null) {
      return menuItemDao;
    } else {
      synchronized(this) {
        if(menuItemDao == null) {
          menuItemDao = new RoomMenuDao(this);
        }
        return menuItemDao;
      }
    }
  }

  /**
   * Returns the single DealerDaoImpl, building it on the first call.
   */
  @Override
  public DealerDao dealerDao() {
    if (dealerDao != null) {
      return dealerDao;
    } else {
      synchronized(this) {
        if(dealerDao == null) {
          dealerDao = new DealerDaoImpl(this);
        }
        return dealerDao;
      }
    }
  }

  /**
   * Returns the single PumpStationDaoImpl, building it on the first call.
   */
  @Override
  public PumpStationDao pumpStationDao() {
    if (pumpStationDao != null) {
      return pumpStationDao;
    } else {
      synchronized(this) {
        if(pumpStationDao == null) {
          pumpStationDao = new PumpStationDaoImpl(this);
        }
        return pumpStationDao;
      }
    }
  }

  /**
   * Despite the name, this returns a TripChangeDao backed by TripChangeRoomDao.
   */
  @Override
  public TripChangeDao tripDao() {
    if (tripDao != null) {
      return tripDao;
    } else {
      synchronized(this) {
        if(tripDao == null) {
          tripDao = new TripChangeRoomDao(this);
        }
        return tripDao;
      }
    }
  }

  /**
   * Returns the single TripCoordinatesRoomDao, stored in tripCoordinatesDao.
   */
  @Override
  public TripCoordinatesDao tripPointDao() {
    if (tripCoordinatesDao != null) {
      return tripCoordinatesDao;
    } else {
      synchronized(this) {
        if(tripCoordinatesDao == null) {
          tripCoordinatesDao = new TripCoordinatesRoomDao(this);
        }
        return tripCoordinatesDao;
      }
    }
  }

  /**
   * Returns a TripDao2 implemented by TripDaoImpl and cached in tripSectionDao.
   */
  @Override
  public TripDao2 tripSegmentDao() {
    if (tripSectionDao != null) {
      return tripSectionDao;
    } else {
      synchronized(this) {
        if(tripSectionDao == null) {
          tripSectionDao = new TripDaoImpl(this);
        }
        return tripSectionDao;
      }
    }
  }

  /**
   * Returns a TripDao implemented by TripDao_Impl and cached in tripRecordDao.
   */
  @Override
  public TripDao tripStatsDao() {
    if (tripRecordDao != null) {
      return tripRecordDao;
    } else {
      synchronized(this) {
        if(tripRecordDao == null) {
          tripRecordDao = new TripDao_Impl(this);
        }
        return tripRecordDao;
      }
    }
  }

  /**
   * Returns the single TubeDispenserDaoImpl, building it on the first call.
   */
  @Override
  public TubeDispenserDao tubeDispenserDao() {
    if (tubeDispenserDao != null) {
      return tubeDispenserDao;
    } else {
      synchronized(this) {
        if(tubeDispenserDao == null) {
          tubeDispenserDao = new TubeDispenserDaoImpl(this);
        }
        return tubeDispenserDao;
      }
    }
  }

  /**
   * Returns an AltNameDao implemented by AltNameDao_Impl and cached in airspyProfileDao.
   */
  @Override
  public AltNameDao airspyProfileDao() {
    if (airspyProfileDao != null) {
      return airspyProfileDao;
    } else {
      synchronized(this) {
        if(airspyProfileDao == null) {
          airspyProfileDao = new AltNameDao_Impl(this);
        }
        return airspyProfileDao;
      }
    }
  }

  /**
   * Returns a ProfileStore implemented by AirspyProfileDaoImpl and cached in
   * airspyProfileAltNameDao.
   */
  @Override
  public ProfileStore airspyAltNameDao() {
    if (airspyProfileAltNameDao != null) {
      return airspyProfileAltNameDao;
    } else {
      synchronized(this) {
        if(airspyProfileAltNameDao == null) {
          airspyProfileAltNameDao = new AirspyProfileDaoImpl(this);
        }
        return airspyProfileAltNameDao;
      }
    }
  }

  /**
   * Returns the single BikePassportDao_Impl, building it on the first call.
   */
  @Override
  public BikePassportDao bikePassportDao() {
    if (bikePassportDao != null) {
      return bikePassportDao;
    } else {
      synchronized(this) {
        if(bikePassportDao == null) {
          bikePassportDao = new BikePassportDao_Impl(this);
        }
        return bikePassportDao;
      }
    }
  }

  /**
   * Returns a BikePassportFieldDao implemented by BikePassportFieldDaoImpl and cached in
   * bikePassportFieldDao.
   */
  @Override
  public BikePassportFieldDao bikePassportEditDao() {
    if (bikePassportFieldDao != null) {
      return bikePassportFieldDao;
    } else {
      synchronized(this) {
        if(bikePassportFieldDao == null) {
          bikePassportFieldDao = new BikePassportFieldDaoImpl(this);
        }
        return bikePassportFieldDao;
      }
    }
  }

  /**
   * Returns the single ChatMessageDaoImpl, building it on the first call.
   */
  @Override
  public ChatMessageDao chatMessageDao() {
    if (chatMessageDao != null) {
      return chatMessageDao;
    } else {
      synchronized(this) {
        if(chatMessageDao == null) {
          chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return chatMessageDao;
      }
    }
  }

  /**
   * Returns the single MyDealerDaoImpl, building it on the first call. It is the last of the
   * fifteen cached accessors.
   */
  @Override
  public MyDealerDao myDealerDao() {
    if (myDealerDao != null) {
      return myDealerDao;
    } else {
      synchronized(this) {
        if(myDealerDao == null) {
          myDealerDao = new MyDealerDaoImpl(this);
        }
        return myDealerDao;
      }
    }
  }
}
