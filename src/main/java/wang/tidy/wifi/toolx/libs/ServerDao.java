package wang.tidy.wifi.toolx.libs;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import wang.tidy.wifi.linkbox.data.model.Server;

/**
 * Room DAO of the server table. WifiDatabase seeds it through count and insert; ServerRepository
 * reads it through getAll.
 */
@Dao
public interface ServerDao {
    /**
     * An empty table gives 0 here. getAll loads every row in one list.
     */
    @Query("SELECT COUNT(*) FROM table_wifi_server")
    int count();

    @Insert
    void insert(Server... servers);

    @Query("SELECT * FROM table_wifi_server")
    List<Server> getAll();
}
