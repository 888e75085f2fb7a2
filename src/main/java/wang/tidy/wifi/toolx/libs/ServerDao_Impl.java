/*
 * Runs the server table's queries directly. insert binds each Server's eleven fields to a prepared
 * INSERT inside one transaction, count reads the single COUNT(*) value, and getAll maps every row
 * back into a Server by column name. Each query acquires and releases its own pooled statement,
 * and each method first asserts it is not inside a suspending transaction.
 */
package wang.tidy.wifi.toolx.libs;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wang.tidy.wifi.linkbox.data.model.Server;

/**
 * Room implementation of ServerDao over table_wifi_server. The id column is AUTOINCREMENT, so an
 * inserted server with id 0 gets the next free id.
 */
public final class ServerDao_Impl implements ServerDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Server> __insertionAdapterOfServer;

    public ServerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfServer = new EntityInsertionAdapter<Server>(__db) {
            @Override
            protected String createQuery() {
                // Any nonzero id is stored as given. OR ABORT makes a duplicate id throw, which
                // skips setTransactionSuccessful in insert and rolls back every server from that
                // call.
                return "INSERT OR ABORT INTO `table_wifi_server` (`id`,`hostName`,`countryShort`,`city`,`ip`,`port`,`type`,`countryLong`,`region`,`lat`,`lon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Server entity) {
                // Indexes 1 to 11 follow the column list in createQuery; reordering one side
                // without the other swaps values between columns.
                statement.bindLong(1, entity.getId());
                // Text fields are bound with bindString, which rejects null, so every text field
                // must be set.
                statement.bindString(2, entity.getHostName());
                statement.bindString(3, entity.getCountryShort());
                statement.bindString(4, entity.getCity());
                statement.bindString(5, entity.getIp());
                statement.bindLong(6, entity.getPort());
                statement.bindLong(7, entity.getType());
                statement.bindString(8, entity.getCountryLong());
                statement.bindString(9, entity.getRegion());
                statement.bindDouble(10, entity.getLat());
                statement.bindDouble(11, entity.getLon());
            }
        };
    }

    @Override
    public void insert(Server... servers) {
        // The assert comes before beginTransaction, so a call from inside a suspending transaction
        // fails before anything is written.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All servers go in under one transaction: either every row is kept or, if one insert
            // throws, none are.
            __insertionAdapterOfServer.insert(servers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM table_wifi_server";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns one row; the 0 fallback covers only an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Server> getAll() {
        final String _sql = "SELECT * FROM table_wifi_server";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name, so SELECT * works whatever the table's
            // column order; a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
            final int _cursorIndexOfCountryShort = CursorUtil.getColumnIndexOrThrow(_cursor, "countryShort");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
            final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCountryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLong");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            // Presized to the row count; an empty table gives an empty list, not null.
            final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow the Server constructor's order, not the cursor's.
                final Server _item = new Server(
                        _cursor.getInt(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfHostName),
                        _cursor.getString(_cursorIndexOfCountryShort),
                        _cursor.getString(_cursorIndexOfCity),
                        _cursor.getString(_cursorIndexOfIp),
                        _cursor.getInt(_cursorIndexOfPort),
                        _cursor.getInt(_cursorIndexOfType),
                        _cursor.getString(_cursorIndexOfCountryLong),
                        _cursor.getString(_cursorIndexOfRegion),
                        _cursor.getDouble(_cursorIndexOfLat),
                        _cursor.getDouble(_cursorIndexOfLon));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Room asks for the type converters this DAO needs; none are listed, since every column is
     * read as a plain number or text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
