/*
 * Marker interface with no methods and no supertype.
 */
package controllers.marham.marhammed.contracts.subscription;

public interface NovoEmptyMarker {
}
