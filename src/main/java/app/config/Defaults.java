package app.config;

/**
 *
 * Defaults
 */
public final class Defaults {
    /**
     * DEFAULT_DEBUG
     */
    public static final Boolean DEFAULT_DEBUG = false;
}
