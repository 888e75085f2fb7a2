/*
 * Concrete Room database for WifiDatabase, backed by a single table, table_wifi_server.
 * createOpenHelper hands Room a delegate that builds the table, its index and Room's master table
 * on a new file. On each open, the delegate checks that the table's columns and index match what
 * Server expects. It also forwards create, open and destructive-migration events to each
 * registered callback, such as DatabaseCallback. The DAO is created lazily once per database
 * object and then shared.
 */
package wang.tidy.wifi.linkbox.data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import wang.tidy.wifi.toolx.libs.ServerDao;
import wang.tidy.wifi.toolx.libs.ServerDao_Impl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class WifiDatabase_Impl extends WifiDatabase {
    /**
     * Volatile so the unlocked read in getDao sees a fully built DAO published by another thread.
     */
    public volatile ServerDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the identity hash passed after the delegate must match the one stored
        // in room_master_table, or Room treats the file as having a different schema.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column set and NOT NULL constraints must agree with onValidateSchema below,
                // or opening an existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_wifi_server` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostName` TEXT NOT NULL, `countryShort` TEXT NOT NULL, `city` TEXT NOT NULL, `ip` TEXT NOT NULL, `port` INTEGER NOT NULL, `type` INTEGER NOT NULL, `countryLong` TEXT NOT NULL, `region` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL)");
                // Composite index on countryShort then city, so queries filtering by country
                // alone, or by country and city, can use it.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_table_wifi_server_countryShort_city` ON `table_wifi_server` (`countryShort`, `city`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema hash in a single row with a fixed id, replacing any earlier
                // row, so later opens can compare against it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ff8eed57984054126df795e7746ef65')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive fallback: the table is dropped and each callback is told,
                // after which Room recreates the tables through createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `table_wifi_server`");
                if (WifiDatabase_Impl.this.mCallbacks != null) {
                    int _size = WifiDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WifiDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (WifiDatabase_Impl.this.mCallbacks != null) {
                    int _size = WifiDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WifiDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and invalidation tracker are set up before the registered
                // callbacks run, so a callback's queries go through a database Room already
                // tracks.
                WifiDatabase_Impl.this.mDatabase = _db;
                WifiDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (WifiDatabase_Impl.this.mCallbacks != null) {
                    int _size = WifiDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WifiDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 11 matches the column count. For each column the arguments are
                // name, SQL type, not-null, primary-key position (1 only for id), default value
                // and origin.
                Map<String, TableInfo.Column> _columnsTableWifiServer = new HashMap<>(11);
                _columnsTableWifiServer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTableWifiServer.put("hostName", new TableInfo.Column("hostName", "TEXT", true, 0, null, 1));
                _columnsTableWifiServer.put("countryShort", new TableInfo.Column("countryShort", "TEXT", true, 0, null, 1));
                _columnsTableWifiServer.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsTableWifiServer.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
                _columnsTableWifiServer.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, 1));
                _columnsTableWifiServer.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsTableWifiServer.put("countryLong", new TableInfo.Column("countryLong", "TEXT", true, 0, null, 1));
                _columnsTableWifiServer.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                _columnsTableWifiServer.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsTableWifiServer.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
                Set _foreignKeysTableWifiServer = new HashSet<>(0);
                Set<TableInfo.Index> _indicesTableWifiServer = new HashSet<>(1);
                _indicesTableWifiServer.add(new TableInfo.Index("index_table_wifi_server_countryShort_city", false, Arrays.asList("countryShort", "city"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoTableWifiServer = new TableInfo("table_wifi_server", _columnsTableWifiServer, _foreignKeysTableWifiServer, _indicesTableWifiServer);
                // Reads the table's actual schema from the file. Any difference from the expected
                // TableInfo yields an invalid result whose message lists both versions, and Room
                // then refuses to open the database.
                TableInfo _existingTableWifiServer = TableInfo.read(_db, "table_wifi_server");
                if (_infoTableWifiServer.equals(_existingTableWifiServer)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "table_wifi_server(wang.tidy.wifi.linkbox.data.model.Server).\n Expected:\n" + _infoTableWifiServer + "\n Found:\n" + _existingTableWifiServer);
            }
        }, "4ff8eed57984054126df795e7746ef65", "fabab5bf77e6d94829019fdc233b202f");
        // The open helper uses the configured file name and routes SQLite's open events into the
        // RoomOpenHelper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so that a failure leaves the rows in place.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `table_wifi_server`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending pages into the main
            // file. VACUUM then runs only when no outer transaction is open, since SQLite rejects
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> _shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only table_wifi_server is observed; there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_wifi_server");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Room uses this map to check that every converter the DAO needs has been supplied when
        // the database is built.
        _typeConvertersMap.put(ServerDao.class, ServerDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // An empty list, so schema changes are handled only through the destructive fallback set
        // up in buildDatabase.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public ServerDao getDao() {
        ServerDao _serverDao;
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // keeps two racing threads from each creating a ServerDao_Impl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new ServerDao_Impl(this);
            }
            _serverDao = this.dao;
        }
        return _serverDao;
    }
}
