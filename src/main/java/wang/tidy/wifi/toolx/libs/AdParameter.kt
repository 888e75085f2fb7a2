package wang.tidy.wifi.toolx.libs

/**
 * One ad unit of a network, as the remote config lists it: its code (the network's unit id), its
 * ad type and tags, and the tier, weight and load limit given to it. The group is the network's,
 * set when the unit is added to its PlatformConfig.
 */
class AdParameter(val code: String, val type: String, val tags: String) {
    /**
     * Empty until the unit is added to its PlatformConfig; toString, platform and appId read it.
     */
    var group: String = ""
    var weight: Int = 1
    var tier: Int = 0
    var maxLoadCounter: Int = 0
    val parameters = linkedMapOf<String, String>()

    val unitId: String get() = code
    val platform: String get() = group
    /**
     * appId gives the group name, the same value as platform.
     */
    val appId: String get() = group
    val format: String get() = type

    /** The tags name the unit in logs; a unit without tags is named by its code. */
    val name: String get() = tags.ifEmpty { code }
    val placement: String get() = name
    /** The unit in the event counts (its code): the per-unit load limit reads them by code. */
    val unitName: String get() = code

    fun getMaxLoadCount(): Int = maxLoadCounter

    fun addParameters(vararg pairs: Pair<String, String>) {
        // A repeated key keeps its last value and its first position.
        for (pair in pairs) parameters[pair.first] = pair.second
    }

    /**
     * Group adMob, type BANNER and code u1 give "adMob:BANNER:u1".
     */
    override fun toString(): String = "$group:$type:$code"
}
