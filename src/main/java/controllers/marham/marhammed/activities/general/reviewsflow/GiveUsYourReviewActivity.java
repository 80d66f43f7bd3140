/*
 * Builds an appointment review screen that gathers option lists picked in bottom sheets, yes/no
 * radio answers, notes typed in a time sheet, a 1 to 10 score and a story text. It posts the
 * review through ReviewPresenter and the score through a separate NpsSubmitter call. onCreate
 * wires the view holder and presenter and reads the intent extras. It then decides which sections
 * show from the review type ("0" or "1") and the appointment type. Clicks, sheet results and notes
 * all write the same string-coded rating fields, so whichever input the user touched last wins.
 * Submitting sends the score first, then the review, and onReviewSubmitted picks the next screen.
 */
package controllers.marham.marhammed.activities.general.reviewsflow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.videoconsultation.ConsultationEndedActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.bottomsheets.ConsultationTimeBottomSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.reviewoptions.ReviewOptionsFragment;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.StateListener;
import controllers.marham.marhammed.listeners.callbacks.reviews.ReviewListener;
import controllers.marham.marhammed.model.reviews.ReviewOption;
import controllers.marham.marhammed.nps.submit.NpsSubmitter;
import controllers.marham.marhammed.presenters.ReviewPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.AppointmentReviewViews;

import java.util.List;

/**
 * Serves as the single click listener for the views registered in setListeners, dispatching on
 * view id in onClick, and receives typed notes in onNoteSaved with a caller id of "1" or "2".
 */
