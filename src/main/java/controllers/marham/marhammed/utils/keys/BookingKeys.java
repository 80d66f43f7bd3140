package controllers.marham.marhammed.utils.keys;

/**
 * Request parameter names of the booking calls.
 */
public class BookingKeys {
    public static final String amountType = "amountType";
}
