/*
 * Runs a screen for adding, viewing and uploading patient report images. It reads the hosting
 * activity's intent extras into fields and keeps an ordered list of ReportImages entries that the
 * view displays. It sends three requests through ApiClient. submitReport wraps the form text into
 * request bodies, has uploadImages turn each listed image into a numbered multipart part, and
 * enqueues the upload. fetchReportDetails loads one report and fetchPatientSummary loads an
 * appointment summary. Each request carries a code (1 upload, 2 report detail, 5 summary) that
 * onSuccess and onFailure switch on, and readIntentExtras has to run first because later calls
 * read the fields it sets.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrAddAndViewReportsActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.PushNotificationObjects.ServerResponsePushNotification;
import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.listeners.ReportsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.PatientHistory;
import controllers.marham.marhammed.model.PatientReports;
import controllers.marham.marhammed.model.PatientReportsDetailServerResponse;
import controllers.marham.marhammed.model.PrescriptionFiles;
import controllers.marham.marhammed.model.ReportImages;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter that sits between a ReportsView and the server. It passes itself to every
 * ResponseCallback it creates, so results return to onSuccess and onFailure, where the request
 * code picks which view updates run. Its fields hold the image list, the values copied from the
 * intent and the pending upload call. They are read and changed by several public methods, so the
 * order in which the screen calls readIntentExtras, the image methods and the request methods
 * decides what each request contains.
 */
public class ReportUploadPresenter implements ServerResponseCallback {

    /**
     * Serves as the Context for string resources, toasts and content resolver queries. It is also
     * cast to AppCompatActivity in the constructor and to PatientEmrAddAndViewReportsActivity in
     * readIntentExtras, so the caller has to pass an activity of that type or those casts throw
     * ClassCastException.
     */
    private Context context;
    /**
     * Receives every UI update: the loading state before and after each request, the current image
     * list, the fetched report or summary, and the request to close the screen after a successful
     * upload.
     */
    private ReportsView view;
    /**
     * Built once in the constructor and handed out through getPhotoModule. The static PhotoModule
     * helpers that uploadImages calls do not go through this instance.
     */
    private PhotoModule photoModule;
    /**
     * Report model taken from the intent extras. fetchReportDetails sends its id as the report id,
     * and submitReport sends it as the parent report id when openVia is "1". It stays null if the
     * extra was absent, and both of those paths dereference it.
     */
    private PatientReports patientReports;
    /**
     * Ordered list of picked or existing images. List position decides the multipart part name, so
     * entry 0 becomes image1 and entry 9 becomes image10. addImage appends to it, setReportImages
     * replaces the reference, and clearImages swaps in a fresh empty list.
     */
    private List<ReportImages> reportImages = new ArrayList<>();
    /**
     * Files from the last successful summary response (request code 5). It is the empty list
     * created with the presenter until such a response arrives.
     */
    private List<PrescriptionFiles> prescriptionFiles = new ArrayList<>();
    /**
     * Intent value that submitReport compares with "1". A value of "1" sends via=1 together with
     * the parent report id. Any other value, or null, sends via=0 and an empty parent id.
     */
    private String openVia;
    /**
     * Intent value that is only stored here and returned by getPrescriptionView.
     */
    private String prescriptionView;
    /**
     * Upload request that uploadImages builds and submitReport enqueues. It is only assigned when
     * the image list holds between zero and ten entries, because uploadImages has one branch for
     * each of those sizes.
     */
    private retrofit2.Call<ServerResponse> apiCall;
    /**
     * This is a field, not a local variable. It is reset at the start of submitReport and
     * reassigned when an entry matches in submitReport's loop.
     */
    private String joinedImageIds = "";
    /**
     * Latest ResponseCallback created. Every fetch or submit replaces it with a callback tagged
     * with that request's code, so it refers only to the most recent request.
     */
    private ResponseCallback<ServerResponsePushNotification> callback;
    /**
     * Source of the appointment id for fetchPatientSummary. Only readIntentExtras sets it, from a
     * serializable extra keyed by the class's canonical name.
     */
    private PatientHistory patientHistory;
    /**
     * Intent value that decides which extra parameter fetchReportDetails adds. "11" is the only
     * value handled on its own; everything else, null included, takes the logged-in user path.
     */
    private String reportType;
    /**
     * Files that collectImageFiles resolves from the image list. The list is rebuilt on every
     * submit that has images. Entries whose URI has no _data path are left out, so it can hold
     * fewer files than reportImages has entries.
     */
    private List<File> imageFiles;

