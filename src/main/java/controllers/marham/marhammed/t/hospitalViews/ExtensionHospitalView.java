/*
 * Adds no members to BaseView; it serves only as a distinct type.
 */
package controllers.marham.marhammed.t.hospitalViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface ExtensionHospitalView extends BaseView {


}
