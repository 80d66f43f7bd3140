/*
 * Loads the friends-and-family terms text and shows it in an FnfTermsView. fetchTerms sends an
 * untagged request. A successful answer fills the view, while a failed call shows the API error
 * and closes the sheet.
 */
package controllers.marham.marhammed.presenters.friendsandfamily;

import android.content.Context;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.friendsAndFamily.TermsAndConditionsResponse;
import controllers.marham.marhammed.t.friendsAndFamilyViews.FnfTermsView;
import controllers.marham.marhammed.utils.AppUtils;

public class TermsAndConditionsPresenter extends ServerResponse implements ServerResponse2Callback {
    FnfTermsView view;
    private final Context context;


    public TermsAndConditionsPresenter(Context context, FnfTermsView view) {
        this.context = context;
        this.view = view;
    }

    public void fetchTerms() {
        ApiClient apiClient = new ApiClient(context);
        // No request code is passed, so onSuccess does not check getRequestCode.
        apiClient.fetchTermsAndConditions().enqueue(new controllers.marham.marhammed.net.ApiCallback<>(this, context));
    }

    @Override
    public void onFailure(ServerResponse2 serverResponse) {
        AppUtils.getInstance().showApiError(view, context);
        view.closeSheet();

    }

    @Override
    public void onSuccess(ServerResponse2 serverResponse) {

        if (serverResponse.isSuccess()) {
            TermsAndConditionsResponse termsAndConditionsResponse = (TermsAndConditionsResponse) serverResponse;
            // Reads the text from the nested data object of TermsAndConditionsResponse.
            view.showTermsAndConditions(termsAndConditionsResponse.data.terms_and_conditions);
        } else {
            // An answer with success false is only printed. The sheet stays open with no text.
            System.out.println("Api Failed");

        }

    }
}
