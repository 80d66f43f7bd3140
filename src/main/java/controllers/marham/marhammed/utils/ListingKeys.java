package controllers.marham.marhammed.utils;

/**
 * The listing keys of Constants under the name its users import.
 */
public class ListingKeys extends Constants.ListingKeys {
}
