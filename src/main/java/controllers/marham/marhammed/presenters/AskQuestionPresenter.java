/*
 * Runs the ask-a-question forum screen. It holds the question text and the chosen image URIs,
 * checks the view's fields, and sends a multipart Retrofit request. submitQuestion validates the
 * input, wraps each text value in a RequestBody, and lets buildAskQuestionCall fill the file parts
 * by image count. It then shows a loader and enqueues the call with request code 84. The
 * ResponseCallback reports back through onSuccess or onFailure, which stop the loader and either
 * show an error or set RESULT_OK and show a note dialog that finishes the activity. The dismiss
 * listener given to the loader cancels the call and sets cancelled, so the failure that follows
 * stays silent.
 */
package controllers.marham.marhammed.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.AskQuestionActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AskQuestionResponse;
import controllers.marham.marhammed.contracts.AskQuestionView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Acts as the ServerResponseCallback for its own call. The apiCall field and the cancelled flag
 * link the loader's dismiss listener to the failure handler.
 */
public class AskQuestionPresenter extends ServerResponse implements ServerResponseCallback {


    /**
     * Holds the call built by the latest submitQuestion. It is null until then, so dismissing a
     * loader before any submit cancels nothing.
     */
    private Call<AskQuestionResponse> apiCall;
    /**
     * Image URIs in the order they were chosen. The index of each URI decides its part name,
     * myFile1 to myFile5, and the list size is sent as image_count.
     */
    private List<Uri> selectedImages;
    /**
     * Rebuilt on each submit by convertImagesToFiles. It holds only the URIs whose file path could
     * be resolved.
     */
    private List<File> imageFiles;
    private AskQuestionView view;
    private ResponseCallback<ServerResponse> callback;
    private Context context;
    /**
     * Set by the dismiss listener so that onFailure shows nothing for a call the user cancelled.
     * It is reset to false before each enqueue.
     */
    private boolean cancelled;
    /**
     * Set only through setQuestion and kept apart from view.getQuestion(). It starts empty, so the
     * first validation check fails until it is set.
     */
    private String question;
    /**
     * Stays "0" unless readIntentExtras finds the opened-via-notification extra.
     */
    private String notificationFlag = "0";
    private PhotoModule photoModule;


    public AskQuestionPresenter(Context context, AskQuestionView view) {
        this.context = context;
        this.view = view;
        this.question = "";
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        this.photoModule = new PhotoModule((AppCompatActivity)context, view.getPreviewView());
    }

