package controllers.marham.marhammed.utils;

/**
 * Converts the server's millisecond strings.
 */
public class TimeConverter {
    private static TimeConverter instance;

    public static TimeConverter getInstance() {
        if (instance == null) {
            instance = new TimeConverter();
        }
        return instance;
    }

    /**
     * A null or non-numeric value throws NumberFormatException.
     */
    public long toMillis(String milliseconds) {
        return Long.parseLong(milliseconds.trim());
    }

    /**
     * Whole minutes, rounded down.
     */
    public int millisToMinutes(long milliseconds) {
        return (int) (milliseconds / 60000L);
    }
}
