/*
 * Carries one location (country, continent, city, region and coordinates). It can be passed
 * between Android components as a Parcelable or written with Java serialization. writeToParcel and
 * CityCreator must handle the seven constructor fields in the same order, because a Parcel
 * identifies values only by position.
 */
package wang.tidy.wifi.linkbox.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class City(val countryName: String,val countryCode:String,val continent:String,val city: String, val region: String="",val lat: Double, val lon: Double) :
    Parcelable,
    Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(countryName)
        writeString(countryCode)
        writeString(continent)
        writeString(city)
        writeString(region)
        writeDouble(lat)
        writeDouble(lon)
    }
    /**
     * Leaves out countryCode, continent and region.
     */
    override fun toString(): String {
        return "countryName:$countryName , city:$city , lat:$lat , lon:$lon "
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = CityCreator()
    }

    class CityCreator : Parcelable.Creator<City> {
        /**
         * The !! assertions hold because writeToParcel writes only the non-null strings that the
         * constructor requires.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            City(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readDouble(),
                readDouble()
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }

    }
}
