/*
 * Holds the agree button of a disclaimer screen, found by id once, when built.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyButton;

public class DisclaimerViews extends BaseViews {

    private MyButton disclaimerAgreeButton;

    /**
     * The lookup runs only here, so the activity's layout must be set first.
     */
    public DisclaimerViews(BaseActivity activity) {
        super(activity);

        disclaimerAgreeButton = activity.findViewById(R.id.disclaimer_agree_button);
    }

    public MyButton getDisclaimerAgreeButton() {
        return disclaimerAgreeButton;
    }
}
