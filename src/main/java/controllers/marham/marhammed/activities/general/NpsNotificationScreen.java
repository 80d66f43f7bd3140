/*
 * Shows a 1-to-10 score prompt that is opened with an NpsPostBody parcel in its intent, lets the
 * user pick one score, and sends the body through NpsSubmitter either as a scored reply or as a
 * "maybe later" reply. onCreate reads the intent first, then binds views and wires listeners only
 * if a body arrived, so every handler can count on postBody and the view fields being set. The
 * postBody object is shared state: each score tap writes its rating into it, and the submit and
 * later handlers fill in the remaining fixed fields just before sending. Leaving through close,
 * later or back starts the dashboard activity and finishes this one.
 */
package controllers.marham.marhammed.activities.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.nps.submit.NpsSubmitter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

/**
 * Every control except the share container gets a lambda in setListeners; the share container uses
 * this class's onClick override instead.
 */
public class NpsNotificationScreen extends BaseActivity {

    /**
     * Bound only in initViews, so these stay null until it runs with a postBody present.
     */
    BodyText laterButton, submitButton;
    /**
     * feedbackGroup holds the rating prompt and thankYouGroup the confirmation; onSubmitClick
     * swaps their visibility once it has handed the body to the submitter.
     */
    Group feedbackGroup, thankYouGroup;
    BodyText closeButton;
    BodyText headingView;

    /**
     * Set to this in onCreate and passed as the context to NpsSubmitter, FileHelper and the
     * analytics call. The handlers that use it only run from clicks, which come after onCreate.
     */
    private Activity activity = null;
    /**
     * Filled from the intent parcel. It holds the chosen rating between taps and is the object
     * sent on submit or later; when it is null the screen gets no bound views and no listeners.
     */
    NpsPostBody postBody;
    /**
     * Ten score circles. At most one shows the selected style at a time, because each
     * selectRatingN method resets the other nine.
     */
    BodyText rating1View, rating2View, rating3View, rating4View, rating5View, rating6View, rating7View, rating8View, rating9View, rating10View;
    /**
     * Holds "1" when the launching intent marked the screen as opened from a notification.
     * onBackPressed treats any other value, including the "0" default, as a normal launch.
     */
    private String openedViaNotification = "0";

    ConstraintLayout parentLayout;
    MyImageView backButton;
    /**
     * Its click reaches onClick rather than a lambda, because setListeners registers the activity
     * itself as the listener.
     */
    private ConstraintLayout shareButtonContainer;

    /**
     * Sends the body as a declined survey: maybe_later is "1" and any score picked earlier is
     * cleared to null. For example, tapping 7 and then later still sends no rating.
     */
    private void onMaybeLaterClick(View v) {
        postBody.setMaybe_later("1");
        postBody.setRating(null);
        postBody.setApp_type("1");
        postBody.setDevice_type("1");
        postBody.setType("Dengage");
        // Submission starts before the event is logged, so the logged flow_type carries the type
        // string set just above.
        submitFeedback(postBody);
        logMaybeLaterEvent(postBody);
        // Goes to the dashboard and finishes, so this screen does not stay on the back stack after
        // the reply.
        AppUtils.getInstance().startActivityOf(NpsNotificationScreen.this, DashboardRevampActivity.class);
        finish();

    }

