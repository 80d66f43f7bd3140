/*
 * Adds no members; it is ReturningOrderListener under another name.
 */
package controllers.marham.marhammed.listeners;

public interface PlaceholderListener extends ReturningOrderListener {
}
