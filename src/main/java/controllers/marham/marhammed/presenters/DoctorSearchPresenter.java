/*
 * Presents doctor search results and stored search suggestions to a DoctorListView, and handles
 * the replies for four request codes. Network replies arrive through onSuccess and onFailure,
 * which branch on the request code. Code 10 starts or extends the shared doctors list, depending
 * on retryCount. Code 20 appends a plain result set, and code 30 opens the contact screen. Code 40
 * saves a fresh suggestion list through FileHelper and then reloads it with loadSuggestions. The
 * doctors list backs getDoctor and is the list passed to showDoctors and updateRecyclerView, so
 * results build up across replies instead of being replaced.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.ListServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SearchDoctorResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SubmitServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hits;
import controllers.marham.marhammed.apiClient.dataModels.PayloadResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.contracts.DoctorListView;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.FileHelper;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DoctorSearchPresenter extends ServerResponse implements ServerResponseCallback {
    private Context context;
    private DoctorListView view;
    /**
     * Accumulated doctor results. The shown code only appends to this list or removes its last
     * item, and never clears it, so the view is always handed this same instance.
     */
    private List<DoctorInfo> doctors;
    private List<Hits> suggestionHits;
    private Index searchIndex;
    /**
     * A Gson TypeToken that keeps the ArrayList<Hits> element type at runtime despite generic
     * erasure. It is passed to getAllSuggestion as the type of the stored suggestions.
     */
    private Type suggestionType = new TypeToken<ArrayList<Hits>>() {
    }.getType();
    private PayloadResponse searchState;
    private ResponseCallback<ServerResponse> responseCallback;
    /**
     * Read back through getRetryCount. In the code-10 handlers, a value of 1 or less marks a first
     * page and anything higher marks a follow-on page.
     */
    public int retryCount;


    public DoctorSearchPresenter(Context context, DoctorListView view) {
        this.context = context;
        this.view = view;
        doctors = new ArrayList<>();
        searchIndex = new Client("YOUR_APP_ID", "YOUR_API_KEY").getIndex("marham");
    }

    /**
     * Indexes straight into the accumulated list, so an index at or past its current size throws
     * IndexOutOfBoundsException.
     */
    public DoctorInfo getDoctor(int index) {
        return doctors.get(index);
    }

    public Index getSearchIndex() {
        return searchIndex;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public PayloadResponse getSearchState() {
        return searchState;
    }

    public void applySearchState(PayloadResponse state) {
    }

    /**
     * Reads the stored suggestions on each call and passes them to showHits. It is also the last
     * step after a successful code-40 reply has saved a new list.
     */
    public void loadSuggestions() {
        suggestionHits = FileHelper.getInstance().getAllSuggestion(context, suggestionType);
        view.showHits(suggestionHits);
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Codes 20, 30 and 40 close the loader and show the connection error. Code 10 shows the
        // unexpected-error message and the offline layout only on a first page (retryCount at most
        // 1), so a failed later page leaves the screen unchanged. Codes 10 and 30 return early
        // when the context is null.
        switch (response.getRequestCode()) {
            case 10: {
                if (context == null)
                    return;
                retryCount = getRetryCount();
                if (retryCount <= 1) {
                    view.showAPIError(R.string.unexpected_error);
                    view.setViewsIncaseOfInternetFailure();
                }
                break;
            }
            case 20: {
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            }
            case 30: {
                if (context == null)
                    return;
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            }
            case 40: {
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        // Each branch counts a reply as successful only when its return status equals "Success!".
        // It then casts the reply to the concrete type expected for that code, so any other
        // subclass would throw ClassCastException.
        switch (response.getRequestCode()) {
            case 10: {
                if (context == null)
                    return;
                String statusResponse = response.getReturn_status();
                Objects.requireNonNull(AppConstants.getInstance());
                if (statusResponse.equals("Success!")) {
                    retryCount = getRetryCount();
                    SearchDoctorResponse searchResult = (SearchDoctorResponse)response;
                    // First page: the results are appended and the view switches to its success
                    // state. Example: with retryCount 1 and 10 results, the list grows from 0 to
                    // 10 and all four view calls run.
                    if (retryCount <= 1) {
                        doctors.addAll(searchResult.getData());
                        view.showDoctors(doctors);
                        view.setViewsIfSuccess();
                        view.updateRecyclerView(doctors);
                    } else {
                        // drop the trailing list item before appending the next page
                        doctors.remove(doctors.size() - 1);
                        doctors.addAll(searchResult.getData());
                        view.updateRecyclerView(doctors);
                    }
                } else {
                    if (retryCount <= 1) {
                        view.setViewsIfFailure();
                        view.showRequestInfo();
                    } else {
                        // On a non-success later page, the pending callback is cancelled if one is
                        // set, and the request info is shown without the failure layout.
                        if (responseCallback != null) {
                            responseCallback.cancel();
                        }
                        view.showRequestInfo();
                    }
                }
                break;
            }
            case 20: {
                // The loader is closed before the status check. Results are appended without the
                // page logic of code 10, and a non-success status leaves the list unchanged and
                // shows nothing.
                view.stopAPICallLoader(context);
                String statusResponse = response.getReturn_status();
                Objects.requireNonNull(AppConstants.getInstance());
                if (statusResponse.equals("Success!")) {
                    SearchDoctorResponse searchResult = (SearchDoctorResponse)response;
                    doctors.addAll(searchResult.getData());
                    view.showDoctors(doctors);
                }
                break;
            }
            case 30: {
                view.stopAPICallLoader(context);
                if (context == null)
                    return;
                String statusResponse = response.getReturn_status();
                Objects.requireNonNull(AppConstants.getInstance());
                if (statusResponse.equals("Success!"))
                    view.openContactScreen();
                else {
                    // A non-success code-30 reply is read as a SubmitServerResponse so that its
                    // server message can be shown.
                    SubmitServerResponse searchResult = (SubmitServerResponse)response;
                    view.showAPIError(searchResult.getMessage());
                }
                break;
            }
            case 40: {
                view.stopAPICallLoader(context);
                String statusResponse = response.getReturn_status();
                if (statusResponse.equals("Success!")) {
                    ListServerResponse list = (ListServerResponse)response;
                    // Saving runs before setSuggestionListStatus and loadSuggestions, so the
                    // reload reads back the list that was just stored.
                    FileHelper.getInstance().saveAllSuggestion(context, list.getData());
                    FileHelper.getInstance().setSuggestionListStatus(context);
                    loadSuggestions();
                }
                break;
            }
        }
    }
}
