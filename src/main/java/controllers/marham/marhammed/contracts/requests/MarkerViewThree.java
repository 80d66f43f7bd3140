/*
 * Empty interface with no methods and no supertype, so implementing it requires no members at all.
 */
package controllers.marham.marhammed.contracts.requests;

public interface MarkerViewThree {

}
