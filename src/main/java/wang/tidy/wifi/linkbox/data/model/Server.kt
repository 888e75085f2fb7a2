/*
 * Describes one server endpoint (host, ip, port, type and location) for list display through
 * SectionEntity, and for passing as a Parcelable or Serializable. Only the eleven constructor
 * fields go through the Parcel: writeToParcel writes them and ServerCreator reads them back in the
 * same order. Body fields such as selected, ping or score start at their defaults after
 * unparcelling.
 */
package wang.tidy.wifi.linkbox.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * As a data class, its equals, hashCode and copy use only these constructor properties. So
 * selected, usage, quality, ping and score never affect equality.
 */
data class Server(
    val id: Int = 0,
    val hostName: String,
    var countryShort: String="",
    var city: String="",
    val ip: String,
    val port: Int,
    val type: Int = 0,
    var countryLong: String ="",
    var region: String="",
    var lat: Double = 0.0,
    var lon: Double = 0.0
) : Parcelable, Serializable, SectionEntity {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(hostName)
        out.writeString(countryShort)
        out.writeString(city)
        out.writeString(ip)
        out.writeInt(port)
        out.writeInt(type)
        out.writeString(countryLong)
        out.writeString(region)
        out.writeDouble(lat)
        out.writeDouble(lon)
    }

    override var isHeader: Boolean = false
    var selected = false
    var usage=0
    var quality=0
    var ping=0
    /**
     * Evaluates to -1 - 99 = -100.
     */
    override val itemType: Int = -STATUS_VPN_DEFAULT-99
    var score = ""

    override fun toString(): String {
        return "Server(id=$id, hostName=$hostName, countryShort=$countryShort, city=$city, ip=$ip, port=$port, type=$type, countryLong=$countryLong, region=$region, lat=$lat, lon=$lon)"
    }

    companion object {
        /**
         * Status values run from 1 to 4. Within this class, only STATUS_VPN_DEFAULT is used, to
         * derive itemType.
         */
        const val STATUS_VPN_DEFAULT: Int = 1
        const val STATUS_VPN_WAIT: Int = 2
        const val STATUS_VPN_FAIL: Int = 3
        const val STATUS_VPN_SUCCESS: Int = 4

        @JvmField
        val CREATOR: Parcelable.Creator<Server> = ServerCreator()
    }

    class ServerCreator : Parcelable.Creator<Server> {
        override fun createFromParcel(source: Parcel): Server {
            return Server(
                source.readInt(),//id
                source.readString()!!,//hostName
                source.readString()!!,//countryShort
                source.readString()!!,//city
                source.readString()!!,//ip
                source.readInt(),//port
                source.readInt(),//type
                source.readString()!!,//countryLong
                source.readString()!!,//region
                source.readDouble(),//lat
                source.readDouble()//lon
            )
        }

        override fun newArray(size: Int): Array<Server?> {
            return arrayOfNulls(size)
        }
    }
}
