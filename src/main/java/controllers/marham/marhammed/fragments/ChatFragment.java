/*
 * Shows a write-message box for one appointment. Tapping the box asks the host activity, through
 * AppointmentListener, to open the chat for that appointment. The host becomes the listener in
 * onAttach and is released in onDetach. The appointment can come from the constructor, but
 * onViewCreated always replaces it with the one in the host activity's intent extras.
 */
package controllers.marham.marhammed.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.AppointmentListener;
import controllers.marham.marhammed.viewholders2.WriteMessageViews;

public class ChatFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private WriteMessageViews binding;
    private Appointment appointment;
    private AppointmentListener listener;

    public ChatFragment() {
    }


    /**
     * The value stored here is overwritten by loadAppointmentFromIntent once the view is created.
     */
    public ChatFragment(Appointment appointment) {
        this.appointment = appointment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement AppointmentListener, the cast exception is swallowed and
        // listener stays null.
        try {
            listener = (AppointmentListener) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Precondition: the host must be a ReportsChatAndPrescriptionActivity whose intent extras hold
     * a Serializable Appointment keyed by the class's canonical name. Otherwise the cast or
     * getExtras() throws.
     */
    private void loadAppointmentFromIntent() {
        appointment = (Appointment) ((ReportsChatAndPrescriptionActivity) getContext()).getIntent()
                .getExtras().getSerializable(Appointment.class.getCanonicalName());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The binding must exist before setListeners uses it, and the
        // appointment is loaded before any tap can reach onClick.
        initGui(view);
        initVariables();
        loadAppointmentFromIntent();
        setListeners();
    }

    private void initGui(View view) {
        binding = new WriteMessageViews(view);
    }

    private void initVariables() {
    }

    private void setListeners() {
        binding.getWriteMessageBox().setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.write_message_box:
                // Passes whichever appointment the intent supplied to the host, which handles
                // opening the chat.
                listener.openChat(appointment);
                break;
        }
    }
}
