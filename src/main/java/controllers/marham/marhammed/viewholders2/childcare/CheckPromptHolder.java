/*
 * Holds a heading text view and a button, both looked up through the given activity when the
 * holder is built, and returns them through getters.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class CheckPromptHolder extends BaseViews {

    private BodyText headingText;
    private MyButton letsCheckButton;

    /**
     * Both lookups run only once, so the activity's layout with these ids must be in place before
     * construction.
     */
    public CheckPromptHolder(BaseActivity activity) {
        super(activity);
        headingText = activity.findViewById(R.id.heading_text_view);
        letsCheckButton = activity.findViewById(R.id.lets_check_button);
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyButton getLetsCheckButton() {
        return letsCheckButton;
    }
}