public class GiveUsYourReviewActivity extends BaseActivity
        implements StateListener, AppointmentActionListener {

    /**
     * View holder created right after setContentView in onCreate; every view access in this class
     * goes through its getters, so it must exist before any setup method runs.
     */
    private AppointmentReviewViews reviewBinding;
    /**
     * Holds the appointment, review type, option lists, end-call flag and the submit and event
     * calls; its intent extras are read once in onCreate, before any step that checks review or
     * appointment type.
     */
    private ReviewPresenter reviewPresenter;

    /**
     * Environment code sent with the review: "0" until answered, "1" from the yes radio, "2" from
     * the no radio or when clinic option id 15 is selected, and "0" again when a clinic result
     * lacks 15.
     */
    private String environmentRating = "0";
    /**
     * Staff code with the same scheme as the environment code, except that clinic option id 16 is
     * the one that sets "2".
     */
    private String staffRating = "0";
    /**
     * Note typed in the time sheet opened with "1"; stays null until a note arrives and is reset
     * to "" whenever a doctor-behaviour result lacks option id 7, so the review may be posted with
     * null, "" or text.
     */
    private String clinicFeedback;
    /**
     * Note typed in the time sheet opened with "2"; null until a note arrives, and reset to ""
     * whenever a doctor-behaviour result lacks option id 8.
     */
    private String doctorsFeedback;
    /**
     * Process code: "0" until answered, "1" for yes, "3" for no; it is only sent when the
     * appointment type is "1".
     */
    private String processRating = "0";
    /**
     * "0" or "1" from its radios, "2" when doctor-behaviour option 10 is selected and back to "0"
     * when it is not; sent in the last review slot for appointment type "1".
     */
    private String diagnosisForAppointment = "0";
    /**
     * Same codes and same option-10 rule as diagnosisForAppointment, but set by the other
     * diagnosis radios and sent in the last slot for every appointment type other than "1".
     */
    private String diagnosisRating = "0";
    /**
     * Starts empty rather than "0", so an unanswered question is posted as ""; the radios set "0"
     * or "1", and it is sent only for appointment types other than "1".
     */
    private String easyToUseRating = "";
    /**
     * Score from the ten numbered circles, 1 to 10; it stays 0 if no circle was tapped, and that 0
     * is still posted by submitNpsRating.
     */
    private int npsRating = 0;

    /**
     * Created on first use in showReviewOptionsSheet; the same instance is shown again for each of
     * the three option types.
     */
    private ReviewOptionsFragment optionsSheet;

    /**
     * Receives results from the options sheet; types 1, 2 and 3 match the sheets opened from the
     * service-quality, doctor-behaviour and clinic-condition fields in onClick.
     */
    private ReviewListener optionListener = new ReviewListener() {
        @Override
        public void onReviewOptionsDone(int type, List<ReviewOption> options) {
            // Type 1 only refreshes its list and count label; no rating code depends on it.
            if (type == 1) {
                // The presenter's list is emptied and refilled in place rather than replaced, so
                // any other holder of that same list object sees the new selection.
                reviewPresenter.getMarhamServicesOptions().clear();
                reviewPresenter.getMarhamServicesOptions().addAll(options);
                updateSelectedCountText(
                        reviewBinding.getMarhamServiceQualityField(),
                        reviewPresenter.countCheckedOptions(
                                reviewPresenter.getMarhamServicesOptions()
                        )
                );
            } else if (type == 2) {
                reviewPresenter.getDoctorBehaviorOptions().clear();
                reviewPresenter.getDoctorBehaviorOptions().addAll(options);
                // Doctor-behaviour ids drive derived fields: the two notes are cleared when ids 8
                // or 7 are missing, and both diagnosis codes follow id 10.
                updateDoctorBehaviourOptions(reviewPresenter.getDoctorBehaviorIds());
                // If the presenter counts two checked options, the field reads "2 option(s)
                // selected."; a count of zero puts the prompt back.
                updateSelectedCountText(
                        reviewBinding.getDoctorsBehaviourField(),
                        reviewPresenter.countCheckedOptions(
                                reviewPresenter.getDoctorBehaviorOptions()
                        )
                );
            } else if (type == 3) {
                reviewPresenter.getClinicReviewOptions().clear();
                reviewPresenter.getClinicReviewOptions().addAll(options);
                // Clinic ids set the environment code from id 15 and the staff code from id 16,
                // overwriting any earlier radio answer for those two questions.
                updateClinicFlags(reviewPresenter.getClinicReviewIds());
                updateSelectedCountText(
                        reviewBinding.getClinicHospitalConditionField(),
                        reviewPresenter.countCheckedOptions(
                                reviewPresenter.getClinicReviewOptions()
                        )
                );
            }
        }

        // Fires for a single tapped option; only doctor-behaviour options 7 and 8 react, and only
        // when the checked flag is the string "1", so unchecking never opens a sheet.
        @Override
        public void onReviewSelected(int type, ReviewOption option) {
            if (type == 2) {
                // Option 7 opens the time sheet with "1", the caller id that onNoteSaved maps to
                // clinicFeedback; option 8 uses "2", which maps to doctorsFeedback.
                if (option.getId() == 7) {
                    if (option.getChecked().equals("1"))
                        showConsultationTimeSheet("1");
                } else if (option.getId() == 8) {
                    if (option.getChecked().equals("1"))
                        showConsultationTimeSheet("2");
                }
            }
        }
    };

    /**
     * Passes the appointment as a Serializable under the Appointment class's canonical name, so
     * the receiving screen needs that same key to read it; this activity itself is not finished
     * here.
     */
    private void goToConsultationEnded() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), reviewPresenter.getAppointment());
        AppUtils.getInstance().startActivityWithBundle(this, ConsultationEndedActivity.class, bundle);
    }

    private void initBinding() {
        // onCreate calls this right after setContentView and before anything touches a view.
        reviewBinding = new AppointmentReviewViews(this);
    }

    private void initPresenter() {
        // The activity is passed for both constructor arguments.
        reviewPresenter = new ReviewPresenter(this, this);
    }

    /**
     * Only review type "0" requires the story text. An empty field gets the error "Field is
     * required" and blocks submission. Any non-empty text, even spaces, passes and clears the
     * error. Other review types always pass.
     */
    private boolean validateRequiredText() {
        if (reviewPresenter.getReviewType().equals("0")) {
            if (reviewBinding.getTellYourStoryField().getText().toString().isEmpty()) {
                reviewBinding.getTellYourStoryField().setError("Field is required");
                return false;
            } else {
                reviewBinding.getTellYourStoryField().setError(null);
            }
        }
        return true;
    }

    /**
     * A fresh sheet is built on every call with this activity and the type. Type "1" comes from
     * the waiting-time field and option 7, and type "2" from the consultation-time field and
     * option 8.
     */
    private void showConsultationTimeSheet(String type) {
        ConsultationTimeBottomSheet bottomSheet = new ConsultationTimeBottomSheet(this, type);
        bottomSheet.show(getSupportFragmentManager(), "consultationAndWaitingTimeBottomSheet");
    }

    /**
     * Builds the options sheet lazily with the current appointment. On every call it then points
     * the sheet at the requested type and reattaches the listener before showing it.
     */
    private void showReviewOptionsSheet(int type) {
        // The appointment is handed over only when the sheet is first created; later calls reuse
        // that instance without passing it again.
        if (optionsSheet == null) {
            optionsSheet = new ReviewOptionsFragment(this, reviewPresenter.getAppointment());
        }

        // Selecting the type before show is what makes one reused sheet present service, doctor or
        // clinic options.
        optionsSheet.selectOption(type);
        optionsSheet.setSelectionListener(optionListener);
        optionsSheet.show(getSupportFragmentManager(), "reviewOptionsBottomSheet");
    }

    /**
     * Builds the score body from the logged-in user, fixed app, device, type and maybe-later
     * codes, the tapped score, and the appointment id and type. Any exception while building or
     * submitting is printed and swallowed, so the review submission in onClick still goes ahead.
     */
    private void submitNpsRating() {
        try {
            NpsPostBody body = new NpsPostBody();

            // A null user id leaves the user field unset; the id is fetched twice, once to test it
            // and once to store it.
            if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null) {
                body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
            }
            // These four codes are sent unchanged on every submission from this screen.
            body.setApp_type("1");
            body.setDevice_type("1");
            body.setType("Review");
            body.setMaybe_later("0");
            body.setRating(npsRating);

            // The object id is set only when both the appointment and its id are non-null.
            if (reviewPresenter.getAppointment() != null) {
                if (reviewPresenter.getAppointment().getApptID() != null) {
                    body.setObject_id(reviewPresenter.getAppointment().getApptID());
                }
            }

            // Program id is "10" when appointment_type equals "1" ignoring case, and "4" for any
            // other non-null value. It stays unset when the appointment or its type is null.
            if (reviewPresenter.getAppointment() != null) {
                if (reviewPresenter.getAppointment().getAppointment_type() != null) {
                    if (reviewPresenter.getAppointment().getAppointment_type().equalsIgnoreCase("1")) {
                        body.setProgram_id("10");
                    } else {
                        body.setProgram_id("4");
                    }
                }
            }

            NpsSubmitter submitter = new NpsSubmitter(this);
            // Runs before the review is posted in onClick, whatever the review type turns out to
            // be.
            submitter.submit(body);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the semibold font from assets once and applies the same Typeface to the section
     * headers, descriptions and question labels. Typeface.createFromAsset throws if the asset is
     * missing, and that exception would propagate out of onCreate.
     */
    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        reviewBinding.getMarhamServiceQualityHeader().setTypeface(typeface);
        reviewBinding.getDoctorsBehaviourHeader().setTypeface(typeface);
        reviewBinding.getAboutClinicHospitalHeader().setTypeface(typeface);
        reviewBinding.getRateAndReviewExperienceText().setTypeface(typeface);
        reviewBinding.getWaitTimeHeader().setTypeface(typeface);
        reviewBinding.getWaitTimeDescription().setTypeface(typeface);
        reviewBinding.getConsultationTimeHeader().setTypeface(typeface);
        reviewBinding.getConsultationTimeDescription().setTypeface(typeface);
        reviewBinding.getEnvironmentText().setTypeface(typeface);
        reviewBinding.getEnvironmentNoRadio().setTypeface(typeface);
        reviewBinding.getStaffText().setTypeface(typeface);
        reviewBinding.getStaffDescription().setTypeface(typeface);
        reviewBinding.getDiagnosisText().setTypeface(typeface);
        reviewBinding.getDiagnosisDescription().setTypeface(typeface);
        reviewBinding.getAppEasyToUseText().setTypeface(typeface);
        reviewBinding.getAppEasyToUseDescription().setTypeface(typeface);
        reviewBinding.getTellStoryText().setTypeface(typeface);
        reviewBinding.getProcessText().setTypeface(typeface);
        reviewBinding.getProcessDescription().setTypeface(typeface);
        reviewBinding.getDiagnosisForApptText().setTypeface(typeface);
        reviewBinding.getDiagnosisForApptDescription().setTypeface(typeface);
        reviewBinding.getNpsText().setTypeface(typeface);
    }

    /**
     * Every branch sets the same heading. Review type "1" also hides the three option-picker
     * containers, type "0" swaps in the apology prompt, and a null type leaves the containers as
     * laid out.
     */
    private void setupReviewState() {
        if (reviewPresenter.getReviewType() != null) {
            if (reviewPresenter.getReviewType().equals("1")) {
                reviewBinding.getHeadingText().setText("Give Review");
                hideGoodExperienceFields();
            } else if (reviewPresenter.getReviewType().equals("0")) {
                reviewBinding.getHeadingText().setText("Give Review");
                showBadExperienceMessage();
            }
        } else {
            reviewBinding.getHeadingText().setText("Give Review");
        }

    }

    /**
     * Wires ten numbered circles as a single-choice score picker. Each tap stores its number in
     * npsRating, paints that circle white on blue and resets the nine others to grey on the plain
     * circle. Exactly one circle is highlighted after any tap.
     */
    private void setupRatingButtons() {
        reviewBinding.getFeedback1Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score is stored with the tap, so the value submitted always matches the
                // circle highlighted last; tapping circle 1 gives rating 1 in the score body.
                npsRating = 1;
                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                // The other nine circles are reset explicitly because the previous selection is
                // not tracked, and any of them could be the one highlighted before.
                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        // Same pattern for score 2; the reset blocks in every listener differ only in which circle
        // is skipped.
        reviewBinding.getFeedback2Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 2;
                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        reviewBinding.getFeedback3Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 3;
                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        reviewBinding.getFeedback4Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 4;
                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        reviewBinding.getFeedback5Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 5;
                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        reviewBinding.getFeedback6Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 6;
                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        reviewBinding.getFeedback7Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 7;
                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        reviewBinding.getFeedback8Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 8;
                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        reviewBinding.getFeedback9Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 9;
                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });

        // The last circle sets 10, the top of the range. Its reset list ends with circle 1, but
        // order does not matter because each reset is independent.
        reviewBinding.getFeedback10Text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                npsRating = 10;
                reviewBinding.getFeedback10Text().setTextColor(getResources().getColor(R.color.white));
                reviewBinding.getFeedback10Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle_blue));

                reviewBinding.getFeedback2Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback2Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback3Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback3Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback4Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback4Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback5Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback5Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback6Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback6Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback7Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback7Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback8Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback8Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback9Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback9Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));

                reviewBinding.getFeedback1Text().setTextColor(getResources().getColor(R.color.sharp_grey));
                reviewBinding.getFeedback1Text().setBackground(getResources().getDrawable(R.drawable.ic_nps_circle));
            }
        });
    }

    /**
     * Review type "0" hides both detailed review layouts and the waiting-time and
     * consultation-time containers, leaving the option pickers and the story. Type "1" shows one
     * of the two layouts by appointment type. Any other type changes nothing here.
     */
    private void updateSectionVisibility() {
        if (reviewPresenter.getReviewType().equals("0")) {
            //Bad Appointment
            reviewBinding.getAppointmentReviewLayout().setVisibility(View.GONE);
            reviewBinding.getOnlineConsultationReviewLayout().setVisibility(View.GONE);
            reviewBinding.getWaitingTimeContainer().setVisibility(View.GONE);
            reviewBinding.getConsultationTimeContainer().setVisibility(View.GONE);
        } else if (reviewPresenter.getReviewType().equals("1")) {
            // Any appointment type other than "1", not just "2", selects the online-consultation
            // layout.
            if (reviewPresenter.getAppointment().getAppointmentType().equals("1")) {
                reviewBinding.getAppointmentReviewLayout().setVisibility(View.VISIBLE);
                reviewBinding.getOnlineConsultationReviewLayout().setVisibility(View.GONE);
            } else {
                reviewBinding.getAppointmentReviewLayout().setVisibility(View.GONE);
                reviewBinding.getOnlineConsultationReviewLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the prompt with an apology. For appointment type "2" the clinic-condition container
     * is also hidden, so its options sheet cannot be opened from this screen.
     */
    private void showBadExperienceMessage() {
        reviewBinding.getRateAndReviewExperienceText().setText("We apologize for your bad experience. Can you tell us what went wrong?");

        if (reviewPresenter.getAppointment().getAppointmentType().equals("2")) {
            reviewBinding.getAboutClinicHospitalContainer().setVisibility(View.GONE);
        }
    }

    /**
     * Hides the three containers whose fields open the options sheet; with review type "1" the
     * option-derived codes then change only through the radios in the visible layout.
     */
    private void hideGoodExperienceFields() {
        reviewBinding.getMarhamServiceQualityContainer().setVisibility(View.GONE);
        reviewBinding.getDoctorsBehaviourContainer().setVisibility(View.GONE);
        reviewBinding.getAboutClinicHospitalContainer().setVisibility(View.GONE);
    }

    /**
     * Applies both clinic-derived codes from one id list. Each scan is independent, so a list
     * holding both 15 and 16 sets environment and staff to "2".
     */
    private void updateClinicFlags(List<Integer> selectedClinicIds) {
        updateEnvironmentFlag(selectedClinicIds);
        updateStaffFlag(selectedClinicIds);
    }

    /**
     * Resets doctorsFeedback to "" unless option id 8 is among the selected doctor-behaviour ids.
     * An empty list always clears it.
     */
    private void clearFeedbackIfUnchecked(List<Integer> doctorsBehaviours) {
        // Starts as true so that an empty list, or one without 8, clears the note; the first 8
        // found stops the scan.
        boolean shouldClear = true;
        for (int i = 0; i < doctorsBehaviours.size(); i++) {
            if (doctorsBehaviours.get(i) == 8) {
                shouldClear = false;
                break;
            }
        }
        if (shouldClear)
            doctorsFeedback = "";
    }

    /**
     * Both diagnosis codes move together and replace any earlier radio answer. Ids [3, 10] give
     * "2" and "2", while [3] gives "0" and "0".
     */
    private void updateDiagnosisFlags(List<Integer> doctorsBehaviours) {
        boolean thinkIsRightForAppointment = false;
        for (int i = 0; i < doctorsBehaviours.size(); i++) {
            // Comparing an Integer element with the int literal unboxes it, so the match is by
            // value; a null element would throw NullPointerException.
            if (doctorsBehaviours.get(i) == 10) {
                thinkIsRightForAppointment = true;
                break;
            }
        }

        if (thinkIsRightForAppointment) {
            diagnosisForAppointment = "2";
            diagnosisRating = "2";
        } else {
            diagnosisForAppointment = "0";
            diagnosisRating = "0";
        }
    }

    /**
     * Runs after each doctor-behaviour result, so dropping option 8 or 7 discards the matching
     * typed note, and option 10 sets the diagnosis codes.
     */
    private void updateDoctorBehaviourOptions(List<Integer> list) {
        clearFeedbackIfUnchecked(list);
        clearClinicNoteIfUnchecked(list);
        updateDiagnosisFlags(list);
    }

    /**
     * Maps clinic id 15 to environment code "2", the same code the no radio sets. Without 15 the
     * code becomes "0" rather than returning to an earlier radio answer.
     */
    private void updateEnvironmentFlag(List<Integer> etRoom) {
        boolean shouldRate = false;
        for (int i = 0; i < etRoom.size(); i++) {
            if (etRoom.get(i) == 15) {
                shouldRate = true;
                break;
            }
        }

        if (shouldRate)
            environmentRating = "2";
        else
            environmentRating = "0";
    }

    /**
     * Same rule as the environment flag with id 16: present gives "2", absent resets to "0".
     */
    private void updateStaffFlag(List<Integer> etRoom) {
        boolean shouldRate = false;
        for (int i = 0; i < etRoom.size(); i++) {
            if (etRoom.get(i) == 16) {
                shouldRate = true;
                break;
            }
        }

        if (shouldRate)
            staffRating = "2";
        else
            staffRating = "0";
    }

    /**
     * Resets clinicFeedback to "" unless option id 7 is among the selected doctor-behaviour ids.
     * An empty list always clears it.
     */
    private void clearClinicNoteIfUnchecked(List<Integer> doctorsBehaviours) {
        // Uses the doctor-behaviour list, not the clinic list, even though the note it clears is
        // clinicFeedback; the scan stops at the first 7.
        boolean shouldClear = true;
        for (int i = 0; i < doctorsBehaviours.size(); i++) {
            if (doctorsBehaviours.get(i) == 7) {
                shouldClear = false;
                break;
            }
        }
        if (shouldClear)
            clinicFeedback = "";
    }

    /**
     * Zero shows the prompt "-Select option(s)."; any other count, for example 3, shows "3
     * option(s) selected.".
     */
    private void updateSelectedCountText(BodyText targetView, int count) {
        if (count == 0)
            targetView.setText("-Select option(s).");
        else
            targetView.setText(count + " option(s) selected.");
    }

    private void prepareSubmission() {
    }

    private void setupTracking() {
    }

    /**
     * Routes every field, radio button, the back button and the submit button to this activity's
     * onClick; the ten score circles get their own listeners in setupRatingButtons instead.
     */
    private void setListeners() {
        reviewBinding.getBackButton().setOnClickListener(this);
        reviewBinding.getMarhamServiceQualityField().setOnClickListener(this);
        reviewBinding.getDoctorsBehaviourField().setOnClickListener(this);
        reviewBinding.getClinicHospitalConditionField().setOnClickListener(this);
        reviewBinding.getWaitingTimeField().setOnClickListener(this);
        reviewBinding.getConsultationTimeField().setOnClickListener(this);
        reviewBinding.getSubmitReviewButton().setOnClickListener(this);

        reviewBinding.getEnvironmentYesRadio().setOnClickListener(this);
        reviewBinding.getEnvironmentNoRadio().setOnClickListener(this);
        reviewBinding.getStaffYesRadio().setOnClickListener(this);
        reviewBinding.getStaffNoRadio().setOnClickListener(this);
        reviewBinding.getProcessYesRadio().setOnClickListener(this);
        reviewBinding.getProcessNoRadioButton().setOnClickListener(this);
        reviewBinding.getDiagnosisForApptYesRadio().setOnClickListener(this);
        reviewBinding.getDiagnosisForApptNoRadio().setOnClickListener(this);
        reviewBinding.getAppEasyToUseYesRadio().setOnClickListener(this);
        reviewBinding.getAppEasyToUseNoRadio().setOnClickListener(this);
        reviewBinding.getDiagnosisYesRadio().setOnClickListener(this);
        reviewBinding.getDiagnosisNoRadio().setOnClickListener(this);
    }

    /**
     * Logs the submission event, then goes to the consultation-ended screen when the presenter's
     * end-call flag is "1". Otherwise both review types open the thank-you screen with the type as
     * an extra. A type other than "0" or "1" leaves the user here, and no branch finishes this
     * activity.
     */
    @Override
    public void onReviewSubmitted() {
        reviewPresenter.sendReviewEvent(this, "review_submitted");

        if (reviewPresenter.getShouldShowEndCall().equals("1")) {
            goToConsultationEnded();
        } else {

            if (reviewPresenter.getReviewType().equals("1")) {

                Intent intent = new Intent(GiveUsYourReviewActivity.this, ThankYouReviewActivity.class);
                // The extra key comes from a string resource, so the thank-you screen must read it
                // with that same resource.
                intent.putExtra(getResources().getString(R.string.review_type), reviewPresenter.getReviewType());
                startActivity(intent);
            } else if (reviewPresenter.getReviewType().equals("0")) {
                Intent intent = new Intent(GiveUsYourReviewActivity.this, ThankYouReviewActivity.class);
                intent.putExtra(getResources().getString(R.string.review_type), reviewPresenter.getReviewType());
                startActivity(intent);
            }
        }
    }

    /**
     * The base class sees the click first, then the view id decides the action: radios overwrite
     * one string code, fields open sheets and back finishes.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Radios write their codes directly and overwrite any value derived from an options
            // result; whichever of the two happened later is what gets submitted.
            case R.id.app_easy_to_use_radio_group_no_radio_button:
                easyToUseRating = "0";
                break;
            case R.id.app_easy_to_use_radio_group_yes_radio_button:
                easyToUseRating = "1";
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.clinic_hospital_condition_field:
                showReviewOptionsSheet(3);
                break;
            case R.id.diagnosis_for_appt_no_radio_button:
                diagnosisForAppointment = "0";
                break;
            case R.id.diagnosis_for_appt_yes_radio_button:
                diagnosisForAppointment = "1";
                break;
            case R.id.diagnosis_no_radio_button:
                diagnosisRating = "0";
                break;
            case R.id.diagnosis_yes_radio_button:
                diagnosisRating = "1";
                break;
            case R.id.doctors_behaviour_field:
                showReviewOptionsSheet(2);
                break;
            // Environment and staff use "2" for no, the same value clinic ids 15 and 16 set, while
            // the process question uses "3" for no.
            case R.id.environment_no_radio_button:
                environmentRating = "2";
                break;
            case R.id.environment_yes_radio_button:
                environmentRating = "1";
                break;
            case R.id.how_much_was_consultation_time_field:
                showConsultationTimeSheet("2");
                break;
            case R.id.how_much_was_waiting_time_field:
                // The waiting-time field opens the sheet with "1" and the consultation-time field
                // with "2"; onNoteSaved later writes the note back into the matching field.
                showConsultationTimeSheet("1");
                break;
            case R.id.marham_service_quality_field:
                showReviewOptionsSheet(1);
                break;
            case R.id.process_no_radio_button:
                processRating = "3";
                break;
            case R.id.process_yes_radio_button:
                processRating = "1";
                break;
            case R.id.staff_no_radio_button:
                staffRating = "2";
                break;
            case R.id.staff_yes_radio_button:
                staffRating = "1";
                break;
            // Both submit ids share this path. With no logged-in user id, null or empty, the
            // dashboard opens and this screen finishes without sending anything.
            case R.id.submit_button:
            case R.id.submit_reivew_button:
                prepareSubmission();
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this) == null || FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    AppUtils.getInstance().startActivityAndFinishCurrent(this, DashboardRevampActivity.class, this);
                } else if (validateRequiredText()) {

                    // The score goes out before the review, once validation has passed.
                    submitNpsRating();

                    // Appointment type "1" sends the two notes, then staff, environment, process
                    // and diagnosis-for-appointment codes. Other types send the two notes, empty
                    // strings in the staff and environment slots, and then the easy-to-use and
                    // diagnosis codes.
                    if (reviewPresenter.getAppointment().getAppointmentType().equals("1")) {
                        // Both review-type branches pass the same arguments; a type other than "0"
                        // or "1" posts no review, though the score has already been sent.
                        if (reviewPresenter.getReviewType().equals("1")) {
                            reviewPresenter.submitReview(
                                    reviewBinding.getTellYourStoryField().getText().toString(),
                                    reviewPresenter.getReviewType(),
                                    clinicFeedback,
                                    doctorsFeedback,
                                    staffRating,
                                    environmentRating,
                                    processRating,
                                    diagnosisForAppointment);
                        } else if (reviewPresenter.getReviewType().equals("0")) {
                            reviewPresenter.submitReview(
                                    reviewBinding.getTellYourStoryField().getText().toString(),
                                    reviewPresenter.getReviewType(),
                                    clinicFeedback,
                                    doctorsFeedback,
                                    staffRating,
                                    environmentRating,
                                    processRating,
                                    diagnosisForAppointment);
                        }
                    } else {
                        // For appointment types other than "1" the last two positions carry
                        // easyToUseRating and diagnosisRating instead of processRating and
                        // diagnosisForAppointment.
                        if (reviewPresenter.getReviewType().equals("1")) {
                            reviewPresenter.submitReview(
                                    reviewBinding.getTellYourStoryField().getText().toString(),
                                    reviewPresenter.getReviewType(),
                                    clinicFeedback,
                                    doctorsFeedback,
                                    "",
                                    "",
                                    easyToUseRating,
                                    diagnosisRating);
                        } else if (reviewPresenter.getReviewType().equals("0")) {
                            reviewPresenter.submitReview(
                                    reviewBinding.getTellYourStoryField().getText().toString(),
                                    reviewPresenter.getReviewType(),
                                    clinicFeedback,
                                    doctorsFeedback,
                                    "",
                                    "",
                                    easyToUseRating,
                                    diagnosisRating);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout is set before the view holder is made, and the presenter
        // reads the intent extras before any step that checks review or appointment type.
        // Listeners are attached only after the sections are set up, and the opening event is sent
        // last.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_give_us_your_review);

        initBinding();
        initPresenter();

        reviewPresenter.readIntentExtras();

        applyTypeface();
        setupReviewState();
        updateSectionVisibility();
        setListeners();
        setupRatingButtons();
        setupTracking();

        reviewPresenter.sendReviewEvent(this, "opened_review_screen");
    }

    /**
     * Caller id "1" stores the note as clinicFeedback and shows it in the waiting-time field. Id
     * "2" stores doctorsFeedback and shows it in the consultation-time field. Other ids are
     * ignored, and a null id would throw in the string switch.
     */
    @Override
    public void onNoteSaved(String note, String callerId) {
        switch (callerId) {
            case "1":
                clinicFeedback = note;
                reviewBinding.getWaitingTimeField().setText(note);
                break;

            case "2":
                doctorsFeedback = note;
                reviewBinding.getConsultationTimeField().setText(note);
                break;
        }
    }

    @Override
    public void onCancelled(String appointmentId, String appointmentType) {

    }

    @Override
    public void onRescheduled(String type, String appointment, String status) {

    }

    @Override
    public void onAppointmentUpdated(String appId, Appointment appointment, String status) {

    }

    /**
     * Restores the scroll content, story label, story field and submit button and hides the
     * progress layout, reversing each change made by setViewsBeforeCallingApi.
     */
    @Override
    public void setViewsAfterCallingApi() {
        reviewBinding.getParentScrollView().setVisibility(View.VISIBLE);
        reviewBinding.getProgressBarLayout().setVisibility(View.GONE);

        reviewBinding.getTellStoryText().setVisibility(View.VISIBLE);
        reviewBinding.getTellYourStoryField().setVisibility(View.VISIBLE);
        reviewBinding.getSubmitReviewButton().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the form and the submit button behind the progress layout, so submit cannot be tapped
     * again until the views are restored.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        reviewBinding.getParentScrollView().setVisibility(View.GONE);
        reviewBinding.getProgressBarLayout().setVisibility(View.VISIBLE);

        reviewBinding.getTellStoryText().setVisibility(View.GONE);
        reviewBinding.getTellYourStoryField().setVisibility(View.GONE);
        reviewBinding.getSubmitReviewButton().setVisibility(View.GONE);
    }
}