    /**
     * The cast in the body requires context to be an AppCompatActivity, so the presenter is
     * created with its hosting activity. The PhotoModule also receives the view object returned by
     * view.getReportsView, so the view must already be able to supply it when the presenter is
     * constructed.
     */
    public ReportUploadPresenter(Context context, ReportsView view) {
        this.context = context;
        this.view = view;
        photoModule = new PhotoModule((AppCompatActivity) context, view.getReportsView());
    }

    // Builds one multipart part per selected image (up to ten) and prepares the upload call.
    private void uploadImages(RequestBody parentReportId, RequestBody userId, ApiClient apiClient, RequestBody via, RequestBody reportName, RequestBody labName, RequestBody totalPages, RequestBody description, RequestBody followUpDate, RequestBody notes, RequestBody imageCount, RequestBody imageIds) {
        // All ten parts start as null. A size branch fills only the slots up to its image count
        // and passes the rest as null, so the upload carries one part for each listed image. For
        // example, with two images img1 and img2 are built and img3 through img10 go out null.
        MultipartBody.Part img1 = null, img2 = null, img3 = null, img4 = null, img5 = null, img6 = null, img7 = null, img8 = null, img9 = null, img10 = null;
        // There is one branch for each list size from one to ten, each written out in full, plus
        // the empty case at the end. Only one branch can match, because nothing in these branches
        // changes the list size between the checks.
        if (reportImages.size() == 1) {
            // The test is a plain substring match on the stored URI string. A matching entry is
            // read from disk as an uncompressed file. Any other entry in the single-image case
            // goes through the compressing converter.
            if (reportImages.get(0).getReport_image().contains("document")) {
                // The string that getNameFromContentUri returns is used directly as a filesystem
                // path to build the File below.
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The multipart field takes the name image1 and the file's own name, wrapping a
                // body built from the File with the multipart/form-data media type. OkHttp reads a
                // File-backed body from disk when the request is written, not at this point.
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                // Entries that are not documents are compressed by PhotoModule, which then wraps
                // the result into the part named image1.
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }

            // imageCount and imageIds travel next to the parts. The server therefore receives both
            // the new files and the comma-joined ids of images that submitReport found were
            // already uploaded.
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // From two images onward, every entry except the last is checked for "patient_reports"
        // first, then for "document", and otherwise falls back to compression. Because the
        // patient_reports test comes first, a URI string containing both substrings takes the
        // patient_reports branch.
        if (reportImages.size() == 2) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                // Entries whose string contains patient_reports are converted by
                // convertFileToFormatRequiredByWebService, which skips the compression step used
                // in the fallback branch. The part name image1 is passed along to it.
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            // The last entry of each size branch chooses only between the document branch and
            // compression.
            if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }

            // Same call shape as the single-image case. Only img1 and img2 are non-null here.
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // Three images. Entries 0 and 1 use the three-way choice and entry 2 uses the two-way one,
        // filling image1 to image3.
        if (reportImages.size() == 3) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            if (reportImages.get(1).getReport_image().contains("patient_reports")) {
                img2 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            } else if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }
            if (reportImages.get(2).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(2).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img3 = MultipartBody.Part.createFormData("image3", file.getName(), requestFile);
            } else {
                img3 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            }

