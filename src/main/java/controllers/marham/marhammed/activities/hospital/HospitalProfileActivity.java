/*
 * Shows one hospital's profile. onCreate creates the presenter and view holder, has the presenter
 * read the intent, offer share options and load details, and then registers click and tab
 * listeners. The presenter reports back through the view methods: loading state, header, pictures,
 * profile sections and the doctors fragment. showHospitalHeader fills extrasBundle, so the doctors
 * fragment carries hospital data only if the header was shown before addDoctorsFragment runs. Call
 * and share clicks request the call permission, and a grant asks the presenter to dial. The
 * inquiry dialog collects a name and a number and hands them to the presenter.
 */
package controllers.marham.marhammed.activities.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.FaqsAdapter;
import controllers.marham.marhammed.adapters.DepartmentAdapter;
import controllers.marham.marhammed.adapters.ProceduresAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.t.hospitalViews.ExtensionHospitalView;
import controllers.marham.marhammed.t.hospitalViews.HospitalProfileView;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.fragments.hospital.AboutUsHospitalFragment;
import controllers.marham.marhammed.fragments.hospital.DoctorsOfHospitalFragment;
import controllers.marham.marhammed.fragments.hospital.SimilarHospitalsFragment;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.HospitalDepartmentBottomSheet;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.NumberInquiryParam;
import controllers.marham.marhammed.presenters.hospital.HospitalProfilePresenter;
import controllers.marham.marhammed.hospital.HospitalProfileViewHolder;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.GridSpacingItemDecoration;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hospital profile screen. The presenter drives it through the HospitalProfileView and
 * ExtensionHospitalView callbacks. It also takes the Dexter result for the call permission, the
 * map-ready callback, tab selection, and clicks on views registered with `this`.
 */
