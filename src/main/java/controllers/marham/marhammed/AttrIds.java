package controllers.marham.marhammed;

/**
 * Array order fixes each attribute's index in the obtained styled attributes.
 */
public final class AttrIds {
    // Styleable attribute resource ids.
    public static final int[] ids = {2130968992};
}
