/*
 * Asks for a typed reason when an appointment is rescheduled and passes it to the host Activity
 * through AppointmentActionListener.onAppointmentUpdated. It sends the reason together with the
 * Appointment and note given to the constructor. onAttach takes the Activity as context and
 * listener. onCreateView builds the RescheduleSheetViews holder, wires the send button and stops
 * outside taps from closing the dialog. onActivityCreated applies the semibold font once the views
 * exist. Sending with an empty field sets an inline error instead of calling the listener.
 */
package controllers.marham.marhammed.bottomsheets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.viewholders2.RescheduleSheetViews;

public class RescheduleSheet extends BottomSheetDialogFragment implements View.OnClickListener{
    public Context context;

     private AppointmentActionListener listener;
     private String note;
     private Appointment appointment;
    private RescheduleSheetViews views;

    /**
     * context is replaced in onAttach; appointment and note are only stored and handed on
     * unchanged when the reason is sent.
     */
    public RescheduleSheet(Context context,Appointment appointment, String note) {
        this.context=context;
        this.appointment = appointment;
        this.note=note;
    }

    private void checkContext(View view) {
    }
    private boolean isInputValid(){
        // Any text of length one or more is valid, whitespace included, so a single space passes.
        return views.getFeedbackField().getText().toString() != null && views.getFeedbackField().getText().toString().length() > 0;
    }
    private void showInputError(){
        views.getFeedbackField().setError("Field is required");
    }
   private void applyTypeface() {
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getTellUsWhyText().setTypeface(semibold);
    }

    private void initGui(View view) {
        views= new RescheduleSheetViews(view);

    }


    private void setListeners() {
        views.getSendButton().setOnClickListener(this);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyTypeface();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context= context;
        try {
            listener = (AppointmentActionListener) context;
        }
        catch (ClassCastException e){

        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.send_feedback_button:
                if(isInputValid()) {
                    // Argument order here is typed text, then appointment, then note;
                    // NotVisitedDoctorSheet passes its reason first and the free text last.
                    listener.onAppointmentUpdated(views.getFeedbackField().getText().toString(), appointment, note);
                }else{
                    showInputError();
                }
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_reschedule_bottomsheet, container, false);


        initGui(view);
        checkContext(view);
        setListeners();
        // Only outside taps are blocked; the dialog's general cancelable setting is left as it is.
        getDialog().setCanceledOnTouchOutside(false);


        return view;
    }

}
