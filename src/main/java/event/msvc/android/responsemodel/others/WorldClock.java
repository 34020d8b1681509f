/*
 * Read-only model of one world clock: a country label and its time-zone id string.
 */
package event.msvc.android.responsemodel.others;

/**
 * One world clock: the country shown and its time-zone id.
 */
public class WorldClock {

    private String country;
    private String timeZone;

    public String getCountry() {
        return country;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
