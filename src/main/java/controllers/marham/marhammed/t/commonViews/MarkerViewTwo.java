/*
 * Empty interface with no methods and no supertype, usable only as a type tag.
 */
package controllers.marham.marhammed.t.commonViews;

public interface MarkerViewTwo {

}
