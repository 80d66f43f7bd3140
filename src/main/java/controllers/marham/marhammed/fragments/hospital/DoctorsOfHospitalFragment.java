/*
 * Shows a hospital's doctors in a vertical list and turns taps on a doctor card into analytics
 * events, profile screens or booking dialogs. onCreateView builds a DoctorListPresenter and a view
 * holder and attaches an adapter over the shared doctors list; onViewCreated then asks the
 * presenter for page 1. The presenter calls back through the view methods
 * (setViewsBeforeCallingAPI, updateRecyclerView, setViewsIfSuccess and the failure variants) to
 * switch visibility and fill the list. When showAllDoctors is set, scrolling requests further
 * pages. A separate path collects a patient name and phone number in a custom dialog and sends an
 * SMS inquiry through the presenter, while the Dexter permission callbacks lead either to a
 * helpline dialog or to a Snackbar pointing at app settings.
 */
package controllers.marham.marhammed.fragments.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.hospital.HospitalsDoctorsListingActivity;
import controllers.marham.marhammed.adapters.DoctorsOfHospitalAdapter;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.NumberInquiryParam;
import controllers.marham.marhammed.fragments.BaseFragment;
import controllers.marham.marhammed.presenters.hospital.DoctorListPresenter;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.hospital.PatientReviewsViewHolder;
import controllers.marham.marhammed.t.hospitalViews.DoctorInfoRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract and the adapter and dialog callback interfaces, so a
 * single instance is passed as the listener to both the presenter and the adapter.
 */
