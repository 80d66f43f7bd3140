/*
 * Lists the reports shared for an appointment and uploads new ones. readAppointment must run
 * before loadReports, which sends the patient, doctor and appointment ids under request code 1.
 * uploadReport sends a note and the file at filePath under request code 10; on success it clears
 * the attachment and reloads the list. Results come back through onSuccess and onFailure keyed by
 * those two codes. Fetched reports are kept in one list that is refilled in place on each
 * successful, non-empty load.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.SharedReportsView;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.SharedReports;
import controllers.marham.marhammed.model.SharedReportsResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.PhotoModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SharedReportsPresenter implements ServerResponseCallback {

    private SharedReportsView view;
    private Context context;
    private ResponseCallback<ServerResponse> callback;
    private Appointment appointment;
    private String filePath;
    private PhotoModule photoModule;
    /**
     * The same instance is passed to showSharedReports, so a view holding it sees the list cleared
     * and refilled on each later load.
     */
    private List<SharedReports> reports = new ArrayList<>();
    /**
     * The context is cast to AppCompatActivity to build the PhotoModule, and view.getReportsView
     * is read right away, so the view must already have its reports view when the presenter is
     * created.
     */
    public SharedReportsPresenter(Context context, SharedReportsView view) {

        this.context = context;
        this.view = view;
        photoModule = new PhotoModule((AppCompatActivity) context, view.getReportsView());

    }

    public Appointment getAppointment() {
        return appointment;
    }

    public Context getContext() {
        return context;
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    /**
     * Passing true skips the loading indicator, for example when the list is already on screen.
     * The appointment must be set by readAppointment first, because its ids are read here.
     */
    public void loadReports(boolean isShowingNewUploaded) {
        if (!isShowingNewUploaded) {
            view.showReportsLoading();
        }
        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        map.put(context.getString(R.string.patient_id), appointment.getPatientID());
        map.put(context.getString(R.string.doctorId), appointment.getDID());
        map.put(context.getString(R.string.appointmentId), appointment.getApptID());
        marhamApiClient.fetchSharedReports(map)
                .enqueue(callback = new ResponseCallback<>(this, context, 1));
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Assumes the intent has an extras bundle and reads the appointment Serializable stored under
     * the canonical class name.
     */
    public void readAppointment() {
        appointment = (Appointment) ((ReportsChatAndPrescriptionActivity) context).getIntent().getExtras().
                getSerializable(Appointment.class.getCanonicalName());
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    /**
     * filePath must be set through setFilePath first, since it is parsed as a URI and compressed
     * into the part named file.
     */
    public void uploadReport(String note) {
        view.setViewsBeforeCallingAPI();
        MarhamApiClient client = new MarhamApiClient();
        RequestBody apt = RequestBody.create(MediaType.parse("application/json"), note);
        MultipartBody.Part file = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(filePath), "file");
        RequestBody type = RequestBody.create(MediaType.parse("application/json"), "1");
        client.uploadMultipartRequest(apt, file, type)
                .enqueue(callback = new ResponseCallback<>(this, context, 10));
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Both the list load and the upload share one failure handler.
        switch (response.getRequestCode()) {
            case 1:
            case 10:
                view.setViewsIfFailure();
                break;

        }
    }

    @Override
    public void onSuccess(ServerResponse response) {

        switch (response.getRequestCode()) {


            case 1:
                if (response.getReturn_status().equals("Success!")) {
                    SharedReportsResponse body = (SharedReportsResponse) response;
                    view.showReportsList();
                    // Null or empty data shows the empty state and leaves reports with its
                    // previous contents.
                    if (body.getData() != null && body.getData().size() > 0) {

                        reports.clear();
                        reports.addAll(body.getData());

                        view.showSharedReports(reports);
                    } else {
                        view.showEmptyReports();
                    }
                } else {
                    view.showEmptyReports();
                }
                break;

            case 10:

                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    view.clearAttachedImage();
                    // Passing false shows the loading indicator again while the list reloads with
                    // the new report.
                    loadReports(false);
                    Toast.makeText(context, "Report Uploaded Successfully", Toast.LENGTH_SHORT).show();

                } else {
                    // A failed upload toasts the server message and then restores the view,
                    // keeping the attached image so the user can retry.
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    view.setViewsAfterCallingApi();
                }
                break;


        }

    }

}