            // img4 through img10 stay null in the three-image upload.
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // Four images fill image1 to image4 with the same per-position pattern. In every branch,
        // list position i is sent under the part name image(i+1), so reordering reportImages
        // reorders the parts.
        if (reportImages.size() == 4) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            if (reportImages.get(1).getReport_image().contains("patient_reports")) {
                img2 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            } else if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }
            if (reportImages.get(2).getReport_image().contains("patient_reports")) {
                img3 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            } else if (reportImages.get(2).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(2).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img3 = MultipartBody.Part.createFormData("image3", file.getName(), requestFile);
            } else {
                img3 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            }
            if (reportImages.get(3).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(3).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img4 = MultipartBody.Part.createFormData("image4", file.getName(), requestFile);
            } else {
                img4 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            }
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // Five images fill image1 to image5, and img6 onward is passed as null.
        if (reportImages.size() == 5) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            if (reportImages.get(1).getReport_image().contains("patient_reports")) {
                img2 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            } else if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }
            if (reportImages.get(2).getReport_image().contains("patient_reports")) {
                img3 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            } else if (reportImages.get(2).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(2).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img3 = MultipartBody.Part.createFormData("image3", file.getName(), requestFile);
            } else {
                img3 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            }
            if (reportImages.get(3).getReport_image().contains("patient_reports")) {
                img4 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            } else if (reportImages.get(3).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(3).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img4 = MultipartBody.Part.createFormData("image4", file.getName(), requestFile);
            } else {
                img4 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            }
            if (reportImages.get(4).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(4).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img5 = MultipartBody.Part.createFormData("image5", file.getName(), requestFile);
            } else {
                img5 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            }
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // Six images fill image1 to image6. Entries 0 to 4 use the three-way test and entry 5 the
        // two-way test.
        if (reportImages.size() == 6) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            if (reportImages.get(1).getReport_image().contains("patient_reports")) {
                img2 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            } else if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }
            if (reportImages.get(2).getReport_image().contains("patient_reports")) {
                img3 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            } else if (reportImages.get(2).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(2).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img3 = MultipartBody.Part.createFormData("image3", file.getName(), requestFile);
            } else {
                img3 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            }
            if (reportImages.get(3).getReport_image().contains("patient_reports")) {
                img4 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            } else if (reportImages.get(3).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(3).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img4 = MultipartBody.Part.createFormData("image4", file.getName(), requestFile);
            } else {
                img4 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            }
            if (reportImages.get(4).getReport_image().contains("patient_reports")) {
                img5 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            } else if (reportImages.get(4).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(4).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img5 = MultipartBody.Part.createFormData("image5", file.getName(), requestFile);
            } else {
                img5 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            }
            if (reportImages.get(5).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(5).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img6 = MultipartBody.Part.createFormData("image6", file.getName(), requestFile);
            } else {
                img6 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            }
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // Seven images fill image1 to image7, leaving img8 to img10 null.
        if (reportImages.size() == 7) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            if (reportImages.get(1).getReport_image().contains("patient_reports")) {
                img2 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            } else if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }
            if (reportImages.get(2).getReport_image().contains("patient_reports")) {
                img3 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            } else if (reportImages.get(2).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(2).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img3 = MultipartBody.Part.createFormData("image3", file.getName(), requestFile);
            } else {
                img3 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            }
            if (reportImages.get(3).getReport_image().contains("patient_reports")) {
                img4 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            } else if (reportImages.get(3).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(3).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img4 = MultipartBody.Part.createFormData("image4", file.getName(), requestFile);
            } else {
                img4 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            }
            if (reportImages.get(4).getReport_image().contains("patient_reports")) {
                img5 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            } else if (reportImages.get(4).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(4).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img5 = MultipartBody.Part.createFormData("image5", file.getName(), requestFile);
            } else {
                img5 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            }
            if (reportImages.get(5).getReport_image().contains("patient_reports")) {
                img6 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            } else if (reportImages.get(5).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(5).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img6 = MultipartBody.Part.createFormData("image6", file.getName(), requestFile);
            } else {
                img6 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            }
            if (reportImages.get(6).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(6).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img7 = MultipartBody.Part.createFormData("image7", file.getName(), requestFile);
            } else {
                img7 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(6).getReport_image()), "image7");
            }
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // Eight images fill image1 to image8, leaving img9 and img10 null.
        if (reportImages.size() == 8) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            if (reportImages.get(1).getReport_image().contains("patient_reports")) {
                img2 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            } else if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }
            if (reportImages.get(2).getReport_image().contains("patient_reports")) {
                img3 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            } else if (reportImages.get(2).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(2).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img3 = MultipartBody.Part.createFormData("image3", file.getName(), requestFile);
            } else {
                img3 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            }
            if (reportImages.get(3).getReport_image().contains("patient_reports")) {
                img4 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            } else if (reportImages.get(3).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(3).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img4 = MultipartBody.Part.createFormData("image4", file.getName(), requestFile);
            } else {
                img4 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            }
            if (reportImages.get(4).getReport_image().contains("patient_reports")) {
                img5 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            } else if (reportImages.get(4).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(4).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img5 = MultipartBody.Part.createFormData("image5", file.getName(), requestFile);
            } else {
                img5 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            }
            if (reportImages.get(5).getReport_image().contains("patient_reports")) {
                img6 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            } else if (reportImages.get(5).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(5).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img6 = MultipartBody.Part.createFormData("image6", file.getName(), requestFile);
            } else {
                img6 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            }
            if (reportImages.get(6).getReport_image().contains("patient_reports")) {
                img7 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(6).getReport_image()), "image7");
            } else if (reportImages.get(6).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(6).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img7 = MultipartBody.Part.createFormData("image7", file.getName(), requestFile);
            } else {
                img7 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(6).getReport_image()), "image7");
            }
            if (reportImages.get(7).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(7).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img8 = MultipartBody.Part.createFormData("image8", file.getName(), requestFile);
            } else {
                img8 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(7).getReport_image()), "image8");
            }
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // Nine images fill image1 to image9, so only img10 is null in this call.
        if (reportImages.size() == 9) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            if (reportImages.get(1).getReport_image().contains("patient_reports")) {
                img2 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            } else if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }
            if (reportImages.get(2).getReport_image().contains("patient_reports")) {
                img3 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            } else if (reportImages.get(2).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(2).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img3 = MultipartBody.Part.createFormData("image3", file.getName(), requestFile);
            } else {
                img3 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            }
            if (reportImages.get(3).getReport_image().contains("patient_reports")) {
                img4 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            } else if (reportImages.get(3).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(3).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img4 = MultipartBody.Part.createFormData("image4", file.getName(), requestFile);
            } else {
                img4 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            }
            if (reportImages.get(4).getReport_image().contains("patient_reports")) {
                img5 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            } else if (reportImages.get(4).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(4).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img5 = MultipartBody.Part.createFormData("image5", file.getName(), requestFile);
            } else {
                img5 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            }
            if (reportImages.get(5).getReport_image().contains("patient_reports")) {
                img6 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            } else if (reportImages.get(5).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(5).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img6 = MultipartBody.Part.createFormData("image6", file.getName(), requestFile);
            } else {
                img6 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            }
            if (reportImages.get(6).getReport_image().contains("patient_reports")) {
                img7 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(6).getReport_image()), "image7");
            } else if (reportImages.get(6).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(6).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img7 = MultipartBody.Part.createFormData("image7", file.getName(), requestFile);
            } else {
                img7 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(6).getReport_image()), "image7");
            }
            if (reportImages.get(7).getReport_image().contains("patient_reports")) {
                img8 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(7).getReport_image()), "image8");
            } else if (reportImages.get(7).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(7).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img8 = MultipartBody.Part.createFormData("image8", file.getName(), requestFile);
            } else {
                img8 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(7).getReport_image()), "image8");
            }
            if (reportImages.get(8).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(8).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img9 = MultipartBody.Part.createFormData("image9", file.getName(), requestFile);
            } else {
                img9 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(8).getReport_image()), "image9");
            }
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // Ten images is the largest count this method handles. Every slot from image1 to image10
        // is filled, so all ten parts in this call are non-null.
        if (reportImages.size() == 10) {
            if (reportImages.get(0).getReport_image().contains("patient_reports")) {
                img1 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            } else if (reportImages.get(0).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(0).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
            } else {
                img1 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(0).getReport_image()), "image1");
            }
            if (reportImages.get(1).getReport_image().contains("patient_reports")) {
                img2 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            } else if (reportImages.get(1).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(1).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
            } else {
                img2 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(1).getReport_image()), "image2");
            }
            if (reportImages.get(2).getReport_image().contains("patient_reports")) {
                img3 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            } else if (reportImages.get(2).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(2).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img3 = MultipartBody.Part.createFormData("image3", file.getName(), requestFile);
            } else {
                img3 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(2).getReport_image()), "image3");
            }
            if (reportImages.get(3).getReport_image().contains("patient_reports")) {
                img4 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            } else if (reportImages.get(3).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(3).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img4 = MultipartBody.Part.createFormData("image4", file.getName(), requestFile);
            } else {
                img4 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(3).getReport_image()), "image4");
            }
            if (reportImages.get(4).getReport_image().contains("patient_reports")) {
                img5 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            } else if (reportImages.get(4).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(4).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img5 = MultipartBody.Part.createFormData("image5", file.getName(), requestFile);
            } else {
                img5 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(4).getReport_image()), "image5");
            }
            if (reportImages.get(5).getReport_image().contains("patient_reports")) {
                img6 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            } else if (reportImages.get(5).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(5).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img6 = MultipartBody.Part.createFormData("image6", file.getName(), requestFile);
            } else {
                img6 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(5).getReport_image()), "image6");
            }
            if (reportImages.get(6).getReport_image().contains("patient_reports")) {
                img7 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(6).getReport_image()), "image7");
            } else if (reportImages.get(6).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(6).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img7 = MultipartBody.Part.createFormData("image7", file.getName(), requestFile);
            } else {
                img7 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(6).getReport_image()), "image7");
            }
            if (reportImages.get(7).getReport_image().contains("patient_reports")) {
                img8 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(7).getReport_image()), "image8");
            } else if (reportImages.get(7).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(7).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img8 = MultipartBody.Part.createFormData("image8", file.getName(), requestFile);
            } else {
                img8 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(7).getReport_image()), "image8");
            }
            if (reportImages.get(8).getReport_image().contains("patient_reports")) {
                img9 = PhotoModule.convertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(8).getReport_image()), "image9");
            } else if (reportImages.get(8).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(8).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img9 = MultipartBody.Part.createFormData("image9", file.getName(), requestFile);
            } else {
                img9 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(8).getReport_image()), "image9");
            }
            if (reportImages.get(9).getReport_image().contains("document")) {
                String filePath = PhotoModule.getNameFromContentUri(context, Uri.parse(reportImages.get(9).getReport_image()));
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                img10 = MultipartBody.Part.createFormData("image10", file.getName(), requestFile);
            } else {
                img10 = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(reportImages.get(9).getReport_image()), "image10");
            }
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }
        // With no images, the call still goes out with all ten parts null. It then carries only
        // the text fields and imageIds, and submitReport has set imageCount to "0" for that case.
        if (reportImages.size() == 0 || reportImages == null) {
            apiCall = apiClient.uploadPatientReport(parentReportId, userId, reportName, via, labName, totalPages, description, followUpDate, notes, imageCount, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, imageIds);
        }

    }

    // Resolves a content URI to a file path through the "_data" column.
    private String getFilePathFromUri(String uriString) {
        // Only the MediaStore "_data" column is requested. This returns null when the resolver
        // gives no cursor, the provider has no such column or the query has no row.
        Uri uri = Uri.parse(uriString);
        // The same DATA constant is used for the projection and for the column lookup below, so
        // the index refers to the requested column.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // The query has no selection, arguments or sort order, so the URI alone picks the row.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return null;
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A negative index means the provider lacks the column, and a false moveToFirst means
            // the query has zero rows. Both return null, which collectImageFiles treats as a
            // reason to skip the entry.
            if (columnIndex < 0 || !cursor.moveToFirst()) return null;
            return cursor.getString(columnIndex);
        } finally {
            // The finally block closes the cursor on every path, including the early null returns.
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Rebuilds imageFiles from scratch on each call by resolving every entry's URI through
     * getFilePathFromUri. Entries whose path cannot be found are skipped rather than stored as
     * null. For example, with three entries where the second URI cannot be resolved, imageFiles
     * ends up holding two files, for entries 0 and 2, in list order.
     */
    private void collectImageFiles() {
        imageFiles = new ArrayList<>();
        for (int i = 0; i < reportImages.size(); i++) {
            String imageUri = reportImages.get(i).getReport_image();
            String filePath = getFilePathFromUri(imageUri);
            if (filePath != null) {
                File file = new File(filePath);
                imageFiles.add(file);
            }
        }
    }

    /**
     * Adds the URI's string form as a new ReportImages at the end of the list. Both branches
     * append: the first passes the current size as the insert index, the second uses plain add.
     * The whole list then goes to showImages, so the view redraws from the presenter's list and
     * not from a copy.
     */
    public void addImage(Uri images) {
        if (reportImages.size() > 0) {
            reportImages.add(reportImages.size(), new ReportImages(String.valueOf(images)));
        } else {
            reportImages.add(new ReportImages(String.valueOf(images)));
        }
        view.showImages(reportImages);
    }

    /**
     * Replaces the reference instead of clearing the old list. A list passed in earlier through
     * setReportImages, or handed out by getReportImages, therefore keeps its entries. The view
     * receives the new empty list through showSharedImages, and later addImage calls append to
     * that same instance.
     */
    public void clearImages() {
        ArrayList<ReportImages> images = new ArrayList<>();
        reportImages = images;
        view.showSharedImages(images);
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    /**
     * Starts the appointment summary request. patientHistory is dereferenced here, so
     * readIntentExtras must already have found a PatientHistory extra. The appointment id is sent
     * under the key named by the appointmentId string resource, and the view enters its loading
     * state before the request is built.
     */
    public void fetchPatientSummary() {
        view.setViewsBeforeCallingApi();
        HashMap<String, String> requestParams = new HashMap<>();
        ApiClient apiClient = new ApiClient();
        requestParams.put(context.getString(R.string.appointmentId),
                patientHistory.getApptID());
        // The 5 given to the ResponseCallback matches the case 5 branches in onSuccess and
        // onFailure. The same callback is also stored in the callback field.
        apiClient.fetchPatientSummaryThree(requestParams)
                .enqueue(callback = new ResponseCallback<>(this, context, 5));
    }

    /**
     * Returns the field itself. Before a summary arrives this is the empty list created with the
     * presenter, and after code 5 succeeds it is the list from the response.
     */
    public List<PrescriptionFiles> getPrescriptionFiles() {
        return prescriptionFiles;
    }

    public String getPrescriptionView() {
        return prescriptionView;
    }

    /**
     * Loads the detail of one report. The report id always comes from patientReports, so this
     * needs readIntentExtras to have set it. The view is put into its loading state before the
     * parameters are built.
     */
    public void fetchReportDetails() {
        ApiClient apiClient = new ApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put(context.getResources().getString(R.string.reportId),
                patientReports.getId());
        // reportType "11" sends specialLink=1 and no user id. Any other value, or null, sends the
        // logged-in user id from FileHelper instead. For example, a reportType of "3" takes the
        // inner else and puts loggedInUserId, exactly as a null reportType does in the outer else.
        if (reportType != null) {
            if (reportType.equals("11")) {
                requestParams.put(context.getResources().getString(R.string.specialLink),
                        "1");
            } else {
                requestParams.put(context.getResources().getString(R.string.loggedInUserId),
                        FileHelper.getInstance().getCurrentLoggedInUserId(context));
            }
        } else {
            requestParams.put(context.getResources().getString(R.string.loggedInUserId),
                    FileHelper.getInstance().getCurrentLoggedInUserId(context));
        }

        // Request code 2 routes the result to the detail branches of onSuccess and onFailure.
        apiClient.fetchPatientReportsDetail(requestParams)
                .enqueue(callback = new ResponseCallback<>(this, context, 2));
    }

    public List<ReportImages> getReportImages() {
        return reportImages;
    }

    public String getOpenVia() {
        return openVia;
    }

    /**
     * Copies intent extras into fields. The three string keys come from string resources, and the
     * two serializable models use their class's canonical name as the key. A field is only
     * overwritten when its extra is present, so a missing key leaves the earlier value in place,
     * and a null extras bundle changes nothing.
     */
    public void readIntentExtras() {
        // This cast ties the method to PatientEmrAddAndViewReportsActivity. Any other host
        // activity causes a ClassCastException here.
        Bundle extras = ((PatientEmrAddAndViewReportsActivity) context).getIntent().getExtras();
        if (extras != null) {
            if (extras.getString(context
                    .getResources()
                    .getString(R.string.open_via)) != null) {
                openVia = extras.getString(context
                        .getResources()
                        .getString(R.string.open_via));
            }
            if (extras.getString(context
                    .getResources()
                    .getString(R.string.prescription_view)) != null) {
                prescriptionView = extras.getString(context
                        .getResources()
                        .getString(R.string.prescription_view));
            }
            if (extras.getString(context
                    .getResources()
                    .getString(R.string.type)) != null) {
                reportType = extras.getString(context
                        .getResources()
                        .getString(R.string.type));
            }
            // Each serializable is fetched twice, once for the null test and once for the cast. A
            // value of another class stored under this key would fail the cast.
            if (extras.getSerializable(PatientReports.class.getCanonicalName()) != null) {
                patientReports = (PatientReports) extras
                        .getSerializable(PatientReports.class.getCanonicalName());
            }
            if (extras.getSerializable(PatientHistory.class.getCanonicalName()) != null) {
                patientHistory = (PatientHistory) extras
                        .getSerializable(PatientHistory.class.getCanonicalName());
            }
        }
    }

    public void reset(String reportId) {
    }

    /**
     * Stores the caller's list itself. Later addImage calls append to that same list, and
     * submitReport and uploadImages read from it.
     */
    public void setReportImages(List<ReportImages> reportImages) {
        this.reportImages = reportImages;
    }

    /**
     * Builds every form field as a request body, has uploadImages create apiCall from them, then
     * enqueues it with request code 1. The view enters its loading state first, and onSuccess or
     * onFailure take it out again. The text parameters map one-to-one onto the service's form
     * fields, apart from followUpDate, which has no null fallback.
     */
    public void submitReport(String reportName, String labName, String reportPages, String details, String followUpDate, String notes) {
        ApiClient apiClient = new ApiClient();
        view.setViewsBeforeCallingApi();
        // Collects the ids of entries already on the server, which are recognised by
        // "patient_reports" in their URI string.
        List<String> imageIds = new ArrayList<>();
        joinedImageIds = "";
        // Already uploaded images are sent back by id instead of as files.
        for (int i = 0; i < reportImages.size(); i++) {
            // Null and empty URI strings are skipped. joinedImageIds is rebuilt after every match,
            // so after the loop it holds all matched ids. For example, matching entries with ids
            // 12 and 15 give "12, 15", and no matches leave the empty string set just before the
            // loop.
            if (reportImages.get(i).getReport_image() != null &&
                    !reportImages.get(i).getReport_image().isEmpty()
                    && reportImages.get(i).getReport_image().contains("patient_reports")) {
                imageIds.add(reportImages.get(i).getId());
                joinedImageIds = TextUtils.join(", ", imageIds);
            }

        }
        // When no entry matched, joinedImageIds is empty and both branches produce an empty-string
        // body, so the imageIds part is always sent.
        RequestBody imageId = !joinedImageIds.isEmpty() ?
                RequestBody.create(MediaType.parse("application/json"), joinedImageIds) :
                RequestBody.create(MediaType.parse("application/json"), "");

        // openVia "1" gives via "1". null or any other value gives "0", so an openVia of "2" also
        // sends "0".
        RequestBody via = openVia != null ?
                openVia.equals("1") ?
                        RequestBody.create(MediaType.parse("application/json"), "1") :
                        RequestBody.create(MediaType.parse("application/json"), "0")
                : RequestBody.create(MediaType.parse("application/json"), "0");

        // Each optional text field falls back to an empty-string body when null, so every text
        // part is present in the request even if the form left it blank.
        RequestBody report_name = reportName != null ? RequestBody.create(MediaType.parse("application/json"), reportName)
                : RequestBody.create(MediaType.parse("application/json"), "");

        RequestBody lab_name = labName != null ? RequestBody.create(MediaType.parse("application/json"), labName)
                : RequestBody.create(MediaType.parse("application/json"), "");
        RequestBody total_pages = reportPages != null ? RequestBody.create(MediaType.parse("application/json"), reportPages)
                : RequestBody.create(MediaType.parse("application/json"), "");

        RequestBody description = details != null ? RequestBody.create(MediaType.parse("application/json"), details)
                : RequestBody.create(MediaType.parse("application/json"), "");

        // Unlike the fields above, followUpDate goes in without a null fallback.
        RequestBody followup_date = RequestBody.create(MediaType.parse("application/json"), followUpDate);

        // imageCount is the list size written as text. Three entries send "3" and an empty list
        // sends "0". collectImageFiles runs only on the branch with images, so imageFiles is not
        // rebuilt when the list is empty.
        RequestBody report_images;
        if (reportImages != null && reportImages.size() > 0) {
            collectImageFiles();
            report_images = RequestBody.create(MediaType.parse("application/json"),
                    String.valueOf(reportImages.size()));
        } else {
            report_images = RequestBody.create(MediaType.parse("application/json"),
                    "0");
        }

        RequestBody notesObj = notes != null ? RequestBody.create(MediaType.parse("application/json"), notes)
                : RequestBody.create(MediaType.parse("application/json"), "");

        // The parent report id is patientReports' id only when openVia is "1", which requires
        // patientReports to be set. In every other case, null openVia included, it is an empty
        // string.
        RequestBody parentReportId = openVia != null ?
                openVia.equals("1") ? RequestBody.create(MediaType.parse("application/json"), patientReports.getId())
                        : RequestBody.create(MediaType.parse("application/json"), "")
                : RequestBody.create(MediaType.parse("application/json"), "");


        // The user id part comes from the login stored by FileHelper. uploadImages has to run
        // before the enqueue below, because it is the step that assigns apiCall.
        uploadImages(parentReportId,
                RequestBody.create(MediaType.parse("application/json"), FileHelper.getInstance().getCurrentLoggedInUserId(context)),
                apiClient, via, report_name, lab_name, total_pages, description, followup_date, notesObj, report_images, imageId);

        // Request code 1 routes the upload result to the case 1 branches of onSuccess and
        // onFailure.
        callback = new ResponseCallback<>(this, context, 1);
        apiCall
                .enqueue(callback);
    }

    /**
     * Handles a finished request by its request code. The status is compared with "Success!"
     * exactly, so any other string, including one that differs only in case, takes the failure
     * path. Request codes other than 1, 2 and 5 match no case and leave the view unchanged.
     */
    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 1:
                // A successful upload clears the loading state, closes the screen and shows the
                // server message as a toast. Any other status shows the toast, clears the loading
                // state and leaves the screen open so the user can try again.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    view.closeScreen();
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    view.setViewsAfterCallingApi();
                }
                break;
            case 2:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    // The cast relies on the code-2 response being a
                    // PatientReportsDetailServerResponse. If its data is null, the views are
                    // restored and no report is shown.
                    PatientReportsDetailServerResponse res = (PatientReportsDetailServerResponse) serverResponse;
                    if (res.getData() != null) {
                        view.showReport(res.getData());
                    } else {
                        view.setViewsAfterCallingApi();
                    }
                } else {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    view.setViewsAfterCallingApi();
                }
                break;
            case 5:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    // The code-5 response is cast to NewPatientSummaryServerResponse. showSummary
                    // runs before prescriptionFiles is replaced, so any getPrescriptionFiles call
                    // made during showSummary still returns the earlier list.
                    NewPatientSummaryServerResponse summaryServerResponse = (NewPatientSummaryServerResponse) serverResponse;
                    view.showSummary(summaryServerResponse);
                    prescriptionFiles = summaryServerResponse.getData().getFiles();
                } else {
                    view.setViewsAfterCallingApi();
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Every handled code restores the report content view. Only a failed upload (code 1) also
        // shows the server message as a toast, and the detail and summary failures stay silent.
        switch (serverResponse.getRequestCode()) {
            case 1:
                view.showReportContent();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                view.showReportContent();
                break;
            case 5:
                view.showReportContent();
                break;
        }
    }
}
