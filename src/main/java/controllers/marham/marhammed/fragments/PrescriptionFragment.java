/*
 * Shows the patient's appointment history as a list of prescriptions and acts on each row: it can
 * share or save a rendered view as an image, or print the prescription. An
 * AppointmentHistoryPresenter, with this fragment as its PatientHistoryListener, fetches the
 * history for the appointment's patient. It switches the progress, empty, retry and list layouts
 * through the callbacks here. Printing renders an HTML page in an off-screen WebView and hands it
 * to the system print service once the page has finished loading. onViewCreated sets up views,
 * presenter and listeners before the first fetch, and the fragment instance is retained across
 * configuration changes.
 */
package controllers.marham.marhammed.fragments;

import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.adapters.PatientHistoryAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.callbacks2.ViewActionListener;
import controllers.marham.marhammed.listeners.PatientHistoryListener;
import controllers.marham.marhammed.model.PatientHistory;
import controllers.marham.marhammed.presenters.AppointmentHistoryPresenter;
import controllers.marham.marhammed.viewholders2.PatientReportsScreen;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

public class PrescriptionFragment extends Fragment implements PatientHistoryListener, View.OnClickListener {

    private PatientReportsScreen views;
    /**
     * Print WebView from the latest loadPrescriptionHtml call; it is set back to null once its
     * page has been sent to print.
     */
    private WebView webView;
    private AppointmentHistoryPresenter presenter;

    public PrescriptionFragment(Appointment appointment) {}

    /**
     * Gets the PrintManager from the hosting activity and starts a job named "Prescription" from
     * the WebView's own print adapter, with a PrintAttributes builder left at its defaults; the
     * system print UI then handles page setup and output.
     */
    private void printPrescription(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) getActivity()
                .getSystemService(getContext().PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("Prescription");

        // Create a print job with name and adapter instance
        String jobName = "Prescription";
        PrintJob printJob = printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }

    private void initPresenter(View rootView){
        presenter = new AppointmentHistoryPresenter(getContext(), this);
    }