public class DoctorsOfHospitalFragment extends BaseFragment implements DoctorInfoRecyclerView,
        DoctorActionListener, PermissionListener, ContextSelectionListener, ItemClickListener {

    /**
     * Holds two different views over time. onCreateView stores the fragment layout here, and
     * buildNameNumberDialog later overwrites it with the dialog layout. onResume calls
     * requestLayout on whichever of the two it holds at that moment.
     */
    private View rootView;
    private PatientReviewsViewHolder viewHolder;
    private DoctorListPresenter presenter;
    private Context context;
    /**
     * The adapter keeps this same list instance, so updateRecyclerView changes it in place with
     * clear and addAll. Assigning a new list to the field would leave the adapter showing the old
     * one.
     */
    private List<DoctorInfo> doctors = new ArrayList<>();
    private AlertDialog.Builder dialogBuilder;
    /**
     * When true, scrolling loads further pages and a successful load shows the toolbar with the
     * all-doctors heading. onCreate restores it from the arguments and defaults it to false.
     */
    boolean showAllDoctors = false;
    /**
     * Assigned in showNameNumberDialog. The close icon and send button listeners built earlier
     * dismiss through this field, so it must hold the created dialog before either of them is
     * tapped.
     */
    private AlertDialog dialog = null;
    /**
     * onViewCreated passes both ids to the first load; hospitalId is also sent to the full listing
     * screen by the more button.
     */
    String hospitalId,doctorId;
    /**
     * Analytics bundle supplied at creation. logHospitalProfileOpened adds the doctor count to it
     * and sends it as an event on each list update.
     */
    Bundle extras;

    public DoctorsOfHospitalFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the dialog layout into rootView and creates a new builder, but does not create or
     * show the dialog; showNameNumberDialog does that right after this returns. The listeners set
     * here rely on the dialog field that it assigns.
     */
    private void buildNameNumberDialog(String doctorId,String hospitalId) {
        rootView =  LayoutInflater.from(context).inflate(R.layout.input_user_name_number_dialog, null);
        Typeface typeFaceSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        dialogBuilder = new AlertDialog.Builder(context);
        BodyText yourAppmntText = rootView.findViewById(R.id.heading_text);
        BodyEditText yourName = rootView.findViewById(R.id.your_name_text);
        BodyEditText yourNumber = rootView.findViewById(R.id.your_number_text);
        yourAppmntText.setTypeface(typeFaceSemiBold);

        ImageView crossIcon = (MyImageView) rootView.findViewById(R.id.cross_icon_dialog);
        MyButton sendBtn = rootView.findViewById(R.id.send_button);

        CountryCodePicker countryCodePicker = rootView.findViewById(R.id.ccp);
        NumberBodyText countryCodePickerText = rootView.findViewById(R.id.country_code_field);

        // Pre-fills a logged-in user's details. A stored number beginning with "+92" has those
        // three characters removed because the country code is shown in its own field, so "+92"
        // followed by ten digits displays as just the ten digits. A number without that prefix is
        // shown unchanged.
        if(FileHelper.getInstance().isUserLoggedIn(context)) {
            yourName.setText(FileHelper.getInstance().getCurrentLoggedInUserName(context));
            if (FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(context).startsWith("+92")) {
                yourNumber.setText(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(context).substring(3));
            } else {
                yourNumber.setText(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(context));
            }
        }

        crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Seeds the code field with the picker's initial selection, so the send check has a code
        // even if the user never changes country; the listener below keeps the field in step with
        // later choices.
        countryCodePickerText.setText(countryCodePicker.getSelectedCountryCodeWithPlus());

        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCodePickerText.setText(countryCodePicker.getSelectedCountryCodeWithPlus());
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in a fixed order: non-empty name, then a number of 9 to 16
                // characters, then a "+92" code. The first failing check marks the field or shows
                // a toast and leaves the button clickable. For example, a 10-character number
                // passes the length check, but with any other country code selected it only shows
                // the Pakistan-only message.
                if (!yourName.getText().toString().equals("")) {
                    if (!yourNumber.getText().toString().isEmpty() && yourNumber.getText().toString().length() >= 9 && yourNumber.getText().toString().length() <= 16) {
                        if (countryCodePickerText.getText().toString().startsWith("+92")) {
                            // Turned off before the request so a second tap cannot send another
                            // inquiry while the dialog is closing.
                            sendBtn.setClickable(false);
                            // The full number is the code text followed by the typed digits; "+92"
                            // plus nine typed digits gives a 12-character string.
                            String patientPhoneNumber = countryCodePickerText.getText().toString() + yourNumber.getText().toString();
                            String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
                            // The analytics bundle built below repeats the inquiry's values, so
                            // the logged event matches what was sent.
                            presenter.sendSmsInquiry(new NumberInquiryParam("1", "1", doctorId, hospitalId, patientPhoneNumber, yourName.getText().toString(), userId));
                            Bundle bundle = new Bundle();
                            bundle.putString("patient_name", yourName.getText().toString());
                            bundle.putString("patient_phone", patientPhoneNumber);
                            bundle.putString("doctor_id", doctorId);
                            bundle.putString("hospital_id", hospitalId);
                            bundle.putString("user_id", userId);
                            bundle.putString("app_type", "1");
                            bundle.putString("device_type", "1");
                            AppUtils.getInstance().sendEvent(context, "requested_hospital_number", bundle, 2);
                            dialog.dismiss();
                        } else {
                            sendBtn.setClickable(true);
                            Toast.makeText(context, getString(R.string.service_available_in_pakistan), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        sendBtn.setClickable(true);
                        yourNumber.setError(getString(R.string.invalid_phone_number));
                        Toast.makeText(context, getString(R.string.invalid_phone_number), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    sendBtn.setClickable(true);
                    yourName.setError(getString(R.string.name_required));
                    Toast.makeText(context, getString(R.string.name_required), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * The constructor keeps its values in fields and in the fragment arguments. If the system
     * recreates this fragment with the empty constructor, onCreate restores the fields from the
     * arguments.
     */
    public static DoctorsOfHospitalFragment newInstance(String hospitalId,boolean showAllDoctors,String doctorId,Bundle extra) {
        return new DoctorsOfHospitalFragment(hospitalId,showAllDoctors,doctorId,extra);
    }

    public DoctorsOfHospitalFragment(String hospitalId,boolean showAllDoctors,String doctorId,Bundle extras) {
        this.hospitalId = hospitalId;
        this.showAllDoctors = showAllDoctors;
        this.doctorId = doctorId;
        this.extras = extras;
        Bundle args = new Bundle();
        args.putString("hospital_id", hospitalId);
        args.putBoolean("show_all_doctors", showAllDoctors);
        args.putString("doctor_id", doctorId);
        args.putBundle("extras", extras);
        setArguments(args);
    }

    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(getContext(), getString(R.string.session_expired), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        showCallPermissionDialog();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Snackbar snackbar = Snackbar.make(viewHolder.getParentLayout(), R.string.msg_on_call_permission_denied, Snackbar.LENGTH_LONG);
        snackbar.setAction("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().openAppSettings((AppCompatActivity) getActivity());
            }
        });
        snackbar.show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onAppointmentRequested(int position, String actionClicked) {

        Bundle bundle = new Bundle();
        // A null showWallet or onPanel is written as "0" or an empty string, and so is a missing
        // city, so the bundle keys are present for every doctor. An empty or null presenter list
        // leaves the bundle empty.
        try {
            if (this.presenter.getDoctors() != null && !presenter.getDoctors().isEmpty()) {
                if (presenter.getDoctors().get(position).getShowWallet() != null) {
                    if (presenter.getDoctors().get(position).getShowWallet().equals("1")) {
                        bundle.putString("is_wallet_applicable", "1");
                    } else {
                        bundle.putString("is_wallet_applicable", "0");
                    }
                } else {
                    bundle.putString("is_wallet_applicable", "0");
                }
                bundle.putString("dr_name", this.presenter.getDoctors().get(position).getDocName());
                bundle.putString("speciality_name", this.presenter.getDoctors().get(position).getSpeciality());
                bundle.putString("speciality_id", this.presenter.getDoctors().get(position).getSpID());
                bundle.putString("doctor_id", this.presenter.getDoctors().get(position).getDlID());
                if (this.presenter.getDoctors().get(position).getOnPanel() != null) {
                    bundle.putString("on_panel", this.presenter.getDoctors().get(position).getOnPanel());
                } else {
                    bundle.putString("on_panel", "");
                }
                if (FileHelper.getInstance().getUserSelectedCity(getContext()) != null && !FileHelper.getInstance().getUserSelectedCity(getContext()).isEmpty()) {
                    bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(getContext()));
                } else {
                    bundle.putString("patient_city", "");
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }


        DoctorInfo selectedDoctor;
        switch (actionClicked) {
            case "3":
                AppUtils.getInstance().sendEvent(getContext(), "dr_appt_listing_view_profile_btn_clicked", bundle, 2);

                Intent intent = new Intent(getContext(), DoctorProfileActivity.class);
                intent.putExtra(DoctorInfo.BUNDLE_KEY, (Parcelable) presenter.getDoctors().get(position));
                startActivity(intent);
                break;
            case "4":
                AppUtils.getInstance().sendEvent(getContext(), "dr_appointment_listing_dr_card_clicked", bundle, 2);

                Intent cardProfileIntent = new Intent(getContext(), DoctorProfileActivity.class);
                cardProfileIntent.putExtra(DoctorInfo.BUNDLE_KEY, (Parcelable) presenter.getDoctors().get(position));
                startActivity(cardProfileIntent);
                break;
            case "1":

                AppUtils.getInstance().sendEvent(getContext(), "dr_appt_listing_tapped_in_clinic_btn", bundle, 2);

                selectedDoctor = presenter.getDoctors().get(position);
                // Putting the constant first means a null onPanel is not an error and simply takes
                // the profile branch.
                if ("1".equals(selectedDoctor.getOnPanel())) {
                    // Hospital type "1" here, and "2" in the next case, is written onto the
                    // presenter's own DoctorInfo object before it is placed in the dialog bundle.
                    selectedDoctor.setHospitalType("1");
                    bundle.putParcelable(DoctorInfo.BUNDLE_KEY, selectedDoctor);
                    AppUtils.getInstance().showDoctorListingDialog(getActivity(), bundle);
                } else {
                    Intent offPanelProfileIntent = new Intent(getContext(), DoctorProfileActivity.class);
                    offPanelProfileIntent.putExtra(DoctorInfo.BUNDLE_KEY, selectedDoctor);
                    startActivity(offPanelProfileIntent);
                }
                break;
            case "2":
                AppUtils.getInstance().sendEvent(getContext(), "dr_appointment_listing_tapped_oc_button", bundle, 2);

                selectedDoctor = presenter.getDoctors().get(position);
                if ("1".equals(selectedDoctor.getOnPanel())) {
                    selectedDoctor.setHospitalType("2");
                    bundle.putParcelable(DoctorInfo.BUNDLE_KEY, selectedDoctor);
                    AppUtils.getInstance().showDoctorListingDialog(getActivity(), bundle);
                } else {
                    Intent offPanelProfileIntent = new Intent(getContext(), DoctorProfileActivity.class);
                    offPanelProfileIntent.putExtra(DoctorInfo.BUNDLE_KEY, selectedDoctor);
                    startActivity(offPanelProfileIntent);
                }
                break;
        }    }

    @Override
    public void onSelected(Context context, String helpLineNumber, int position) {
        AppUtils.getInstance().showHelpLineDialog(context);


    }

    @Override
    public void onBookAppointmentClicked(int position) {
        Intent intent = new Intent(getContext(), DoctorProfileActivity.class);
        intent.putExtra(DoctorInfo.BUNDLE_KEY, (Parcelable) presenter.getDoctors().get(position));
        startActivity(intent);
    }

    @Override
    public void onAppointmentTypeSelected(int position, String actionClicked) {
        AppUtils.getInstance().sendEvent(getContext(), actionClicked, null, 2);

    }

    /**
     * The adapter receives this fragment as its listener and the shared doctors list. The
     * pagination listener is added only in all-doctors mode, and its loadMore forwards the page
     * number to the presenter. This must run after presenter and viewHolder exist, which
     * onCreateView ensures.
     */
    public void setupRecyclerView() {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DoctorsOfHospitalAdapter adapter = new DoctorsOfHospitalAdapter(getActivity(), getContext(), doctors, this, 1, null, false);
        viewHolder.getReviewsRecyclerView().setLayoutManager(linearLayoutManager);
        viewHolder.getReviewsRecyclerView().setAdapter(adapter);

        if (showAllDoctors) {
            viewHolder.getReviewsRecyclerView().addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                public void loadMore(int pageNumber) {
                    presenter.loadPage(pageNumber);
                }
            });
        }
    }
    @Override
    public void showThankYouDialog() {
        AppUtils.getInstance().showThankYouDialog(context);
    }

    /**
     * Does nothing until the presenter exists and its in-progress flag is non-null. When no load
     * is running, it marks one as started, applies the hospital id, the search name through
     * onSearchReset and the doctor id, then loads page 1. While a load is running, it only updates
     * the search key and asks for page 1 again.
     */
    public void loadDoctors(String hospitalId, String searchName, String doctorId) {
        if (this.presenter == null
                || this.presenter.getInProgress() == null) {
            return;
        }

        if (!this.presenter.getInProgress()) {
            this.presenter.setInProgress(true);
            if (hospitalId != null) {
                this.presenter.setSearchId(hospitalId);
            }
            if (searchName != null) {
                this.presenter.onSearchReset(searchName);
            }
            if (doctorId != null) {
                this.presenter.setSearchKey(doctorId);
            }
            this.presenter.loadPage(1);
        } else {
            if (doctorId != null) {
                this.presenter.setSearchKey(doctorId);
            }
            this.presenter.loadPage(1);
        }
    }

    /**
     * Passes the dialog a one-element list holding the presenter's search name as the number.
     */
    public void showCallPermissionDialog() {
        List<String> numbers = new ArrayList<>();
        numbers.add(presenter.getSearchName());
        new controllers.marham.marhammed.ui.dialogs.HelplineNumbersDialog(getContext(), this, numbers).show();
    }

    @Override
    public void updateRecyclerView(final List<DoctorInfo> items) {
        logHospitalProfileOpened(items);
        this.doctors.clear();
        this.doctors.addAll(items);
        this.viewHolder.getReviewsRecyclerView().getAdapter().notifyDataSetChanged();
    }

    /**
     * Writes the count as a string, so later updates overwrite the same key in the shared extras
     * bundle. When extras is null, no event is sent.
     */
    private void logHospitalProfileOpened(List<DoctorInfo> items) {
        if (extras != null) {
            extras.putString("number_doctors_in_hospital", String.valueOf(items.size()));
            AppUtils.getInstance().sendEvent(getContext(), "opened_hospital_profile", extras, 2);
        }
    }

    @Override
    public void insertItemRecyclerView(List<DoctorInfo> items) {
        this.viewHolder.getReviewsRecyclerView().getAdapter().notifyItemInserted(items.size());
    }

    @Override
    public void removeItemRecyclerView(List<DoctorInfo> items) {
        this.viewHolder.getReviewsRecyclerView().getAdapter().notifyItemRemoved(items.size());
    }


    @Override
    public void setViewsBeforeCallingAPI() {


        showProgressBar();
        hideTryAgainButton();
        viewHolder.getReviewsRecyclerView().setVisibility(View.INVISIBLE);
        viewHolder.getNoReviewLayout().setVisibility(View.GONE);

    }

    @Override
    public void setViewsIfSuccess() {

        hideProgressBar();
        hideTryAgainButton();
        if (showAllDoctors) {
            viewHolder.getToolbarView().setVisibility(View.VISIBLE);
            viewHolder.getHeadingText().setText(getString(R.string.all_doctors));
        } else {
            viewHolder.getToolbarView().setVisibility(View.GONE);
        }
        viewHolder.getReviewsRecyclerView().setVisibility(View.VISIBLE);
        viewHolder.getNoReviewLayout().setVisibility(View.GONE);
        viewHolder.getDoctorsMoreButton().setVisibility(View.VISIBLE);

    }

    @Override
    public void setViewsIfFailure() {

        hideProgressBar();
        hideTryAgainButton();
        viewHolder.getReviewsRecyclerView().setVisibility(View.INVISIBLE);
        viewHolder.getNoReviewLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsIncaseOfInternetFailure() {
        hideProgressBar();
        showTryAgainButton();
        viewHolder.getReviewsRecyclerView().setVisibility(View.INVISIBLE);
        viewHolder.getNoReviewLayout().setVisibility(View.VISIBLE);
    }

    /**
     * buildNameNumberDialog must run first because it fills rootView and dialogBuilder. A
     * transparent window background lets the layout's own shape show. The dialog is shown only
     * when the host activity is not finishing, so nothing is attached to a window that is closing.
     * The cast assumes the context from onAttach is an Activity.
     */
    private void showNameNumberDialog(String doctorId, String hospitalId) {
        buildNameNumberDialog(doctorId, hospitalId);
        dialogBuilder.setView(rootView);
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        if(!((Activity)context).isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cross_icon_dialog:
                dialog.dismiss();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Values from the arguments replace whatever the constructor set. Missing keys leave the
        // ids and extras null and showAllDoctors false.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            hospitalId = args.getString("hospital_id");
            showAllDoctors = args.getBoolean("show_all_doctors", false);
            doctorId = args.getString("doctor_id");
            extras = args.getBundle("extras");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_doctors_of_hospital, container, false);
        // Both presenter and viewHolder have to exist before setupRecyclerView, which reads them.
        // The fragment is passed for both presenter parameters.
        presenter = new DoctorListPresenter(this, this);
        viewHolder = new PatientReviewsViewHolder(rootView);

        setFragmentView(rootView);
        setupRecyclerView();
        setListeners();
        return rootView;
    }

    /**
     * The back button closes the whole host activity. The more button opens the full doctor
     * listing, putting the hospital id under a key taken from string resources.
     */
    private void setListeners() {
        viewHolder.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        viewHolder.getDoctorsMoreButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HospitalsDoctorsListingActivity.class);
                intent.putExtra(getContext().getString(R.string.hospital_id_key),hospitalId);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        rootView.requestLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadDoctors(hospitalId, "", doctorId);
    }

    @Override
    public void onFilterChanged(String hospitalId, String docId) {
        showNameNumberDialog(hospitalId, docId);
    }

    @Override
    public void onAdatviewItemClicked(int position) {

    }

    @Override
    public void onAdatviewItemClicked(int position,int adapterId) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int adapterId, String filterValue) {

    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData item, int position) {
        controllers.marham.marhammed.listeners.ClickDispatcher.dispatchUserMedicalClick(this, item, position);
    }

    @Override
    public void onViewProfileClicked(int position) {

    }
}
