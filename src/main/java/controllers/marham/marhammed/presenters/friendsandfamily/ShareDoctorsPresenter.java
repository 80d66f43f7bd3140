/*
 * Fetches the user's doctors and shares a chosen list of them with the FnfMember given at
 * construction. fetchDoctors and shareDoctors tag their requests with codes 154 and 156, and
 * onSuccess switches on that code to pick the view update. The view shows the doctor list after a
 * fetch and showNoMyDoctors after a share. onFailure handles both requests in the same way.
 */
package controllers.marham.marhammed.presenters.friendsandfamily;

import android.content.Context;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.friendsAndFamily.ShareDoctorsWithFnFMemberRequestBody;
import controllers.marham.marhammed.model.myDoctor.DoctorId;
import controllers.marham.marhammed.model.myDoctor.GetAllMyDoctorsResponse;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.t.friendsAndFamilyViews.MyDoctorsView;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDoctorsPresenter extends ServerResponse implements ServerResponse2Callback {
    MyDoctorsView view;
    FnfMember member;
    private final Context context;


    public ShareDoctorsPresenter(Context context, MyDoctorsView view, FnfMember member) {
        this.context = context;
        this.view = view;
        this.member = member;
    }


    public void fetchDoctors() {
        String accessToken = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        ApiClient apiClient = new ApiClient(context);
        apiClient.fetchMyDoctors(accessToken).enqueue(new controllers.marham.marhammed.net.ApiCallback<>(this, context, 154));
    }

    /**
     * The body names the logged-in user and the member's relation_user_id, then gets one DoctorId
     * per doctor.
     */
    private ShareDoctorsWithFnFMemberRequestBody buildShareRequest(List<MyDoctor> doctors) {
        ShareDoctorsWithFnFMemberRequestBody requestBody = new ShareDoctorsWithFnFMemberRequestBody();
        requestBody.userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        requestBody.relation_user_id = member.relation_user_id;
        addDoctorIds(requestBody, doctors);
        return requestBody;
    }

    /**
     * Ids are added in list order, one for each doctor, so an empty list adds none.
     */
    private void addDoctorIds(ShareDoctorsWithFnFMemberRequestBody requestBody, List<MyDoctor> doctors) {
        for (int i = 0; i < doctors.size(); i++) {
            DoctorId id = new DoctorId();
            id.doctor_id = doctors.get(i).object_id;
            requestBody.doctor_ids.add(id);
        }
    }


    public void shareDoctors(List<MyDoctor> doctors) {
        ShareDoctorsWithFnFMemberRequestBody shareDoctorsWithFnFMemberRequestBody = buildShareRequest(doctors);
        ApiClient apiClient = new ApiClient(context);
        apiClient.shareDoctorsWithFnFMember(shareDoctorsWithFnFMemberRequestBody).enqueue(new controllers.marham.marhammed.net.ApiCallback<>(this, context, 156));
    }

    @Override
    public void onFailure(ServerResponse2 serverResponse) {
        AppUtils.getInstance().showApiError(view, context);
        // The same error handling runs whether the fetch or the share failed, because onFailure
        // does not check the request code.
        view.hideMyDoctors();
    }

    @Override
    public void onSuccess(ServerResponse2 serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 154:
                // A successful fetch casts the answer to GetAllMyDoctorsResponse and shows its
                // data list.
                if (serverResponse.isSuccess()) {
                    ArrayList<MyDoctor> doctors = ((GetAllMyDoctorsResponse) serverResponse).data;
                    view.showMyDoctors(doctors);
                } else {
                    // An unsuccessful answer is only printed, and the view is not changed.
                    System.out.println("Api Failed");

                }
                break;
            case 156:
                if (serverResponse.isSuccess()) {

                    // After a successful share, the view switches to its no-doctors state.
                    view.showNoMyDoctors();

                } else {
                    System.out.println("Api Failed");
                }
                break;
        }

    }
}
