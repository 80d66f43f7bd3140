/*
 * Fetches the logged-in user's FnfMember list and shares one doctor with the members the user
 * selects. fetchFnfMembers sends request 151 and shareWithMembers sends request 156, both answered
 * through ServerResponse2Callback. onSuccess switches on the request code. For 151 it shows the
 * members or an empty state, and for 156 it confirms the share only on success. A failure of
 * either request goes to the same API error display.
 */
package controllers.marham.marhammed.presenters.sharedoctor;

import android.content.Context;

import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.friendsAndFamily.GetFnFAllMembersResponse;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.model.myDoctor.ShareDoctorWithFnFMembersRequestBody;
import controllers.marham.marhammed.net.ResponseCallback2;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.t.friendsAndFamilyList.FnfMembersListView;

import java.util.ArrayList;
import java.util.List;

public class ShareDoctorWithFnFPresenter extends ServerResponse implements ServerResponse2Callback {

    FnfMembersListView view;
    private final Context context;
    MyDoctor doctor;

    public ShareDoctorWithFnFPresenter(Context context, FnfMembersListView view, MyDoctor doctor) {
        this.context = context;
        this.view = view;
        this.doctor = doctor;
    }

    /**
     * The body carries the current user id, the doctor's object_id and one entry for each selected
     * member.
     */
    private ShareDoctorWithFnFMembersRequestBody buildRequestBody(List<FnfMember> selectedFnfMembers) {
        ShareDoctorWithFnFMembersRequestBody requestBody = new ShareDoctorWithFnFMembersRequestBody();
        requestBody.userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        requestBody.doctor_id = doctor.object_id;
        addRelationUserIds(selectedFnfMembers, requestBody);
        return requestBody;
    }

    private void addRelationUserIds(List<FnfMember> selectedFnfMembers, ShareDoctorWithFnFMembersRequestBody requestBody) {
        for (FnfMember member : selectedFnfMembers) {
            // Each entry is a new FnfMember whose user_id holds the selected member's
            // relation_user_id, so the request lists the related users' ids rather than the member
            // objects themselves.
            FnfMember fnfMemberUserId = new FnfMember();
            fnfMemberUserId.user_id = member.relation_user_id;
            requestBody.relation_user_ids.add(fnfMemberUserId);
        }
    }



    public void fetchFnfMembers() {
        new MarhamApiClient(context).fetchFnFAllMembers(FileHelper.getInstance().getCurrentLoggedInUserId(context))
                .enqueue(new ResponseCallback2<>(this, context, 151));
    }

    public void shareWithMembers(List<FnfMember> selectedFnfMembers) {
        new MarhamApiClient(context).shareDoctorWithFnFMembers(buildRequestBody(selectedFnfMembers)).enqueue(new ResponseCallback2<>(this, context, 156));
    }


    @Override
    public void onFailure(ServerResponse2 serverResponse) {
        // The request code is not checked, so failures of request 151 and request 156 show the
        // same error.
        AppUtils.getInstance().showApiError(view,context);
    }



    @Override
    public void onSuccess(ServerResponse2 errorHandlingResponse) {
        switch (errorHandlingResponse.getRequestCode()) {
            case 151:
                if (errorHandlingResponse.isSuccess()) {
                    ArrayList<FnfMember> fnfMembers = ((GetFnFAllMembersResponse) errorHandlingResponse).data;
                    view.showFnfMembers(fnfMembers);
                } else {
                    // Any reply to 151 that is not a success shows the no-members state, not only
                    // an empty result.
                    view.showNoFnfMembers();
                }
                break;

            case 156:
               // A reply to 156 that is not a success shows nothing.
               if (errorHandlingResponse.isSuccess()){
                   view.showDoctorRecommended();
               }
                break;
        }
    }



}
