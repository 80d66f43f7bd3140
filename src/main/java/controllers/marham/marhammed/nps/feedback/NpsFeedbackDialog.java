/*
 * Shows a modal score dialog on a caller's activity, lets the user pick a score from one to ten,
 * and sends a caller-supplied NpsPostBody through NpsSubmitter either as a scored answer or as a
 * "maybe later" deferral. showFeedbackDialog builds the dialog, looks up every view, wires the
 * buttons through bindClickListeners and only then shows it. Every listener shares the postBody
 * field: score taps write the rating into it, and the submit and later buttons read and send that
 * same object. Submit refuses while no score is set and swaps the form for a thank-you view. Later
 * clears the score, submits, logs an analytics event and closes the dialog.
 */
package controllers.marham.marhammed.nps.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.nps.submit.NpsSubmitter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

public class NpsFeedbackDialog {

    /**
     * Stays null until showFeedbackDialog runs on a non-finishing activity, and is replaced by a
     * new Dialog on each such call; getDialog returns this same reference.
     */
    public Dialog dialog = null;
    /**
     * Host activity. It is the dialog's context, the source of colors and drawables for the score
     * styling, and the context handed to NpsSubmitter and the analytics call; its finishing state
     * gates building, wiring and showing.
     */
    private Activity activity = null;
    /**
     * Used only as the anchor for the snackbar shown when submit is tapped with no score, so that
     * message appears on the caller's view rather than inside the dialog.
     */
    private View rootView;
    /**
     * Ten score views whose number matches the rating each one writes, so ratingText7 sets a
     * rating of 7.
     */
    private BodyText ratingText1, ratingText2, ratingText3, ratingText4, ratingText5, ratingText6, ratingText7, ratingText8, ratingText9, ratingText10;
    private BodyText submitButton, laterButton, closeButton;
    /**
     * Two view groups in the same layout; the submit listener hides the first and shows the second
     * once an answer has been sent.
     */
    private Group feedbackGroup,thankYouGroup;
    /**
     * Shared request object. It is assigned in showFeedbackDialog and changed in place by every
     * listener, so whatever the last taps set is what gets submitted.
     */
    private NpsPostBody postBody;

