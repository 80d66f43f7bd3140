/*
 * Collects the reason a patient gives for not visiting a doctor and sends it to the host Activity
 * through AppointmentActionListener.onAppointmentUpdated. The reasons are ten checkboxes that
 * onClick keeps mutually exclusive. onAttach takes the Activity as both context and listener.
 * onCreateView builds the FeedbackReasonsViews holder, routes every checkbox and the send button
 * to the same onClick, applies the semibold font and presets reason to the first option's label.
 * Each option tap stores its label in the shared reason field and shows the free-text field only
 * for Other. The send button then checks what was chosen and reports it.
 */
package controllers.marham.marhammed.bottomsheets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.viewholders2.FeedbackReasonsViews;

public class NotVisitedDoctorSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Used when the framework recreates the sheet; context is still filled in by onAttach, so
     * applyTypeface has it in onCreateView.
     */
    public NotVisitedDoctorSheet() {
    }

    /**
     * Set by the two-argument constructor and again by onAttach, which runs before onCreateView
     * and replaces it with the attached host.
     */
    private Context context;
    /**
     * Label text of the option picked last, as shown on screen; onCreateView presets it to the
     * first option's label, so sending without tapping any option reports that option.
     */
    private String reason;
    /**
     * Null until onCreateView builds it; onClick and applyTypeface read views through it, so both
     * depend on onCreateView having run.
     */
    private FeedbackReasonsViews views;
    /**
     * The host Activity when it implements AppointmentActionListener; if the cast in onAttach
     * fails, the field is left unassigned.
     */
    private AppointmentActionListener listener;

    public NotVisitedDoctorSheet(Context context) {
        this.context=context;
    }

    private void checkContext(View view) {
    }
    private void applyTypeface() {
        // Loads the font from the app's assets folder each time it is called, and uses it only for
        // the "tell us why" text.
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getTellUsWhyText().setTypeface(semibold);
    }

    private void initGui(View view) {
        views= new FeedbackReasonsViews(view);
    }
    private void setListeners() {

        // All ten checkboxes and the send button share this fragment as click listener, so onClick
        // tells them apart by view id.
        views.getNotDoctorCheckbox().setOnClickListener(this);
        views.getChangeDoctorCheckbox().setOnClickListener(this);
        views.getPersonalReasonsCheckbox().setOnClickListener(this);
        views.getOtherCheckbox().setOnClickListener(this);
        views.getDoctorTooFarCheckbox().setOnClickListener(this);
        views.getLateResponseCheckbox().setOnClickListener(this);
        views.getAddressIssueCheckbox().setOnClickListener(this);
        views.getDoctorApproachCheckbox().setOnClickListener(this);
        views.getOutOfCityCheckbox().setOnClickListener(this);
        views.getLackOfTimeCheckbox().setOnClickListener(this);
        views.getSendButton().setOnClickListener(this);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context= context;
        try {
            // This works only when the host Activity implements the interface; a
            // ClassCastException is caught and ignored.
            listener = (AppointmentActionListener) context;
        }
        catch (ClassCastException e){

        }
    }
    // Each reason checkbox behaves like a radio button: only the tapped one stays checked
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.i_dont_need_doctor_checkbox:
                // A tap on a CheckBox toggles it before onClick runs, so a second tap on the same
                // box would uncheck it; setting it back to checked keeps one option always
                // selected.
                views.getNotDoctorCheckbox().setChecked(true);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(false);
                // The displayed label, not an id, is what later reaches the listener as the
                // reason.
                reason = views.getNotDoctorCheckbox().getText().toString();
                // Each option except Other hides the feedback field, so the send button takes the
                // branch that ignores typed text.
                views.getFeedbackField().setVisibility(View.GONE);
                break;
            case R.id.i_want_to_change_doctor:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(true);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(false);
                reason = views.getChangeDoctorCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.GONE);
                break;
            // The unchecking order differs here and in some later cases. It has no effect, because
            // each setChecked call is independent.
            case R.id.due_to_sone_personal_reasons:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(true);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(false);
                reason = views.getPersonalReasonsCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.GONE);
                break;
            // Unlike the other options, Other moves focus to the send button and makes the
            // feedback field visible so a reason can be typed.
            case R.id.other_checkbox:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(true);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(false);
                // Taking focus here draws it away from whatever held it, before the field appears.
                views.getSendButton().requestFocus();
                reason = views.getOtherCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.VISIBLE);
                break;
            // Reports the choice to the host, or warns when nothing usable is selected.
            case R.id.send_feedback_button:

                // Because onCreateView presets reason, this check fails only when the stored label
                // is empty.
                if(reason != null && !reason.isEmpty()){

                    // "Other" requires a typed reason
                    if(views.getOtherCheckbox().isChecked()) {
                        // With Other checked, the call sends the Other label as the reason, null
                        // for the appointment and the typed text last; an empty field sends
                        // nothing and shows both a toast and an inline error instead.
                        if (views.getFeedbackField().getText().toString() != null && !views.getFeedbackField().getText().toString().isEmpty()) {
                            listener.onAppointmentUpdated(reason, null, views.getFeedbackField().getText().toString());
                        } else {
                            // Uses the context captured in onAttach.
                            Toast.makeText(context, "Please give us your reason", Toast.LENGTH_SHORT).show();
                            views.getFeedbackField().setError("Field is required");
                        }
                    }

                    else{
                        // Hiding the field does not clear it, so the typed text is not sent with
                        // any reason other than Other.
                        listener.onAppointmentUpdated(reason, null, "");
                    }

                }else{
                    // Shown only when reason is null or empty.
                    Toast.makeText(context, "Was Pa/Staff helpful ?", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same steps as the earlier non-Other options: only this box ends checked, its label
            // becomes reason and the feedback field is hidden.
            case R.id.address_issue:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(true);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(false);
                reason = views.getAddressIssueCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.GONE);
                break;
            // Same pattern for the doctor-too-far option.
            case R.id.doctor_too_far:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(true);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(false);
                reason = views.getDoctorTooFarCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.GONE);
                break;
            // Same pattern for the late-response option.
            case R.id.late_response:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(true);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(false);
                reason = views.getLateResponseCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.GONE);
                break;
            // Same pattern for the doctor-approach option.
            case R.id.doctor_approach_to_me:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(true);
                views.getOutOfCityCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(false);
                reason = views.getDoctorApproachCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.GONE);
                break;
            // Same pattern for the out-of-city option.
            case R.id.out_of_city:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(true);
                views.getLackOfTimeCheckbox().setChecked(false);
                reason = views.getOutOfCityCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.GONE);
                break;
            // Same pattern for the lack-of-time option.
            case R.id.lack_of_time:
                views.getNotDoctorCheckbox().setChecked(false);
                views.getChangeDoctorCheckbox().setChecked(false);
                views.getPersonalReasonsCheckbox().setChecked(false);
                views.getOtherCheckbox().setChecked(false);
                views.getDoctorTooFarCheckbox().setChecked(false);
                views.getLateResponseCheckbox().setChecked(false);
                views.getAddressIssueCheckbox().setChecked(false);
                views.getDoctorApproachCheckbox().setChecked(false);
                views.getOutOfCityCheckbox().setChecked(false);
                views.getLackOfTimeCheckbox().setChecked(true);
                reason = views.getLackOfTimeCheckbox().getText().toString();
                views.getFeedbackField().setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment adds the returned view to its dialog
        // itself.
        View view= inflater.inflate(R.layout.fragment_not_visited_doctor_botton_sheet, container, false);


        // The holder must exist before listeners, the typeface and the reason preset, since each
        // of those reads views from it.
        initGui(view);
        checkContext(view);
        setListeners();
        applyTypeface();
        // Matches the first option, which the layout presumably shows checked; without this, send
        // would report nothing until a box is tapped.
        reason = views.getNotDoctorCheckbox().getText().toString();
        return view;
    }

}