    // Builds the request with one file part for each selected image (at most five).
    private void buildAskQuestionCall(MarhamApiClient apiClient,
                                      RequestBody usid,
                                      RequestBody usename,
                                      RequestBody questionTxt,
                                      RequestBody question_des,
                                      RequestBody weblink_title,
                                      RequestBody weblink_link,
                                      RequestBody image_count) {

        // Only one size branch matches for sizes 0 to 5. For example, with 3 images the call gets
        // myFile1 to myFile3, and the last two file arguments are null. Each URI goes through
        // PhotoModule's conversion helper while the arguments are built, on the calling thread.
        if (selectedImages.size() == 1) {
            apiCall = apiClient.askQuestion(questionTxt,
                    question_des,
                    weblink_title,
                    weblink_link,
                    usid,
                    usename,
                    image_count,
                    PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(0), "myFile1"), null, null, null, null);
        }
        if (selectedImages.size() == 2) {
            apiCall = apiClient.askQuestion(questionTxt,
                    question_des,
                    weblink_title,
                    weblink_link,
                    usid,
                    usename,
                    image_count,
                    PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(0), "myFile1"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(1), "myFile2"), null, null, null);
        }
        if (selectedImages.size() == 3) {
            apiCall = apiClient.askQuestion(questionTxt,
                    question_des,
                    weblink_title,
                    weblink_link,
                    usid,
                    usename,
                    image_count,
                    PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(0), "myFile1"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(1), "myFile2"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(2), "myFile3"), null, null);
        }
        if (selectedImages.size() == 4) {
            apiCall = apiClient.askQuestion(questionTxt,
                    question_des,
                    weblink_title,
                    weblink_link,
                    usid,
                    usename,
                    image_count,
                    PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(0), "myFile1"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(1), "myFile2"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(2), "myFile3"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(3), "myFile4"), null);
        }
        if (selectedImages.size() == 5) {
            apiCall = apiClient.askQuestion(questionTxt,
                    question_des,
                    weblink_title,
                    weblink_link,
                    usid,
                    usename,
                    image_count,
                    PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(0), "myFile1"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(1), "myFile2"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(2), "myFile3"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(3), "myFile4"), PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                            selectedImages.get(4), "myFile5"));
        }

        // With no images, all five file arguments are null, and the text parts are sent alone.
        if (selectedImages.size() == 0 || selectedImages == null) {
            apiCall = apiClient.askQuestion(questionTxt,
                    question_des,
                    weblink_title,
                    weblink_link,
                    usid,
                    usename,
                    image_count,
                    null, null, null, null, null);
        }



    }

    /**
     * Queries the MediaStore DATA column for a content URI and returns the first row's value. It
     * returns null when the query gives no cursor, the column is missing or there are no rows. The
     * finally block closes the cursor on every path.
     */
    private String getImagePath(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // getColumnIndex returns -1 for a missing column. moveToFirst is false for an empty
            // cursor, and in both cases reading a row would fail.
            if (column_index < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Rebuilds imageFiles from selectedImages and skips URIs with no resolvable path. The file
     * list can therefore be shorter: 3 URIs with one unresolved give 2 files.
     */
    private void convertImagesToFiles() {

        imageFiles = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); i++) {

            String path = getImagePath(selectedImages.get(i));
            if (path != null) {
                File imageFile = new File(path);
                imageFiles.add(imageFile);
            }
        }
    }

    /**
     * Appends the URI and passes the whole list to the view. There is no count check here; the
     * five-image limit is applied only in submitQuestion.
     */
    public void addImage(Uri imageUri) {
        selectedImages.add(imageUri);
        view.showImages(selectedImages);
    }

    /**
     * Replaces the list with a fresh empty one and passes that new list to the view. It does not
     * clear the old list in place.
     */
    public void clearImages() {
        selectedImages = new ArrayList<>();
        view.setImageList(selectedImages);
    }


    /**
     * Marks the submit as cancelled before cancelling the call. The failure that follows then
     * returns early in onFailure instead of showing a connection error.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (apiCall != null) {
                cancelled = true;
                apiCall.cancel();
            }
        }
    };

    public String getNotificationFlag() {
        return notificationFlag;
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    /**
     * True when the stored user id is non-empty. An empty string counts as logged out.
     */
    public boolean isUserLoggedIn(){
        return !FileHelper.getInstance().getCurrentLoggedInUserId(context).equals("") ? true : false;
    }


    /**
     * The context must be an AskQuestionActivity. With extras present, a missing notification
     * extra resets the flag to "0"; with no extras at all, the flag keeps its current value.
     */
    public void readIntentExtras() {
        Bundle extras = ((AskQuestionActivity) context).getIntent().getExtras();

        if (extras != null) {
            if (extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
                notificationFlag = extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
            } else {
                notificationFlag = "0";
            }
        }
    }




    /**
     * Runs each field check in turn so that several errors can show together. Only the
     * view-question length check returns at once. After validation come the image-limit check and
     * the network check, and the request is built only when all of them pass.
     */
    public void submitQuestion() {

        MarhamApiClient apiClient = new MarhamApiClient();
        boolean valid = true;

        // This reads the question field set by setQuestion. The length check further down reads
        // view.getQuestion() instead.
        if (question.isEmpty()) {
            view.showAskingForEmptyError();
            valid = false;
        } else {
            view.clearAskingForError();
        }

        if (view.getDescription().isEmpty()) {

            view.showDescriptionEmptyError();
            valid = false;
        } else {
            view.clearDescriptionError();
        }

        // The caption needs at least 10 characters: a 9-character caption fails, a 10-character
        // one passes.
        if (view.getCaption().length() < 10) {
            view.showCaptionTooShortError();
            valid = false;
        } else {
            view.clearCaptionError();
        }

        // Unlike the checks above, this returns at once and leaves clearQuestionError uncalled. A
        // 24-character question stops here even when every other field passed.
        if (view.getQuestion().length() < 25) {
            view.showQuestionTooShortError();
            return;
        }

        view.clearQuestionError();

        if (!valid) {
            return;
        }

        // The limit is checked only after field validation. With 6 images the user gets a toast
        // and nothing is sent, which keeps the count within the five file parts
        // buildAskQuestionCall can fill.
        if(selectedImages.size() > 5){
            AppUtils.getInstance().showToastQuiet(context, "Image Limit", "You can choose maximum '5' images per post");
            return;
        }

        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showAPIError(R.string.no_internet);

            return;
        }
        // Reset before a new call, so that the cancellation of an earlier submit does not silence
        // this one.
        cancelled = false;

        String usid = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        String usename = FileHelper.getInstance().getUserEmail(context);
        String questionTxt = question;

        // Each text value becomes its own RequestBody part with an application/json media type.
        RequestBody userid = RequestBody.create(MediaType.parse("application/json"), usid);
        RequestBody username = RequestBody.create(MediaType.parse("application/json"), usename);
        RequestBody questiontxt = RequestBody.create(MediaType.parse("application/json"), questionTxt);
        RequestBody questionDescription = RequestBody.create(MediaType.parse("application/json"), view.getDescription());
        // film_link and eye_teeth fill the weblink_title and weblink_link parameters of
        // buildAskQuestionCall by position.
        RequestBody film_link = RequestBody.create(MediaType.parse("application/json"), view.getCaption());
        RequestBody eye_teeth = RequestBody.create(MediaType.parse("application/json"), view.getQuestion());
        // Counts the selected URIs, not the files resolved by convertImagesToFiles.
        RequestBody image_count = RequestBody.create(MediaType.parse("application/json"), String.valueOf(selectedImages.size()));

        convertImagesToFiles();

        buildAskQuestionCall(apiClient,
                userid,
                username,
                questiontxt,
                questionDescription,
                film_link,
                eye_teeth,
                image_count);

        // The loader goes up with dismissListener before the call is enqueued, so the listener is
        // in place for any result.
        view.showAPICallLoader(context.getString(R.string.requesting_server_msg), dismissListener);
        // Request code 84 routes the result to the case 84 branches of onSuccess and onFailure.
        callback = new ResponseCallback<ServerResponse>(this, context, 84);
        apiCall.enqueue((ResponseCallback) callback);

    }



    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Ignores other request codes. For 84 it returns with no UI change if the context is null or
     * the user cancelled; otherwise it stops the loader and shows the connection error.
     */
    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 84:
                if (context == null) {
                    return;
                }

                if (cancelled) {
                    return;
                }

                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;

        }
    }

    /**
     * Compares the return status with AppConstants' SUCCESS_STATUS. On success it stops the
     * loader, sets RESULT_OK and logs the post event. Unless the activity is finishing, it then
     * shows a note whose OK, negative and cancel actions each dismiss the dialog and finish the
     * activity. Any other status shows the server's message.
     */
    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 84:

                if (context == null) {
                    return;
                }

                if (serverResponse.getReturn_status().equals(AppConstants.getInstance().SUCCESS_STATUS)) {

                    AskQuestionResponse questionResponse = (AskQuestionResponse) serverResponse;

                    view.stopAPICallLoader(context);
                    // The forum screen refreshes its own posts when this screen returns RESULT_OK.
                    ((Activity) context).setResult(Activity.RESULT_OK);
                    Bundle trackAskQuestionBundle = new Bundle();
                    AppUtils.getInstance().sendEvent(context, "forum_post_tap_post_question", trackAskQuestionBundle, 2);

                    // When the activity is already finishing, no dialog is shown, but RESULT_OK
                    // set above still stands.
                    if (!((Activity) context).isFinishing()) {
                        AppUtils.getInstance().showDialogWithCancelListener(context,
                                "Note!",
                                "Your post has been received anonymously, It will be approved within 2 Hours (Except Weekend) if it will meet our community guidelines.",
                                "Ok",
                                "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((AskQuestionActivity) context).finish();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((AskQuestionActivity) context).finish();
                                    }
                                },
                                true,
                                new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        dialog.dismiss();
                                        ((AskQuestionActivity) context).finish();
                                    }
                                });
                    }

                } else {
                    view.stopAPICallLoader(context);
                    ServerResponse response = (AskQuestionResponse) serverResponse;
                    view.showAPIError(response.getMessage());
                }
                break;
        }
    }



}
