package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

/**
 * Shares showOptionOne through showOptionThree with QuadActionView. Implementing both needs one
 * copy of each.
 */
public interface TripleActionView extends BaseView {

    void showOptionOne();

    void showOptionTwo();

    void showOptionThree();

    void showOptionFour();


}
