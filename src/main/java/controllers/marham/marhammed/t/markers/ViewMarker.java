/*
 * Empty interface with no methods and no supertype, usable only as a type tag.
 */
package controllers.marham.marhammed.t.markers;

public interface ViewMarker {

}
