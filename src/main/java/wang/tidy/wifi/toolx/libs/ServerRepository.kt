/*
 * Reads server rows from a DAO on the IO dispatcher and hands each result, wrapped as success, to
 * liveResult from BaseRepository. A list load marks the row whose id matches the current server
 * and sets ping and usage to random numbers. A second load picks one random server from a country
 * group chosen by a type code. One shared repository is created lazily.
 */
package wang.tidy.wifi.toolx.libs

import android.content.Context
import kotlinx.coroutines.Dispatchers
import wang.tidy.wifi.linkbox.data.WifiDatabase

class ServerRepository(private val serverDao: ServerDao) : BaseRepository() {

    fun loadServers() = liveResult(Dispatchers.IO) {
        val list = serverDao.getAll()
        for (item in list) {
            item.also {
                it.selected = ServerManager.currentServer?.id == it.id
                // Both ranges are inclusive, so ping falls in 45–70 and usage in 14–25.
                it.ping = (45..70).random()
                it.usage = (14..25).random()
            }
        }
        Result.success(list)
    }

    fun loadServersByType(type: String) = liveResult(Dispatchers.IO) {
        // A type other than "NA" or "ER" selects "JP"; random() throws if the filtered list is
        // empty.
        Result.success(when(type) {
            "NA" -> serverDao.getAll().filter { it.countryShort == "US" || it.countryShort == "CA" }.random()
            "ER" -> serverDao.getAll().filter { it.countryShort == "DE" || it.countryShort == "FR" || it.countryShort == "UK" }.random()
            else -> serverDao.getAll().filter { it.countryShort == "JP" }.random()
        })
    }

    companion object {
        private var instance: ServerRepository? = null
        fun getInstance(context: Context): ServerRepository {
            return instance ?: ServerRepository(WifiDatabase.Companion().getDatabase(context).getDao()).also {
                instance = it
            }
        }
    }
}
