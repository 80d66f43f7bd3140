/*
 * Shows a hospital's about-us text, call and map buttons, and a fixed map preview of its location.
 * onCreateView inflates and stores the root view; onViewCreated then calls setupComponents, which
 * wraps the root in a view holder, finds the child map fragment, hands the timings to a new
 * HospitalDetailsHolder and runs initViews. initViews wires the buttons, fills the text and
 * requests the map, whose callback onMapReady centres the camera and drops a marker when
 * coordinates exist. Tapping the show-full-map text or the map opens the coordinates through
 * AppUtils.openLocationInMaps.
 */
package controllers.marham.marhammed.fragments.hospital;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.t.hospitalViews.ExtensionHospitalView;
import controllers.marham.marhammed.fragments.BaseFragment;
import controllers.marham.marhammed.presenters.hospital.HospitalDetailsHolder;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.hospital.HospitalInfoViewHolder;

public class AboutUsHospitalFragment extends BaseFragment implements ExtensionHospitalView, OnMapReadyCallback {

    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null,
     * and every later read checks for null, so text, marker and full-map taps are skipped.
     */
    private HospitalTimings timings;
    /**
     * Written in onCreateView and read by setupComponents, so the view must be inflated first.
     */
    private View rootView;

    /**
     * Both stay null until setupComponents runs from onViewCreated, and every listener and
     * callback here dereferences them.
     */
    private HospitalInfoViewHolder binding;
    private HospitalDetailsHolder presenter;

    public AboutUsHospitalFragment(HospitalTimings timings) {

        this.timings = timings;
    }

    public AboutUsHospitalFragment() {
    }

    /**
     * Keeps the timings only in the field, not in the fragment's argument bundle.
     */
    public static AboutUsHospitalFragment newInstance(HospitalTimings stringData) {
        return new AboutUsHospitalFragment(stringData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Populate about us text
    private void populateAboutUs() {
        if (presenter.getHospitalTimings() != null && presenter.getHospitalTimings().getAboutUs() != null) {
            // Html.fromHtml renders markup in the text, so tags show as formatting rather than raw
            // text.
            binding.getAboutText().setText(Html.fromHtml(presenter.getHospitalTimings().getAboutUs()));
        }
        // An empty string is still set above but skips the resize call, which only runs for
        // non-empty text.
        if (presenter.getHospitalTimings() != null && presenter.getHospitalTimings().getAboutUs() != null && !presenter.getHospitalTimings().getAboutUs().equals("")) {
            AppUtils.makeTextViewResizable(binding.getAboutText(), 8, "See more", true);
        }
    }

    // Request the map asynchronously, this fragment receives it in onMapReady
    private void attachPresenter() {
        binding.getMapFragment().getMapAsync(this);
    }

    // Method to init child views after inflation
    private void initViews() {
        // setupComponents has already given the presenter its timings, so populateAboutUs and the
        // later onMapReady can read them.
        setListeners();
        populateAboutUs();
        attachPresenter();
    }

    // Method to set listeners on view
    private void setListeners() {
        // The fragment itself handles this text's clicks in onClick below.
        binding.getShowFullMapText().setOnClickListener(this);
        binding.getMapButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than VISIBLE, including INVISIBLE, is switched to VISIBLE.
                if (binding.getMapContainer().getVisibility() == View.VISIBLE) {
                    binding.getMapContainer().setVisibility(View.GONE);
                } else {
                    binding.getMapContainer().setVisibility(View.VISIBLE);
                }
            }
        });
        binding.getCallButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is cast to AppCompatActivity, and the parent layout is passed
                // along with it.
                AppUtils.getInstance().showCallOptions((AppCompatActivity) getActivity(), getContext(), binding.getParentLayout());
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.new_about_us_hospital_profile, container, false);
        setFragmentView(rootView);
        HospitalProfileActivity activity = (HospitalProfileActivity) getActivity();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, using the rootView saved in onCreateView.
        setupComponents(timings);
    }

    @Override
    public void onMapReady(GoogleMap map) {

        // Stored before the coordinate check, so the presenter keeps the map even when no marker
        // is drawn.
        presenter.setMap(map);
        if (presenter.getHospitalTimings() != null && presenter.getHospitalTimings().getLat() != null && presenter.getHospitalTimings().getLng() != null) {
            // Coordinates arrive as strings; for example "31.5" parses to 31.5, while non-numeric
            // text makes parseDouble throw NumberFormatException.
            LatLng latlng = new LatLng(Double.parseDouble(presenter.getHospitalTimings().getLat()),
                    Double.parseDouble(presenter.getHospitalTimings().getLng()));

            presenter.getMap().moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latlng, 18));
            MarkerOptions marker = new MarkerOptions();
            marker.title(presenter.getHospitalTimings().getHospitalName());
            marker.snippet("Hospital Location");
            marker.position(latlng);
            map.addMarker(marker);
            presenter.getMap().getUiSettings().setMapToolbarEnabled(false);
            presenter.getMap().getUiSettings().setMyLocationButtonEnabled(false);
            // With gestures, toolbar and my-location button off, the map is a fixed preview; taps
            // still reach the click listener below.
            presenter.getMap().getUiSettings().setAllGesturesEnabled(false);
            presenter.getMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                    // The coordinates are read again at tap time and parsed as floats, not the
                    // doubles used for the marker.
                    AppUtils.getInstance().openLocationInMaps(Float.parseFloat(presenter.getHospitalTimings().getLat()),
                            Float.parseFloat(presenter.getHospitalTimings().getLng()), getContext());
                }
            });


        }


    }

    public void setupComponents(HospitalTimings t) {
        binding = new HospitalInfoViewHolder(rootView);
        // The map is looked up among this fragment's child fragments by R.id.map and stored in the
        // holder for attachPresenter.
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        binding.setMapFragment(fragment);
        presenter = new HospitalDetailsHolder(this, this);
        presenter.setHospitalTimings(t);
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Float.parseFloat throws NumberFormatException on non-numeric text. Like onMapReady,
        // this path does nothing when a coordinate is missing.
        if (presenter.getHospitalTimings() != null && presenter.getHospitalTimings().getLat() != null && presenter.getHospitalTimings().getLng() != null) {
            AppUtils.getInstance().openLocationInMaps(Float.parseFloat(presenter.getHospitalTimings().getLat()), Float.parseFloat(presenter.getHospitalTimings().getLng()), getContext());
        }
    }
}
