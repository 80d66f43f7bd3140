/*
 * Form where the user enters city, address and comments for a home sample collection or medicine
 * delivery request. onCreate builds the views holder and an AppointmentRequestPresenter, has the
 * presenter read the intent extras and set the heading, then attaches listeners. The confirm
 * button checks the two required fields and passes them with the appointment ID to submitRequest.
 * The AppointmentView methods switch between the form's scroll view and the progress layout.
 */
package controllers.marham.marhammed.activities.patientrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;

public class HomeSampleCollectionAndLabActivity extends BaseActivity implements AppointmentView {

    private HomeSampleCollectionViews views;
    private AppointmentRequestPresenter presenter;


    private void initViews(){

        views = new HomeSampleCollectionViews(this);
        // The activity is both context and view; the presenter later casts the context back to
        // this class.
        presenter = new AppointmentRequestPresenter(this, this);
    }


    private boolean validateFields(){

        // Only the first empty field gets an error: when city is empty, address is not marked even
        // if it is empty too.
        if (views.getCityField().getText().toString().isEmpty() || views.getAddressField().getText().toString().isEmpty()) {

            if (views.getCityField().getText().toString().isEmpty()) {

                views.getCityField().setError("Field is required");

            } else if (views.getAddressField().getText().toString().isEmpty()) {

                views.getAddressField().setError("Field is required");

            }

            return false;

        }

        return true;

    }


    private void setListeners(){

        views.getBackButton().setOnClickListener(this);
        views.getConfirmButton().setOnClickListener(this);
        // The touch handler is inherited, as this class defines no onTouch.
        views.getCityField().setOnTouchListener(this);
        views.getAddressField().setOnTouchListener(this);
        views.getCommentsField().setOnTouchListener(this);

    }

    @Override
    public void setHomeSampleButtonText() {

        views.getHeadingText().setText("Book Home Sample");

    }

    /**
     * Hides the progress layout and reveals the form; the presenter calls it once a request has
     * ended.
     */
    @Override
    public void showLoading() {

        views.getProgressBarLayout().setVisibility(View.GONE);
        views.getScrollView().setVisibility(View.VISIBLE);

    }

    @Override
    public void setMedicineDeliveryButtonText() {

        views.getHeadingText().setText("Get Medicine Delivery");

    }

    /**
     * Shows the progress layout and hides the form; the presenter calls it as a request starts.
     */
    @Override
    public void hideLoading() {

        views.getProgressBarLayout().setVisibility(View.VISIBLE);
        views.getScrollView().setVisibility(View.GONE);

    }

    @Override
    public void showSummary(NewPatientSummaryServerResponse response) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void setViewsAfterCallingApi() {

    }

    @Override
    public void onClick(View v) {

        // super.onClick runs first so BaseActivity's own click handling still happens before the
        // switch.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.backBtn:

                finish();

                break;

            case R.id.confirm_button:

                if (validateFields()) {

                    // The appointment ID comes from the appointment the presenter read from the
                    // intent during onCreate.
                    presenter.submitRequest(presenter.getAppointment().getApptID(), views.getCityField().getText().toString(), views.getAddressField().getText().toString(), views.getCommentsField().getText().toString());

                } else {

                    Toast.makeText(this, "Please check either your city or address is missing", Toast.LENGTH_SHORT).show();

                }

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_sample_collection_and_lab);

        initViews();
        // Must follow initViews, which creates the presenter and the views holder that the heading
        // update writes to.
        presenter.loadAppointmentFromIntent();
        setListeners();
    }

}
