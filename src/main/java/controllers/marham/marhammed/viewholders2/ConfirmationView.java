/*
 * Holds the back button, okay button and heading of a confirmation screen. All three are found
 * once in the activity's current layout so the activity can set the heading text and attach click
 * handlers.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class ConfirmationView extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;

    private MyButton okayButton;

    /**
     * Run this only after the activity's layout is set. If findViewById cannot find an id, it
     * returns null, and that null stays in the field and is what the getter returns.
     */
    public ConfirmationView(BaseActivity context) {
        super(context);
        backButton = context.findViewById(R.id.backBtn);
        okayButton = context.findViewById(R.id.okay_button);
        headingText = context.findViewById(R.id.heading_textview);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyButton getOkayButton() {
        return okayButton;
    }
}
