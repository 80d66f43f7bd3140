/*
 * Empty interface with no members; it adds no behaviour to implementers.
 */
package controllers.marham.marhammed.activities.general;

public interface Marker {
}
