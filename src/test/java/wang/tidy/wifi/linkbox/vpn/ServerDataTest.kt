package wang.tidy.wifi.linkbox.vpn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wang.tidy.wifi.toolx.libs.ServerManager
import wang.tidy.wifi.toolx.libs.ServerRepository

@RunWith(RobolectricTestRunner::class)
class ServerDataTest {
    @Test
    fun serversComeFromServerDaoAndRegionsPickAmongThem() {
        // The hidden lists are absent, so only the servers put in through ServerDao are there.
        val servers = VpnTestData.putServers("DE", "JP")
        // dao.getAll returns the servers in insertion order, and other tests rely on DE coming
        // before JP.
        assertEquals(listOf("DE", "JP"), servers.map { it.countryShort })
        ServerManager.currentServer = servers[1]
        val repository = ServerRepository.getInstance(VpnTestData.app())
        // Only servers[1], the current server, is flagged as selected.
        assertEquals(listOf(false, true), VpnTestData.await(repository.loadServers()).getOrThrow().map { it.selected })
        // The "ER" region resolves to DE from among DE and JP.
        assertEquals("DE", VpnTestData.await(repository.loadServersByType("ER")).getOrThrow().countryShort)
        // No server of the region: a failed result, not a crash.
        assertTrue(VpnTestData.await(repository.loadServersByType("NA")).isFailure)
    }
}
