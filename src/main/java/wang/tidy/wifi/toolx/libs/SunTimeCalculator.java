/*
 * Computes sunrise and sunset, as epoch milliseconds, for the day around a given moment and
 * location, and stores them with a polarState flag in fields. calculate must run before those
 * fields are read. Each call overwrites them on the one shared instance.
 */
package wang.tidy.wifi.toolx.libs;

public class SunTimeCalculator {

  public static SunTimeCalculator instance;
  public long sunrise;
  public int polarState;
  public long sunset;


  public static SunTimeCalculator getInstance() {
    if (instance == null) {
      instance = new SunTimeCalculator();
    }
    return instance;
  }

  // Times are counted in days from 2000-01-01 12:00 UTC (946728000000 ms).
  public void calculate(long millis, double     latitude, double     longitude) {
    // Milliseconds since the reference noon, divided by milliseconds per day, give fractional
    // days.
    float term3 = (millis - 946728000000L) / 8.64E07F;
    float meanAnomaly = (0.01720197f * term3) + 6.24006f;
    double equationOfCenter = (Math.sin(meanAnomaly) * 0.03341960161924362d)
                              + meanAnomaly
                              + (Math.sin(2.0f * meanAnomaly) * 0.00034906598739326d)
                              + (Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d)
                              + 1.796593063d
                              + 3.141592653589793d;
    double longitudeOffset = -longitude / 360.0d;
    double solarTransit = Math.round(term3 - 9.0E-4f - longitudeOffset) + 9.0E-4f + longitudeOffset
                          + (Math.sin(meanAnomaly) * 0.0053d) + (Math.sin(2.0d * equationOfCenter) * -0.0069d);
    double declination = Math.asin(Math.sin(equationOfCenter) * Math.sin(0.4092797040939331d));
    double latitudeRad = 0.01745329238474369d * latitude;
    double sinDeclination = Math.sin(declination);
    double cosLatitude = Math.cos(latitudeRad);
    double cosDeclination = ((Math.sin(-0.10471975803375244d) - (Math.sin(latitudeRad) * sinDeclination))
                             / (Math.cos(declination) * cosLatitude));
    // At or above 1 the arccosine has no solution, so there is no rise or set: both times are -1
    // and polarState is 1. At or below -1, polarState is 0.
    if (cosDeclination >= 1.0d) {
       this.polarState = 1;
       this.sunrise = -1;
       this.sunset = -1;
    } else if (cosDeclination <= -1.0d) {
       this.polarState = 0;
       this.sunrise = -1;
       this.sunset = -1;
    } else {
       // The arccosine divided by 2π turns the angle into a fraction of a day, which is added to
       // or subtracted from the transit. Example: a value of 0 gives π/2, a quarter day, so
       // sunrise and sunset fall 6 hours either side of the transit.
       long tmpSunset = Math.round((solarTransit + (float) (Math.acos(cosDeclination) / 6.283185307179586d)) * 8.64E7d)
                        + 946728000000L;
       this.sunset = tmpSunset;
       long tmpSunriseMillis = Math.round((solarTransit - (float) (Math.acos(cosDeclination) / 6.283185307179586d)) * 8.64E7d)
                               + 946728000000L;
       this.sunrise = tmpSunriseMillis;
       // polarState is 0 only when the moment lies strictly between sunrise and sunset.
       this.polarState = (tmpSunriseMillis >= millis || tmpSunset <= millis) ? 1 : 0;
    }
  }
}
