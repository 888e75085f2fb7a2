package wang.tidy.wifi.toolx.libs

import wang.tidy.wifi.linkbox.data.model.Server

/**
 * Holds the current server: set when the table is seeded and when a server is chosen to connect,
 * read by the server list (its selected row) and the report screen.
 */
object ServerManager {
    /**
     * Null until first set, so readers before seeding get no server.
     */
    var currentServer: Server? = null
}