public class HospitalProfileActivity extends BaseActivity implements HospitalProfileView, PermissionListener, ContextSelectionListener, AppointmentActionListener, ItemClickListener, ExtensionHospitalView, OnMapReadyCallback, TabLayout.OnTabSelectedListener {
    /**
     * Created in onCreate with this activity passed twice. Almost every method reads the hospital
     * through presenter.getHospital(), and some of them dereference it without a null check, so
     * they assume loading has finished.
     */
    private HospitalProfilePresenter presenter;
    /**
     * Built right after setContentView. Every read or change to the screen's widgets goes through
     * its getters.
     */
    private HospitalProfileViewHolder views;
    /**
     * Holds at most six departments until the "more" button hands it the full list.
     */
    private DepartmentAdapter specialitiesAdapter;
    /**
     * Set only by setupFaqs. onAdatviewItemClicked(int) uses it to redraw a toggled FAQ row.
     */
    private FaqsAdapter faqsAdapter;
    /**
     * These three are rebuilt on every showInputDialog call. dialog stays null until the inquiry
     * dialog is first created, and both the send path and the cross icon dismiss it.
     */
    private AlertDialog.Builder dialogBuilder;
    private View dialogView;
    private AlertDialog dialog = null;
    /**
     * Starts empty and is filled by saveExtrasBundle. Whatever it holds when addDoctorsFragment runs
     * is what the doctors fragment receives.
     */
    Bundle extrasBundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Everything after the super call runs inside the try. Any exception during setup shows a
        // toast and closes the screen instead of leaving it half built.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_hospital_profile);
            presenter = new HospitalProfilePresenter(this, this);
            // Must come after setContentView so the holder sees the inflated layout.
            views = new HospitalProfileViewHolder(this);
            views.getHeadingText().setText("Hospital Profile");
            views.getShareButtonContainer().setVisibility(View.VISIBLE);
            presenter.loadIntentData();
            presenter.showShareOptions();
            setupExtras();
            // Results of this load reach the screen through the view callbacks further down. The
            // retry button in onClick calls it again.
            presenter.loadHospitalDetail();
            // Listeners are attached last. Until then, clicks on the back, retry, call and share
            // views do nothing.
            setListeners();
        } catch (Exception e) {
            Toast.makeText(this, "Couldn't load screen", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * Empty here. onCreate still calls it between showShareOptions and loadHospitalDetail.
     */
    public void setupExtras(){}

    /**
     * Inflates a new name-and-number dialog view on each call and wires its widgets.
     * showInputDialog then places this view into dialogBuilder.
     */
    private void buildInputDialog() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        dialogBuilder = new AlertDialog.Builder(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.input_user_name_number_dialog, null);
        final BodyText headingText = dialogView.findViewById(R.id.heading_text);
        final BodyEditText your_name_text = dialogView.findViewById(R.id.your_name_text);
        final BodyEditText your_number_text = dialogView.findViewById(R.id.your_number_text);
        headingText.setTypeface(typeface);
        final MyImageView cross_icon_dialog = dialogView.findViewById(R.id.cross_icon_dialog);
        final MyButton send_button = dialogView.findViewById(R.id.send_button);
        final CountryCodePicker ccp = dialogView.findViewById(R.id.ccp);
        final NumberBodyText country_code_field = dialogView.findViewById(R.id.country_code_field);
        send_button.setOnClickListener(this);
        cross_icon_dialog.setOnClickListener(this);
        // For a logged-in user the name and number are prefilled. A stored number that starts with
        // "+92" loses those three characters, so "+92" followed by ten digits becomes just the ten
        // digits, because the code is shown separately in country_code_field.
        if (FileHelper.getInstance().isUserLoggedIn(this)) {
            your_name_text.setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
            if (FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this).startsWith("+92"))
                your_number_text.setText(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this).substring(3));
            else
                your_number_text.setText(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this));
        }
        // The code field starts with the picker's current code and is kept in sync by the listener
        // below. The send handler reads the code from this field, not from the picker.
        country_code_field.setText(ccp.getSelectedCountryCodeWithPlus());
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                country_code_field.setText(ccp.getSelectedCountryCodeWithPlus());
            }
        });
        send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: the name must be non-empty, the number must be 9 to 16
                // characters long, and the code must start with "+92". For example, an 8-character
                // number fails, and a 10-character number with "+92" passes. Each failure
                // re-enables the button, marks the field where there is one, and shows a toast.
                if (!your_name_text.getText().toString().equals("")) {
                    if (!your_number_text.getText().toString().isEmpty() && your_number_text.getText().toString().length() >= 9 && your_number_text.getText().toString().length() <= 16) {
                        if (country_code_field.getText().toString().startsWith("+92")) {
                            // The button is disabled before the request goes out, so repeated taps
                            // while the dialog is still open do not send duplicates.
                            send_button.setClickable(false);
                            // The code and the local part are joined as typed, so "+92" and
                            // "3001234567" give "+923001234567".
                            String fullPhoneNumber = country_code_field.getText().toString() + your_number_text.getText().toString();
                            String userID = FileHelper.getInstance().getCurrentLoggedInUserId(HospitalProfileActivity.this);
                            // The same name, full number, hospital id and user id go both to the
                            // presenter's inquiry and to the analytics event below.
                            presenter.sendNumberInquiry(new NumberInquiryParam("1", "1", "", presenter.getHospital().getHospitalID(), fullPhoneNumber, your_name_text.getText().toString(), userID));
                            Bundle bundle = new Bundle();
                            bundle.putString("patient_name", your_name_text.getText().toString());
                            bundle.putString("patient_phone", fullPhoneNumber);
                            bundle.putString("hospital_id", presenter.getHospital().getHospitalID());
                            bundle.putString("user_id", userID);
                            bundle.putString("app_type", "1");
                            bundle.putString("device_type", "1");
                            AppUtils.getInstance().sendEvent(HospitalProfileActivity.this, "requested_hospital_number", bundle, 2);
                            // dialog was assigned in showInputDialog before the dialog was shown,
                            // so it is set whenever this handler can run.
                            dialog.dismiss();
                        } else {
                            send_button.setClickable(true);
                            Toast.makeText(HospitalProfileActivity.this, "This service is only available in Pakistan", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        send_button.setClickable(true);
                        your_number_text.setError("Invalid Number");
                        Toast.makeText(HospitalProfileActivity.this, "Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    send_button.setClickable(true);
                    your_name_text.setError("Name required");
                    Toast.makeText(HospitalProfileActivity.this, "Name required", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Lists every department of the loaded hospital in a bottom sheet. It is reached from the
     * select-department field.
     */
    private void showSpecialitiesSheet() {
        new HospitalDepartmentBottomSheet(this, presenter.getHospital().getSpecialities()).show(getSupportFragmentManager(), "BookAppointmnetBottomSheet");
    }

    /**
     * Adds the user's selected city, and, once a hospital is loaded, its on-panel flag, id and
     * name. The same keys are overwritten if this runs again. addDoctorsFragment passes whatever
     * the bundle holds at that moment.
     */
    private void saveExtrasBundle() {
        extrasBundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
        if (presenter != null && presenter.getHospital() != null) {
            extrasBundle.putString("on_panel", presenter.getHospital().getOnPanel());
            extrasBundle.putString("hospital_id", presenter.getHospital().getHospitalID());
            extrasBundle.putString("hospital_name", presenter.getHospital().getHospitalName());
        }
    }

    /**
     * Adds the similar-hospitals fragment only when the hospital has at least one similar
     * hospital. Otherwise the section is hidden.
     */
    private void setupSimilarHospitals() {
        if (!isFinishing()) {
            if (presenter.getHospital() != null && presenter.getHospital().getSimilarHospitals() != null && presenter.getHospital().getSimilarHospitals().size() > 0) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.similar_hospitals_main_layout, SimilarHospitalsFragment.newInstance(presenter.getHospital()));
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // is saved. If that happens, the fragment may be missing after a restore instead
                // of the commit throwing.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                views.getSimilarHospitalsLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads the semibold font from assets on each call and applies it only to the department
     * title.
     */
    private void applyTitleFont() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getSelectDepartmentTextView().setTypeface(typeface);
    }

    /**
     * When the on-panel flag equals "1", six scrollable tabs are added with tags 0 to 5. Otherwise
     * only About and Doctors are added as fixed tabs, and the four sections they cannot reach are
     * hidden. If the hospital or its flag is null, no tabs are added. Tabs are appended, not
     * replaced.
     */
    private void setupTabs() {
        if (presenter.getHospital() != null && presenter.getHospital().getOnPanel() != null) {
            if (presenter.getHospital().getOnPanel().equals("1")) {
                views.getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
                // Each tag is the section index that onTabSelected reads back to choose where to
                // scroll.
                views.getTabLayout().addTab(views.getTabLayout().newTab().setText("About").setTag(0));
                views.getTabLayout().addTab(views.getTabLayout().newTab().setText("Hospital's Doctors").setTag(1));
                views.getTabLayout().addTab(views.getTabLayout().newTab().setText("Departments").setTag(2));
                views.getTabLayout().addTab(views.getTabLayout().newTab().setText("Procedures").setTag(3));
                views.getTabLayout().addTab(views.getTabLayout().newTab().setText("FAQ's").setTag(4));
                views.getTabLayout().addTab(views.getTabLayout().newTab().setText("Similar Hospitals").setTag(5));

            } else {
                views.getTabLayout().setTabMode(TabLayout.MODE_FIXED);
                views.getTabLayout().addTab(views.getTabLayout().newTab().setText("About").setTag(0));
                views.getTabLayout().addTab(views.getTabLayout().newTab().setText("Hospital Doctor's").setTag(1));
                views.getProceduresLayout().setVisibility(View.GONE);
                views.getDepartmentsLayout().setVisibility(View.GONE);
                views.getFaqsLayout().setVisibility(View.GONE);
                views.getSimilarHospitalsLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new dialog is built on each call, so the fields are prefilled again. It gets a transparent
     * window background and the DialogAnimation style.
     */
    private void showInputDialog() {
        buildInputDialog();
        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        // Showing is skipped while the activity is finishing.
        if (!isFinishing())
            dialog.show();
    }

    /**
     * Clicks on these views are routed to onClick(View) by view id, and tab selection goes to
     * onTabSelected.
     */
    private void setListeners() {
        views.getRetryButton().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
        views.getTabLayout().addOnTabSelectedListener(this);
        views.getCallNowContainer().setOnClickListener(this);
        views.getShareButtonContainer().setOnClickListener(this);
        views.getSelectDepartmentField().setOnClickListener(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs only when both coordinates are present. They are stored as strings, and
        // Double.parseDouble throws on text that is not a number.
        if (presenter.getHospital().getLat() != null && presenter.getHospital().getLng() != null) {
            LatLng location = new LatLng(Double.parseDouble(presenter.getHospital().getLat()), Double.parseDouble(presenter.getHospital().getLng()));
            // Zoom level 18 frames the hospital at street level.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(presenter.getHospital().getHospitalName());
            markerOptions.snippet("Hospital Location");
            markerOptions.position(location);
            googleMap.addMarker(markerOptions);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // With toolbar, location button and all gestures turned off, the map is a still
            // preview, and a tap opens directions instead of moving the map.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            // Tapping the map opens directions to the hospital
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Coordinates are parsed again from the presenter at tap time, this time as
                    // floats.
                    AppUtils.getInstance().openMapsDirectionsAt(Float.parseFloat(presenter.getHospital().getLat()), Float.parseFloat(presenter.getHospital().getLng()), HospitalProfileActivity.this);
                }
            });
        }
    }

    /**
     * Departments are shown in a 3-column grid capped at six entries, which is two rows. With 8
     * departments the first 6 are shown and "more" appears. Tapping it gives the adapter all 8 and
     * hides the button. With none or a null list, the section is hidden. Unlike setupProcedures,
     * this method does not check that the hospital is non-null.
     */
    public void setupSpecialities() {
        HospitalTimings hospital = presenter.getHospital();
        if (hospital.getSpecialities() != null && hospital.getSpecialities().size() > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            if (hospital.getSpecialities().size() > 6) {
                // subList returns a view over the hospital's own list, not a separate list.
                specialitiesAdapter = new DepartmentAdapter(this, hospital.getSpecialities().subList(0, 6), this, hospital.getHospitalID());
                views.getFacilitiesMoreButton().setVisibility(View.VISIBLE);
            } else {
                specialitiesAdapter = new DepartmentAdapter(this, hospital.getSpecialities(), this, hospital.getHospitalID());
                views.getFacilitiesMoreButton().setVisibility(View.GONE);
            }
            views.getDepartmentsRecyclerView().setLayoutManager(layoutManager);
            views.getDepartmentsRecyclerView().setAdapter(specialitiesAdapter);
            specialitiesAdapter.notifyDataSetChanged();
            views.getFacilitiesMoreButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full list is read from the presenter again at click time.
                    specialitiesAdapter.setDepartments(presenter.getHospital().getSpecialities());
                    views.getFacilitiesMoreButton().setVisibility(View.GONE);
                }
            });
        } else {
            views.getDepartmentsLayout().setVisibility(View.GONE);
        }
    }

    /**
     * FAQs are shown in a vertical list with nested scrolling off, so the list moves with the
     * page's scroll view. This activity is the adapter's item listener, and a tap toggles a row
     * through onAdatviewItemClicked(int).
     */
    public void setupFaqs() {
        if (presenter.getHospital() != null && presenter.getHospital().getFaqs() != null && presenter.getHospital().getFaqs().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            faqsAdapter = new FaqsAdapter(this, presenter.getHospital().getFaqs(), this);
            views.getFaqsRecyclerView().setNestedScrollingEnabled(false);
            views.getFaqsRecyclerView().setLayoutManager(layoutManager);
            views.getFaqsRecyclerView().setAdapter(faqsAdapter);
            faqsAdapter.notifyDataSetChanged();
        } else {
            views.getFaqsLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Procedures are shown in a 2-column grid. Spacing comes from the "two" dimension resource,
     * and includeEdge also spaces the outer edges. Each call adds one more item decoration to the
     * same RecyclerView.
     */
    public void setupProcedures() {
        HospitalTimings hospital = presenter.getHospital();
        if (hospital != null && hospital.getProcedures() != null && hospital.getProcedures().size() > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            ProceduresAdapter proceduresAdapter = new ProceduresAdapter(this, hospital.getProcedures(), this);
            views.getProceduresRecyclerView().setLayoutManager(layoutManager);
            int spanCount = 2;
            int spacing = getResources().getDimensionPixelSize(R.dimen.two);
            boolean includeEdge = true;
            views.getProceduresRecyclerView().addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge, 0));
            views.getProceduresRecyclerView().setAdapter(proceduresAdapter);
            proceduresAdapter.notifyDataSetChanged();
        } else {
            views.getProceduresLayout().setVisibility(View.GONE);
        }
    }

    /**
     * The fragment is built from presenter.getHospital(), and nothing is added once the activity
     * is finishing or no hospital is loaded.
     */
    public void showAboutFragment(HospitalTimings hospital) {
        if (!isFinishing() && presenter.getHospital() != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.about_layout_container, AboutUsHospitalFragment.newInstance(presenter.getHospital()));
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The id received is passed unchanged to callNumber as the number to dial.
     */
    @Override
    public void onSelected(Context context, String specialityId, int position) {
        AppUtils.getInstance().callNumber(this, specialityId);
    }


    @Override
    public void showInquiryDialog(List<String> strings) {
        // Opens the name-and-number dialog through showInputDialog.
        showInputDialog();

    }

    @Override
    public void showThankYouDialog() {
        AppUtils.getInstance().showThankYouDialog(this);
    }

    @Override
    public void showStringsWithIds(List<String> strings, List<Integer> stringIds) {
    }

    /**
     * The slider is shown for a non-empty list, and null or empty URLs are skipped. A list made
     * only of empty entries still shows the slider, with no slides in it.
     */
    @Override
    public void showHospitalPictures(ArrayList<String> strings) {
        if (strings != null && strings.size() > 0) {
            views.getImageSlider().setVisibility(View.VISIBLE);
            ArrayList<SlideModel> slideModels = new ArrayList<>();
            for (String imageUrl : strings) {
                if (imageUrl != null && !imageUrl.isEmpty())
                    slideModels.add(new SlideModel(imageUrl, ScaleTypes.CENTER_CROP));
            }
            views.getImageSlider().setImageList(slideModels);
        } else {
            views.getImageSlider().setVisibility(View.GONE);
        }
    }

    /**
     * Loading state: content hidden, progress shown. hideLoading undoes both, while
     * showContent only shows the content.
     */
    @Override
    public void setViewsBeforeCallingAPI() {
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        views.getParentLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the listing activity, this passes false, a null speciality and extrasBundle. The
     * bundle holds hospital data only if showHospitalHeader ran earlier. The hospital is
     * dereferenced here without a check.
     */
    @Override
    public void addDoctorsFragment() {
        if (!isFinishing()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.doctors_main_layout, DoctorsOfHospitalFragment.newInstance(presenter.getHospital().getHospitalID(), false, null, extrasBundle));
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void hideContent() {
        // INVISIBLE keeps the content's layout space, whereas setViewsBeforeCallingAPI uses GONE.
        // Neither this nor showContent touches the progress layout.
        views.getParentLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * Each text is set only when its value is non-null, so layout defaults stay otherwise. A total
     * of "12" becomes "12 Doctors". The image request is skipped while finishing, and the picture
     * is circle-cropped with a placeholder.
     */
    @Override
    public void showHospitalHeader() {
        if (presenter.getHospital().getHospitalName() != null)
            views.getHospitalNameText().setText(presenter.getHospital().getHospitalName());
        if (presenter.getHospital().getHospitalAddress() != null)
            views.getHospitalAddressText().setText(presenter.getHospital().getHospitalAddress());
        if (presenter.getHospital().getTotalDoctors() != null)
            views.getDoctorsCountText().setText(presenter.getHospital().getTotalDoctors() + " Doctors");
        if (!isFinishing()) {
            if (presenter.getHospital().getProfilePic() != null) {
                RequestBuilder glideRequest = Glide.with(this).load(presenter.getHospital().getProfilePic()).placeholder(R.drawable.hospital_image);
                glideRequest.apply(RequestOptions.circleCropTransform()).into(views.getHospitalImage());

            }
        }
        if (presenter.getHospital().getOpeningHours() != null)
            views.getTimingsText().setText(presenter.getHospital().getOpeningHours());
        views.getRatingBar().setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow)));

        // Running this last ties the extras bundle to the header step. A doctors fragment added
        // after this point receives the hospital's id, name and panel flag.
        saveExtrasBundle();
    }

    @Override
    public void showProfileSections() {
        // Tabs are built first. The setup calls after it may hide further sections when their data
        // is empty.
        setupTabs();
        applyTitleFont();
        showAboutFragment(presenter.getHospital());
        setupSpecialities();
        setupProcedures();
        setupFaqs();
        setupSimilarHospitals();
    }

    @Override
    public void showSessionExpiryMessage() {
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoteSaved(String appointmentId, String note) {

    }

    @Override
    public void onAppointmentUpdated(String appointmentId, Appointment appointment, String action) {
        // The appointment id received is written into the select-department field.
        views.getSelectDepartmentField().setText(appointmentId);
    }

    @Override
    public void onRescheduled(String appointmentId, String patientId, String action) {

    }

    @Override
    public void onCancelled(String appointmentId, String action) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK matters. Request code 18 opens the share-experience screen with the
        // hospital as a parcel, but only when a logged-in user id is stored. Any other code is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 18:
                    if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                        AppUtils.getInstance().startActivityWithParcelable(this, ShareYourExperienceAboutHospitalActivity.class, HospitalTimings.BUNDLE_KEY, presenter.getHospital());
                    }
                    break;
            }
        }

    }

    @Override
    public void onAdatviewItemClicked(int position) {
        // Flips the expanded flag of the FAQ at that position in the hospital's own list, then
        // redraws only that row. This needs setupFaqs to have created faqsAdapter.
        presenter.getHospital().getFaqs().get(position).setExpanded(!presenter.getHospital().getFaqs().get(position).isExpanded());
        faqsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData medicalsModel, int position) {
        // Medical-item clicks are handed to ClickDispatcher along with this activity.
        ClickDispatcher.dispatchUserMedicalClick(HospitalProfileActivity.this, medicalsModel, position);
    }

    @Override
    public void onAdatviewItemClicked(int position, int doctorId) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int doctorID, String pagerPosition) {

    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a notification ("1"), the dashboard is started on a
        // cleared new task before finishing, so going back lands in the app rather than on
        // nothing. Otherwise it just finishes. The flag must be non-null for equals to be called.
        if (presenter.getOpenedViaNotification().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
        } else
            finish();
    }

    @Override
    public void onClick(View view) {
        // Handles the ids registered in setListeners plus the dialog's cross icon. Any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.central_retry_button:
                // Hides the retry button and starts the detail load again.
                hideTryAgainButton();
                presenter.loadHospitalDetail();
                break;
            case R.id.share_button_container:
                // Share and call-now both go through the call permission request, with this
                // activity as listener. They differ only in the view passed along, and call-now
                // also logs an event.
                AppUtils.getInstance().requestPermissionForCall(this, this, views.getParentLayout());
                break;
            case R.id.call_now_container:
                AppUtils.getInstance().sendEvent(this, "hosp_prof_selected_call_now", null, 2);
                AppUtils.getInstance().requestPermissionForCall(this, this, views.getScrollView());
                break;
            case R.id.cross_icon_dialog:
                dialog.dismiss();
                break;
            case R.id.select_department_field:
                showSpecialitiesSheet();
                break;

        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Dialing is left to the presenter once the permission is granted.
        presenter.dialPhoneNumbers();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // A denial shows a long snackbar whose Settings action opens this app's settings, where
        // the permission can be granted later.
        Snackbar snackbar = Snackbar.make(views.getParentLayout(), R.string.msg_on_call_permission_denied, Snackbar.LENGTH_LONG);
        snackbar.setAction("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.getInstance().openAppSettings(HospitalProfileActivity.this);
            }
        });
        snackbar.show();

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // No rationale is shown. The request simply continues.
        token.continuePermissionRequest();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Scroll to the section that belongs to the selected tab
        if (tab.getTag() != null) {
            // Tags 0 to 5 come from setupTabs. Each scrolls the main scroll view to the top edge
            // of the matching section, taken from that layout's Y position. A tab without a tag
            // does nothing.
            int type = (Integer) tab.getTag();
            if (type == 0) {
                views.getMainScrollView().smoothScrollTo(0, (int) views.getAboutLayout().getY());
            }
            if (type == 1) {
                views.getMainScrollView().smoothScrollTo(0, (int) views.getDoctorsMainLayout().getY());
            }
            if (type == 2) {
                views.getMainScrollView().smoothScrollTo(0, (int) views.getDepartmentsLayout().getY());
            }
            if (type == 3) {
                views.getMainScrollView().smoothScrollTo(0, (int) views.getProceduresLayout().getY());
            }
            if (type == 4) {
                views.getMainScrollView().smoothScrollTo(0, (int) views.getFaqsLayout().getY());
            }
            if (type == 5) {
                views.getMainScrollView().smoothScrollTo(0, (int) views.getSimilarHospitalsLayout().getY());
            }
        }


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
