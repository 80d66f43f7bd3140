/*
 * Declares four parameterless option callbacks, showOptionOne through showOptionFour, on top of
 * BaseView.
 */
package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface TripleActionView extends BaseView {

    void showOptionOne();

    void showOptionTwo();

    void showOptionThree();

    void showOptionFour();


}