    /**
     * Only stores the references; no dialog or view exists until showFeedbackDialog is called.
     */
    public NpsFeedbackDialog(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    /**
     * Returns null before the first successful showFeedbackDialog call.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Builds, wires and shows the dialog in that order, so no tap can reach a button before its
     * listener is set. If the activity is null or finishing, nothing is created and every field
     * keeps its old value, including postBody.
     */
    public void showFeedbackDialog(NpsPostBody postBody) {

        if (activity != null && !activity.isFinishing()) {

            // A fresh Dialog on every call. Any dialog from an earlier call is not dismissed here;
            // only the field is overwritten.
            dialog = new Dialog(activity);

            // The layout must hold every id looked up below. findViewById returns null for a
            // missing id, and bindClickListeners would then throw when it sets a listener on that
            // view.
            dialog.setContentView(R.layout.custom_alert_dialog);
            // With cancelling off, neither back nor a tap outside closes the dialog; it ends only
            // through the later button, the close button or a direct dismiss on the dialog.
            dialog.setCancelable(false);
            // The listeners read this field when they are clicked, not when they are bound. A
            // later call with a different body therefore also changes what an older, still-open
            // dialog's listeners read and send.
            this.postBody = postBody;

            if (dialog != null) {
                // Full screen width with height fitted to the content. The transparent background
                // drops the default dialog frame so only the layout's own shapes are drawn.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Ids feedback_1 to feedback_10 map one to one onto ratingText1 to ratingText10 and
            // onto the rating values set in their listeners.
            ratingText1 = dialog.findViewById(R.id.feedback_1);
            ratingText2 = dialog.findViewById(R.id.feedback_2);
            ratingText3 = dialog.findViewById(R.id.feedback_3);
            ratingText4 = dialog.findViewById(R.id.feedback_4);
            ratingText5 = dialog.findViewById(R.id.feedback_5);
            ratingText6 = dialog.findViewById(R.id.feedback_6);
            ratingText7 = dialog.findViewById(R.id.feedback_7);
            ratingText8 = dialog.findViewById(R.id.feedback_8);
            ratingText9 = dialog.findViewById(R.id.feedback_9);
            ratingText10 = dialog.findViewById(R.id.feedback_10);
            // The submit and later buttons sit inside the feedback layout. The close button is
            // looked up separately because it is the only way out once the thank-you view is
            // showing.
            submitButton = dialog.findViewById(R.id.feedback_submit_btn);
            laterButton = dialog.findViewById(R.id.feedback_later_btn);
            feedbackGroup = dialog.findViewById(R.id.feedback_group);
            thankYouGroup = dialog.findViewById(R.id.thankyou_group);
            closeButton = dialog.findViewById(R.id.close_btn);

            // Binding and showing are each guarded by the finishing check. If the activity started
            // finishing, the dialog object exists but is neither wired nor shown.
            if (!activity.isFinishing()) {
                bindClickListeners();
            }

            if(!activity.isFinishing()) {
                // Shown last, after every listener is attached.
                dialog.show();
            }
        }

    }

    /**
     * Logs the deferral with the request's object, program and flow ids plus the logged-in user
     * id, sending the event as "nps_tap_may_be_later" with the extra argument 2 passed unchanged.
     * Any exception, including one from a null body, is printed and swallowed, so the later button
     * still goes on to dismiss the dialog.
     */
    private void trackMaybeLater(NpsPostBody postBody) {
        try {
            Bundle bundle = new Bundle();
            // The request's object id is sent under the key order_id, so the analytics key and the
            // body getter have different names.
            bundle.putString("order_id", postBody.getObject_id());
            bundle.putString("program_id", postBody.getProgram_id());
            bundle.putString("flow_type", postBody.getType());
            bundle.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(activity));
            AppUtils.getInstance().sendEvent(activity, "nps_tap_may_be_later", bundle, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new NpsSubmitter bound to the activity for each submission and hands it the shared
     * body object itself. What gets sent is whatever the calling listener set just before this
     * call.
     */
    private void submitFeedback(NpsPostBody npsPostBody) {

        NpsSubmitter npsSubmitter = new NpsSubmitter(activity);
        npsSubmitter.submit(npsPostBody);

    }

    /**
     * Wires the later, submit and close buttons and the ten score views. It needs every view field
     * found and postBody assigned, which showFeedbackDialog does before calling it.
     */
    private void bindClickListeners() {

        // Defers the survey. The steps run in a fixed order: mark the body, submit it, log the
        // event, then dismiss.
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the body as deferred and clears any score the user had tapped, so a
                // deferral never carries a rating. If the user tapped 8 and then later, the body
                // is sent with maybe_later "1" and a null rating.
                postBody.setMaybe_later("1");
                postBody.setRating(null);
                submitFeedback(postBody);
                // Runs after the submit call, so the logged event follows the submission request;
                // its bundle holds only ids, not the maybe_later or rating values.
                trackMaybeLater(postBody);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Sends a real answer, but only if a score has been tapped since the dialog opened or
        // since a later tap cleared it.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is null until one of the score listeners sets it, which is the case
                // this check catches. A body given to showFeedbackDialog with a rating already set
                // passes straight through.
                if (postBody != null && postBody.getRating() != null) {
                    // "0" marks the body as a scored answer, the opposite of the "1" the later
                    // button sets.
                    postBody.setMaybe_later("0");
                    submitFeedback(postBody);
                    // The dialog stays open after submitting. INVISIBLE hides the form but keeps
                    // its space in the layout while the thank-you group appears; the user then
                    // leaves with the close button.
                    feedbackGroup.setVisibility(View.INVISIBLE);
                    thankYouGroup.setVisibility(View.VISIBLE);
                } else {
                    // Reached when postBody is null or no score is set. Nothing is sent and the
                    // dialog stays as it is.
                    AppUtils.getInstance().showSnackbar(rootView, "Kindly select a rating to submit !");
                }
            }
        });

        // Only dismisses. It sends nothing and logs nothing, so closing before answering leaves no
        // submission from this dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Each score stores its rating, greys out the other scores and highlights itself
        ratingText1.setOnClickListener(new View.OnClickListener() {
            // No field records the previous selection, so every score listener resets all nine
            // other scores instead of only the one that was highlighted before.
            @Override
            public void onClick(View v) {
                // The last score tapped wins. Tapping 3 and then 9 leaves a rating of 9 in the
                // body, with 9 highlighted and 3 back to grey.
                postBody.setRating(1);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                // The tapped score is left out of the grey pass and styled on its own afterwards
                // with white text on the blue circle.
                ratingText1.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for a score of 2: every other score turns grey and ratingText2 is
                // highlighted.
                postBody.setRating(2);
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                // Styled last, after the nine resets, so the selected view ends up highlighted.
                ratingText2.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score 3. The grey resets start with ratingText2 and then ratingText1, but each
                // view is styled independently, so the order does not change the result.
                postBody.setRating(3);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score 4. The rating is stored before the styling, so the body is updated even if
                // a later styling call throws.
                postBody.setRating(4);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score 5. Writes the value into the shared body; nothing is sent until the user
                // taps submit or later.
                postBody.setRating(5);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score 6. Overwrites any earlier rating without checking it, so tapping the same
                // score twice has no further effect.
                postBody.setRating(6);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score 7. For example, the body's rating becomes 7, scores 1 to 6 and 8 to 10 get
                // the grey circle, and 7 gets white text on blue.
                postBody.setRating(7);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score 8. Any score tapped after the later button has cleared the rating sets it
                // again, but that dialog has already been dismissed by then.
                postBody.setRating(8);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score 9. Same reset and highlight steps as the other score listeners, with
                // ratingText9 styled last.
                postBody.setRating(9);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText10.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

        ratingText10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score 10, the top of the range. The ten listeners together only ever set integer
                // values from 1 to 10.
                postBody.setRating(10);
                ratingText2.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText2.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText3.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText3.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText4.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText4.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText5.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText5.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText6.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText6.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText7.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText7.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText8.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText8.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText9.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText9.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                ratingText1.setTextColor(activity.getResources().getColor(R.color.sharp_grey));
                ratingText1.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle));
                // The tapped view is highlighted last, matching every other score listener.
                ratingText10.setTextColor(activity.getResources().getColor(R.color.white));
                ratingText10.setBackground(activity.getResources().getDrawable(R.drawable.ic_nps_circle_blue));
            }
        });

    }

}