    /**
     * Sends the chosen score. Unlike the later path it stays on this screen and shows the
     * thank-you group instead of navigating away.
     */
    private void onSubmitClick(View v) {

        // Without a chosen rating nothing is sent, and a snackbar on parentLayout asks for one.
        // Checking postBody first keeps getRating from being called on null.
        if (postBody == null || postBody.getRating() == null) {
            AppUtils.getInstance().showSnackbar(parentLayout, "Kindly select a rating to submit !");
            return;
        }
        postBody.setApp_type("1");
        postBody.setDevice_type("1");
        // Marks this as a scored reply, the counterpart of the "1" that the later path sets.
        postBody.setMaybe_later("0");
        postBody.setType("Dengage");
        submitFeedback(postBody);
        // INVISIBLE rather than GONE keeps the prompt's space in the ConstraintLayout, so views
        // constrained to it do not shift when the thank-you group appears.
        feedbackGroup.setVisibility(View.INVISIBLE);
        thankYouGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Records 7 as the rating and gives view 7 the selected style, white text on the blue circle,
     * while the other nine go back to grey text on the plain circle. Any later tap on another
     * score overwrites both the rating and the styling, so only the last tap counts.
     */
    private void selectRating7(View v) {
        postBody.setRating(7);
        rating7View.setTextColor(getResources().getColor(R.color.white));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Follows the same pattern for 8. For example, after tapping 3 and then 8, postBody holds 8,
     * view 8 is blue and view 3 is grey again.
     */
    private void selectRating8(View v) {
        postBody.setRating(8);
        rating8View.setTextColor(getResources().getColor(R.color.white));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Selects 9. The order in which these methods reset the other views differs from one to the
     * next, but it has no effect, since every view that is not selected gets the same grey style.
     */
    private void selectRating9(View v) {
        postBody.setRating(9);
        rating9View.setTextColor(getResources().getColor(R.color.white));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Selects 10, the top of the scale. The body stores the plain integer, so the number on the
     * circle is the value sent.
     */
    private void selectRating10(View v) {
        postBody.setRating(10);
        rating10View.setTextColor(getResources().getColor(R.color.white));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Leaves without sending anything. Unlike the later button, it produces no reply and no
     * analytics event.
     */
    private void onCloseClick(View v) {
        AppUtils.getInstance().startActivityOf(NpsNotificationScreen.this, DashboardRevampActivity.class);
        finish();

    }

    /**
     * Routes the in-screen back button through the overridden onBackPressed, so it and the system
     * back key take the same path.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Selects 1, the lowest score. Because postBody now holds a non-null rating, the check in
     * onSubmitClick lets the next submit tap through.
     */
    private void selectRating1(View v) {
        postBody.setRating(1);
        rating1View.setTextColor(getResources().getColor(R.color.white));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Selects 2 and restyles all ten circles, so the result does not depend on which circle was
     * selected before.
     */
    private void selectRating2(View v) {
        postBody.setRating(2);
        rating2View.setTextColor(getResources().getColor(R.color.white));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Selects 3. Writing the rating before touching any views means a failure in the restyling
     * still leaves the value that will be submitted.
     */
    private void selectRating3(View v) {
        postBody.setRating(3);
        rating3View.setTextColor(getResources().getColor(R.color.white));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Selects 4. These taps change only postBody's rating; the type and flag fields are filled in
     * later by the submit or later handler.
     */
    private void selectRating4(View v) {
        postBody.setRating(4);
        rating4View.setTextColor(getResources().getColor(R.color.white));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Selects 5. Tapping the circle that is already selected just writes the same rating and style
     * again.
     */
    private void selectRating5(View v) {
        postBody.setRating(5);
        rating5View.setTextColor(getResources().getColor(R.color.white));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating6View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Selects 6, the last of the ten handlers wired in setListeners, each paired with its own
     * rating view.
     */
    private void selectRating6(View v) {
        postBody.setRating(6);
        rating6View.setTextColor(getResources().getColor(R.color.white));
        rating6View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));
        rating2View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating2View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating3View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating3View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating4View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating4View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating5View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating5View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating1View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating1View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating7View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating7View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating8View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating8View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating9View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating9View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
        rating10View.setTextColor(getResources().getColor(R.color.sharp_grey));
        rating10View.setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
    }

    /**
     * Logs the later tap as an analytics event carrying the body's object id, program id and type,
     * plus the logged-in user's id read through FileHelper. Any exception is caught and printed,
     * so a failing analytics call cannot stop the navigation that follows in onMaybeLaterClick.
     */
    private void logMaybeLaterEvent(NpsPostBody npsPostBody) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", npsPostBody.getObject_id());
            bundle.putString("program_id", npsPostBody.getProgram_id());
            bundle.putString("flow_type", npsPostBody.getType());
            bundle.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(activity));
            AppUtils.getInstance().sendEvent(activity, "nps_tap_may_be_later", bundle, 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh NpsSubmitter for each call, with the activity as context, and hands it the
     * shared body. Nothing is read back here, so callers carry on with their UI steps right after.
     */
    private void submitFeedback(NpsPostBody npsPostBody) {
        NpsSubmitter npsSubmitter = new NpsSubmitter(activity);
        npsSubmitter.submit(npsPostBody);
    }

    /**
     * Registers every click handler. It returns early when no body arrived, because initViews then
     * bound no views, and each setOnClickListener call would land on a null field.
     */
    private void setListeners() {
        if (postBody == null) {
            return;
        }
        // The activity itself is the listener here, so taps reach onClick below, which runs the
        // BaseActivity handler first.
        shareButtonContainer.setOnClickListener(this);
        laterButton.setOnClickListener(view -> onMaybeLaterClick(view));
        submitButton.setOnClickListener(view -> onSubmitClick(view));
        closeButton.setOnClickListener(view -> onCloseClick(view));
        backButton.setOnClickListener(view -> onBackClick(view));
        rating1View.setOnClickListener(view -> selectRating1(view));
        rating2View.setOnClickListener(view -> selectRating2(view));
        rating3View.setOnClickListener(view -> selectRating3(view));
        rating4View.setOnClickListener(view -> selectRating4(view));
        rating5View.setOnClickListener(view -> selectRating5(view));
        rating6View.setOnClickListener(view -> selectRating6(view));
        rating7View.setOnClickListener(view -> selectRating7(view));
        rating8View.setOnClickListener(view -> selectRating8(view));
        rating9View.setOnClickListener(view -> selectRating9(view));
        rating10View.setOnClickListener(view -> selectRating10(view));
    }

    /**
     * Looks up every view from the layout set in onCreate and shows the heading text. When
     * postBody is null nothing is bound and every view field stays null, which setListeners relies
     * on. It must run after setContentView, because findViewById searches the current content
     * view.
     */
    public void initViews() {
        if (postBody != null) {
            rating1View = findViewById(R.id.feedback_1);
            rating2View = findViewById(R.id.feedback_2);
            rating3View = findViewById(R.id.feedback_3);
            rating4View = findViewById(R.id.feedback_4);
            rating5View = findViewById(R.id.feedback_5);
            rating6View = findViewById(R.id.feedback_6);
            rating7View = findViewById(R.id.feedback_7);
            rating8View = findViewById(R.id.feedback_8);
            rating9View = findViewById(R.id.feedback_9);
            rating10View = findViewById(R.id.feedback_10);
            submitButton = findViewById(R.id.feedback_submit_btn);
            laterButton = findViewById(R.id.feedback_later_btn);
            feedbackGroup = findViewById(R.id.feedback_group);
            thankYouGroup = findViewById(R.id.thankyou_group);
            closeButton = findViewById(R.id.close_btn);
            headingView = findViewById(R.id.heading_textview);
            shareButtonContainer = findViewById(R.id.share_button_container);
            parentLayout = findViewById(R.id.parent_layout);
            backButton = findViewById(R.id.backBtn);
            headingView.setText(getResources().getString(R.string.feedback_screen_heading));
            headingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the NpsPostBody parcel and the notification flag from the launching intent. A failure
     * while reading the parcel is caught and printed, which leaves postBody null and turns
     * initViews and setListeners into no-ops.
     */
    public void readIntentData() {

        try {
            Intent intent = getIntent();
            postBody = intent.getParcelableExtra(NpsPostBody.BUNDLE_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The extras key comes from a string resource, so whatever launches this screen has to put
        // the flag under that same resource string.
        Bundle bundle = getIntent().getExtras();
        if (bundle.getString(getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            openedViaNotification = bundle.getString(getResources().getString(R.string.opened_via_notification_receiver));
        } else
            openedViaNotification = "0";

    }


    /**
     * Does not call the superclass, so back never simply pops this activity: it always opens the
     * dashboard and then finishes.
     */
    @Override
    public void onBackPressed() {
        // When the flag is "1", FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK
        // clears the existing task so the dashboard becomes its new root. Any other value starts
        // the dashboard on top of the current stack.
        if (openedViaNotification.equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(NpsNotificationScreen.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            AppUtils.getInstance().startActivityOf(NpsNotificationScreen.this, DashboardRevampActivity.class);
            finish();
        }
    }

    /**
     * Handles only the share container. Any other id does nothing here beyond what the
     * BaseActivity handler already did.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.share_button_container:
                // Hands this activity and parentLayout to AppUtils.requestPermissionFragment,
                // which owns whatever the share tap leads to.
                AppUtils.getInstance().requestPermissionFragment(this, NpsNotificationScreen.this, parentLayout);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before initViews so its lookups find this layout, and activity is
        // assigned before any handler could need it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nps_notification_screen);
        activity = this;
        readIntentData();
        initViews();
        // setListeners dereferences every view field, so it skips wiring when initViews did not
        // bind them. initViews binds them only when readIntentData produced a postBody,
        // which is why the three calls run in this order.
        setListeners();
    }

}