    /**
     * Creates a new WebView for each print request and fills a fixed HTML template with values the
     * presenter reads from this history entry. The page is loaded with no base URL, and it is
     * printed from onPageFinished, so printing always follows the load. Values are inserted into
     * the markup as they are, which lets the getters named with Html supply ready-made markup for
     * medicines, tests and instructions. The visit time comes straight from history.getTime().
     */
    private void loadPrescriptionHtml(PatientHistory history) {
        WebView printWebView = new WebView(getActivity());
        printWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any navigation itself rather than passing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                printPrescription(view);
                // Released only after printing has started with this page.
                webView = null;
            }
        });
        // Every field comes from the history entry of the row whose print was tapped.
        String doctorName = presenter.getDoctorName(history);
        String speciality = presenter.getSpeciality(history);
        String doctorDegree = presenter.getDoctorDegree(history);
        String patientName = presenter.getPatientName(history);
        String patientAge = presenter.getAge(history);
        String patientGender = presenter.getGender(history);
        String medications = presenter.getMedicinesHtml(history);
        String tests = presenter.getTestsHtml(history);
        String instructions = presenter.getInstructionsHtml(history);
        String followUpTime = presenter.getFollowUpTime(history);
        String followUpDate = presenter.getFollowUpDate(history);
        String transactionDate = presenter.getFormattedDate(history);


        printWebView.loadDataWithBaseURL(null,
                "<html lang=\"en\"><body style=\"color: black !important;\"><h1 style=\"font-size: 45px; text-align: center;\">Example Health Services Co.</h1><h1 style=\"font-size: 45px; text-align: center;\">Example Online Consultations</h1><hr><h1 style=\"font-size: 45px\">"+ doctorName +"</h1><p style=\"font-size: 25px\">"+ speciality +"</p><p style=\"font-size: 25px\">"+ doctorDegree +"</p><br><h1 style=\"font-size: 30px\">Patient Details'</h1><p style=\"font-size: 25px\">" + patientName + "|" + patientGender + "|" + patientAge +"</p><h1 style=\"font-size: 40px\">Prescription</h1><hr><h2 style=\"font-size: 30px\">Medication</h2><p style=\"font-size: x-large\">" + medications + "</p><hr><h2 style=\"font-size: 30px\">Tests</h2><p style=\"font-size: x-large\">" + tests + "</p><hr><h2 style=\"font-size: 30px\">Instructions</h2><p style=\"font-size: x-large\">" + instructions + "</p><hr><h2 style=\"font-size: 30px\">Follow-up</h2><p style=\"font-size: x-large\">" + followUpDate + "</p><p style=\"font-size: x-large\">" + followUpTime + "</p><hr><h2>"+ doctorName +"</h2><h2>" + transactionDate + "</h2><h2>" + history.getTime() +"</h2></body></html>",
                "text/HTML", "UTF-8", null);
        // Held until onPageFinished has handed the page to the print manager, so the WebView is
        // not collected before the print job is created.
        webView = printWebView;
    }

    private void initGui(View rootView){
        views = new PatientReportsScreen(rootView);
    }

    private void setListeners(){
        views.getCentralRetryButton().setOnClickListener(this);
        views.getOrderMedicineButton().setOnClickListener(this);
        views.getBookLabButton().setOnClickListener(this);
    }
    /**
     * List state: only the reports layout is visible.
     */
    @Override
    public void showReportsLayout() {
        views.getReportsNoRecordLayout().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getPatientReportsLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * Builds a new layout manager and adapter over the given histories on every load, with
     * itemListener handling row actions, so a retry replaces the earlier adapter instead of
     * refreshing it.
     */
    @Override
    public void onHistoryLoaded(List<PatientHistory> histories) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        views.getPatientReportsRecyclerView().setLayoutManager(linearLayoutManager);
        PatientHistoryAdapter adapter = new PatientHistoryAdapter(getContext(), histories, itemListener);
        views.getPatientReportsRecyclerView().setAdapter(adapter);
    }

    /**
     * Error state: only the retry layout is visible.
     */
    @Override
    public void showTryAgainLayout() {
        views.getReportsNoRecordLayout().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.VISIBLE);
        views.getPatientReportsLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * Empty state: only the no-record layout is visible.
     */
    @Override
    public void showNoRecordLayout() {
        views.getReportsNoRecordLayout().setVisibility(View.VISIBLE);
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getPatientReportsLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * Retry fetches the history again for the same patient id, but only when a network is
     * available. Order medicine hands the medicines of the first history entry to the presenter.
     * The lab button opens the lab listing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.central_retry_button:
                if (AppUtils.getInstance().isNetworkAvailable(getContext())){
                    presenter.fetchHistory(presenter.getAppointment().getPatientID());
                } else {
                    Toast.makeText(getContext(), "Please check connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.order_medicine_button:
                presenter.openMedicineDelivery(presenter.getHistories().get(0).getMedicines());
                break;
            case R.id.book_lab_button:
                AppUtils.getInstance().startActivityOf(getActivity(), LabListingActivity.class);
                break;
        }
    }

    /**
     * Row actions by type: 4 shares and 5 saves the given view as a bitmap through a fresh
     * PhotoModule, and 6 prints the history entry at position. Chosen-item events and any other
     * type are ignored.
     */
    private ViewActionListener itemListener = new ViewActionListener() {
        @Override
        public void onItemChosen(int position, int view, String value) {}

        @Override
        public void onViewAction(View view, int position, int type) {
            PhotoModule photoModule = new PhotoModule();
            switch (type) {
                case 4:
                    photoModule.shareBitmap(getContext(), view);
                    break;
                case 5:
                    photoModule.saveBitmap(getContext(), view);
                    break;
                case 6:
                    loadPrescriptionHtml(presenter.getHistories().get(position));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, but onViewCreated still rebuilds the
        // views and the presenter whenever a new view is created.
        setRetainInstance(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sent on every inflation, including when a retained instance gets a new view.
        AppUtils.getInstance().sendEvent(getActivity(),"opened_prescription_screen",null, 2);
        return inflater.inflate(R.layout.fragment_prescription, container, false);
    }



    /**
     * Views and presenter must exist before setListeners and the fetch use them, and
     * readAppointmentExtra is called before getAppointment() is read for the patient id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGui(view);
        initPresenter(view);
        setListeners();
        presenter.readAppointmentExtra();
        presenter.fetchHistory(presenter.getAppointment().getPatientID());
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        views.getReportsNoRecordLayout().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getPatientReportsLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    /**
     * index goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE; the
     * order-medicine card and the lab button always change together.
     */
    @Override
    public void setOrderButtonsVisibility(int index) {
        views.getOrderMedicineCardView().setVisibility(index);
        views.getBookLabButton().setVisibility(index);
    }

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment.
     */
    public PrescriptionFragment() {}
}
