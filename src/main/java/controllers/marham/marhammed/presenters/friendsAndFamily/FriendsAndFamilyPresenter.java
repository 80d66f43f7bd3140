/*
 * Drives a friends-and-family screen by sending three network requests for the logged-in user
 * (benefits, member list and member delete) and routing each reply back to the view. Each request
 * hands this presenter and a request code (150, 151 or 152) to a Response2Callback, which later
 * calls onSuccess or onFailure, and both switch on that code to pick the view update. For benefits
 * and deletes, a reply that arrives but reports no success is handled the same way as a failed
 * call. readNotificationFlag needs an activity context, because it casts the context to read the
 * launch extras.
 */
package controllers.marham.marhammed.presenters.friendsAndFamily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.t.fnfBenefits.FnfBenefitsView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.friendsAndFamily.DeleteFnFObject;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.friendsAndFamily.GetFnFAllMembersResponse;
import controllers.marham.marhammed.model.friendsAndFamily.GetUserFnFBenefitsData;
import controllers.marham.marhammed.model.friendsAndFamily.GetUserFnFBenefitsResponse;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.net.Response2Callback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;

public class FriendsAndFamilyPresenter extends ServerResponse implements
        ServerResponse2Callback {
    private final Context context;
    /**
     * Set by readNotificationFlag from the launching intent's extras, and stays false when there
     * are no extras or the key is absent, since Bundle.getBoolean defaults to false.
     */
    public boolean openedViaNotification = false;
    FnfBenefitsView view;

    public FriendsAndFamilyPresenter(Context context, FnfBenefitsView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Used both when a delete call fails and when its reply reports no success, so in both cases
     * the view hears that the delete failed before the shared API error is shown.
     */
    private void showDeleteError() {
        view.onMemberDeleteFailed();
        AppUtils.getInstance().showApiError(view, context);

    }

    private void showMembers(GetFnFAllMembersResponse response) {
        ArrayList<FnfMember> members = response.data;
        view
                .showFnfMembers(members);
    }

    /**
     * Takes the user id from the stored login and only the id from the member argument.
     */
    private DeleteFnFObject createDeleteRequest(FnfMember member) {
        DeleteFnFObject request = new DeleteFnFObject();
        request.userId = FileHelper.getInstance()
                .getCurrentLoggedInUserId(context);
        request.id = member.id;
        return request;
    }

    /**
     * Used by both failure paths of code 150, so the view falls back to its no-benefits state
     * before the API error is shown.
     */
    private void showBenefitsError() {
        view.showNoBenefits();
        AppUtils.getInstance().showApiError(view, context);
    }

    private void showBenefits(GetUserFnFBenefitsResponse response) {
        GetUserFnFBenefitsData benefits = response.data;
        view.showFnfBenefits(benefits);
    }

    /**
     * Bundle.getBoolean returns false when the key is missing, so a bundle without this key clears
     * the flag.
     */
    private void readOpenedViaNotification(Bundle bundle) {
        this.openedViaNotification = bundle
                .getBoolean("OPENED_VIA_NOTIFICATION");

    }

    /**
     * Request code 152 is what onSuccess and onFailure switch on to send this reply to the delete
     * handling.
     */
    public void deleteMember(FnfMember member) {
        ApiClient client = new ApiClient(context);
        client.deleteFnFMember(createDeleteRequest(member))
                .enqueue(new Response2Callback<>(
                        FriendsAndFamilyPresenter.this, context, 152));
    }

    /**
     * Request code 150 routes the reply to the benefits branches.
     */
    public void fetchBenefits() {
        ApiClient client = new ApiClient(context);
        client.fetchFnFBenefits(FileHelper.getInstance()
                        .getCurrentLoggedInUserId(context))
                .enqueue(new Response2Callback<>(
                        FriendsAndFamilyPresenter.this, context, 150));
    }

    /**
     * Request code 151 routes the reply to the members branches.
     */
    public void fetchMembers() {
        ApiClient client = new ApiClient(context);
        client.fetchFnFAllMembers(FileHelper
                        .getInstance().getCurrentLoggedInUserId(context))
                .enqueue(new Response2Callback<>(
                        FriendsAndFamilyPresenter.this, context, 151));
    }

    public void readNotificationFlag() {
        // Java throws ClassCastException here if the presenter was built with any context that is
        // not this activity.
        FriendsAndFamilyActivity activity = (FriendsAndFamilyActivity) context;
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        // An intent without extras leaves openedViaNotification at its current value.
        if (bundle != null)
            readOpenedViaNotification(bundle);
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        // Replies with any other request code are ignored.
        switch (response.getRequestCode()) {
            case 150:
                showBenefitsError();
                break;
            case 151:
                // A failed member fetch puts the view back into its benefits loading state and
                // then shows the shared API error.
                view.showBenefitsLoading();
                AppUtils.getInstance().showApiError(view, context);
                break;
            case 152:
                showDeleteError();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 150:
                // isSuccess separates a reply whose body reports failure from a failed call, which
                // arrives in onFailure instead. The cast depends on code 150 being used only for
                // the benefits request.
                if (response.isSuccess())
                    showBenefits((GetUserFnFBenefitsResponse) response);
                else
                    showBenefitsError();
                break;
            case 151:
                // A members reply that reports no success asks the view to clear the members and
                // load benefits instead of showing an error.
                if (response.isSuccess())
                    showMembers((GetFnFAllMembersResponse) response);
                else
                    view.clearMembersAndFetchBenefits();
                break;
            case 152:
                // On a successful delete the view alone decides how to refresh; the presenter
                // keeps no member list.
                if (response.isSuccess()) {
                    view.onMemberDeleted();

                } else {
                    showDeleteError();
                }
                break;
        }
    }
}
