/*
 * Bottom sheet shown before a video consultation that lists which of three permissions
 * (notification, microphone, camera) still need attention. The constructor hands in a map of
 * permission states and the dashboard whose upcoming appointment supplies the patient name,
 * doctor, date and time for the text. onCreateView builds the binding, sets the font, hides or
 * shows each permission row from the map, and wires the two buttons. The close icon reports the
 * state map through AppUtils and dismisses; the settings button opens the app's settings through
 * the host activity.
 */
package controllers.marham.marhammed.bottomsheets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.viewholders2.PermissionsHolder;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.HashMap;

public class MicrophoneCameraPermissionBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private PermissionsHolder binding;
    private Context context;
    /**
     * Keyed by the localized notification, microphone and camera strings. Each of the three keys
     * must be present, since its value is compared without a null check.
     */
    private HashMap<String, String> permissionStates = new HashMap<>();
    /**
     * Source of the upcoming appointment text; null on a sheet rebuilt through the empty
     * constructor.
     */
    private MarhamDashboard dashboard;

    public MicrophoneCameraPermissionBottomSheet() {
    }

    /**
     * The context given here is replaced in onAttach by the one the sheet is attached to.
     */
    public MicrophoneCameraPermissionBottomSheet(Context context, HashMap<String, String> permissionStates, MarhamDashboard dashboard) {
        this.context = context;
        this.permissionStates = permissionStates;
        this.dashboard = dashboard;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Recreated through the empty constructor, the sheet has no states or dashboard to show,
        // so it closes; the host shows a new sheet when one is needed.
        if (dashboard == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = layoutInflater.inflate(R.layout.fragment_microphone_and_record_video_permission_bottom_sheet, viewGroup, false);
        // Order matters: the binding must exist before the typeface, state and listener steps
        // touch its views.
        initGui(view);
        bindViews(view);
        applyTypeface();
        updatePermissionStates();
        setListeners();
        return view;
    }

    private void initGui(View view) {
        //Initialize all views with the create view
        binding = new PermissionsHolder(view);
    }

    private void bindViews(View view) {

    }

    private void applyTypeface(){
        // Uses the context of the host the sheet is attached to.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getPermissionsHeadingText().setTypeface(typeface);
        binding.getDearPatientText().setTypeface(typeface);
        binding.getPermissionsDescriptionText().setTypeface(typeface);
        binding.getSettingsText().setTypeface(typeface);
        binding.getNotificationText().setTypeface(typeface);
        binding.getCameraIconText().setTypeface(typeface);
        binding.getMicrophoneIconText().setTypeface(typeface);
    }

    private void updatePermissionStates() {
        // A value of "1" hides that permission's icon and label, and any other value shows them.
        // For example, microphone "1" and camera "0" leave only the camera row (plus whatever
        // notification's value allows) visible.
        if(permissionStates.get(context.getResources().getString(R.string.notification)).equals("1")) {
            binding.getNotificationIcon().setVisibility(View.GONE);
            binding.getNotificationText().setVisibility(View.GONE);
        }else {
            binding.getNotificationIcon().setVisibility(View.VISIBLE);
            binding.getNotificationText().setVisibility(View.VISIBLE);
        }
        if(permissionStates.get(context.getResources().getString(R.string.microphone)).equals("1")) {
            binding.getMicrophoneIcon().setVisibility(View.GONE);
            binding.getMicrophoneIconText().setVisibility(View.GONE);
        }else {
            binding.getMicrophoneIcon().setVisibility(View.VISIBLE);
            binding.getMicrophoneIconText().setVisibility(View.VISIBLE);
        }
        if(permissionStates.get(context.getResources().getString(R.string.camera)).equals("1")) {
            binding.getCameraIcon().setVisibility(View.GONE);
            binding.getCameraIconText().setVisibility(View.GONE);
        }else {
            binding.getCameraIcon().setVisibility(View.VISIBLE);
            binding.getCameraIconText().setVisibility(View.VISIBLE);
        }
        // Both texts are built from the upcoming appointment, for example "Dear <patient name>,".
        binding.getDearPatientText().setText("Dear "+dashboard.getUpcomingAppointment().getPatientName()+",");
        binding.getPermissionsDescriptionText().setText("For a smooth video consultation experience with "+dashboard.getUpcomingAppointment().getDocName()+" on "+dashboard.getUpcomingAppointment().getFormattedDate()+" at "+dashboard.getUpcomingAppointment().getFormattedTime()+", please allow the required permission(s) for Marham App.");
    }

    private void setListeners(){
        binding.getCrossIcon().setOnClickListener(this);
        binding.getSettingButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cross_icon:
                // Closing reports the current state map through AppUtils before dismissing.
                AppUtils.getInstance().sendPermissionStatus(context, permissionStates);
                dismiss();
                break;
            case R.id.setting_button:
                // The settings button leaves the sheet open.
                openAppSettings();
                break;
        }
    }

    private void openAppSettings() {
        // Requires the host to be DashboardRevampActivity; with any other host this cast throws.
        DashboardRevampActivity activity = (DashboardRevampActivity) context;
        AppUtils.getInstance().openAppSettings(activity);
    }
}
