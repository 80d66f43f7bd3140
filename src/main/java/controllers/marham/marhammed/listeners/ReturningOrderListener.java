package controllers.marham.marhammed.listeners;

/**
 * The returning-order screen, as its presenter receives it; PlaceholderListener extends it.
 */
public interface ReturningOrderListener {
}
