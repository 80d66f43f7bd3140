/*
 * Declares no methods, so any class can implement it without adding code.
 */
package controllers.marham.marhammed.listeners;

public interface MedicineOrderPlaceholderListener {
}
