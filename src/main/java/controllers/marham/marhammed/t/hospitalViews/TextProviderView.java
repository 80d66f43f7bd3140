/*
 * The caller reads the experience text from the view instead of pushing data into it.
 */
package controllers.marham.marhammed.t.hospitalViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface TextProviderView extends BaseView {

    String getExperienceText();

}
