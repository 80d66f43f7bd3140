/*
 * Holds the five views of an introduction screen, resolved once from the activity's content view:
 * an image, a heading, a description, a login button and a guest option.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;

public class IntroductionHolder extends BaseViews {
    private Button continueToLoginButton;

    /**
     * Typed as TextView rather than Button, so callers get only TextView methods for the guest
     * option, even though getContinueAsGuestButton calls it a button.
     */
    private TextView continueAsGuestButton;

    private ImageView introductionImage;

    private TextView heading;

    private TextView description;

    public TextView getContinueAsGuestButton() {
        return continueAsGuestButton;
    }

    public Button getContinueToLoginButton() {
        return continueToLoginButton;
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getHeading() {
        return heading;
    }

    public ImageView getIntroductionImage() {
        return introductionImage;
    }

    /**
     * Must be built after the activity's layout is set. Before that, every lookup returns null and
     * each getter hands back null.
     */
    public IntroductionHolder(BaseActivity baseActivity) {
        super(baseActivity);

        continueToLoginButton = baseActivity.findViewById(R.id.continue_to_login_screen_button);

        continueAsGuestButton = baseActivity.findViewById(R.id.continue_as_guest_button);

        introductionImage = baseActivity.findViewById(R.id.introduction_image);

        heading = baseActivity.findViewById(R.id.heading);

        description = baseActivity.findViewById(R.id.description);
    }
}
