/*
 * Binds an incoming-call screen: a ringer container, the doctor's name, and floating accept and
 * reject buttons. All are found once through a private bind method called from the constructor and
 * are returned by getters.
 */
package controllers.marham.marhammed.consultation;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class IncomingCallScreen extends BaseViews {

    /**
     * Typed as a plain View, so the layout may use any view class for the ringer area, but callers
     * get only View methods on it.
     */
    private View ringerContainer;
    private FloatingActionButton acceptCallButton, rejectCallButton;
    private BodyText drNameText;

    public IncomingCallScreen(BaseActivity activity) {
        super(activity);
        bindViews(activity);
    }

    /**
     * Sets every field. It runs after super, so the base class is built before any lookup.
     */
    private void bindViews(BaseActivity activity) {
        ringerContainer = activity.findViewById(R.id.ringer_views_container);
        drNameText = activity.findViewById(R.id.dr_name_text_view);
        rejectCallButton = activity.findViewById(R.id.reject_call_button);
        acceptCallButton = activity.findViewById(R.id.accept_call_button);
    }

    public FloatingActionButton getAcceptCallButton() {
        return acceptCallButton;
    }

    public BodyText getDrNameText() {
        return drNameText;
    }

    public FloatingActionButton getRejectCallButton() {
        return rejectCallButton;
    }

    public View getRingerContainer() {
        return ringerContainer;
    }
}
