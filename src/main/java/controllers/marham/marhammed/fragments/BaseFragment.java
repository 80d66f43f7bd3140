/*
 * Implements the BaseView contract for fragments. Error, no-internet and loader calls become
 * AppUtils toasts and progress dialogs. The shared progress bar, retry button and no-record layout
 * are shown or hidden in the subclass's root view. A subclass must pass its inflated root to
 * setFragmentView before any of those show or hide calls, because each one looks its widget up by
 * id in that view. onClick is empty here and is meant for subclasses to override.
 */
package controllers.marham.marhammed.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.BaseView;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class BaseFragment extends Fragment implements View.OnClickListener, BaseView {

    private BaseViews holder;
    private String listenerID = BaseFragment.class.getCanonicalName();
    private View fragmentView;

    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that showSessionExpiryMessage can build its toast from the context captured at
        // attach time.
        this.context = context;
    }

    public void setParentViewHolder(View fragmentView) {
        holder = new BaseViews(fragmentView);
    }

    /**
     * Call this from the subclass's onCreateView. Until it is set, fragmentView is null and every
     * findViewById-based show or hide method below throws a NullPointerException.
     */
    public void setFragmentView(View fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public void showNoInternetMessage(int messageID) {
        AppUtils.getInstance().showToastResource(getContext(), messageID);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showAPIError(String message) {
        AppUtils.getInstance().showToastText(getContext(), message);
    }

    public void showUserError(String message) {
        AppUtils.getInstance().showToastText(getContext(), message);
    }

    @Override
    public void stopAPICallLoader(Context context) {
        AppUtils.getInstance().dismissProgressDialog(context);
    }

    @Override
    public void showAPIError(int resourceID) {
        AppUtils.getInstance().showToastResource(getContext(), resourceID);
    }

    @Override
    public void showUserError(int resourceID) {
        AppUtils.getInstance().showToastResource(getContext(), resourceID);
    }

    @Override
    public void showAPIError(String title, String message) {
        AppUtils.getInstance().showToastMessage(getContext(), title, message);
    }

    @Override
    public void showProgressBar() {
        // Each toggle looks the widget up again on every call, so the subclass layout must contain
        // a view with this id.
        fragmentView.findViewById(R.id.central_progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        fragmentView.findViewById(R.id.central_progressBar).setVisibility(View.GONE);
    }


    @Override
    public void showTryAgainButton() {
        fragmentView.findViewById(R.id.central_retry_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTryAgainButton() {
        fragmentView.findViewById(R.id.central_retry_button).setVisibility(View.GONE);
    }

    public void showNoRecordFoundLayout() {
        fragmentView.findViewById(R.id.no_record_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoRecordFoundLayout() {
        fragmentView.findViewById(R.id.no_record_layout).setVisibility(View.GONE);
    }

    public void showSessionExpiryMessage() {
        Toast.makeText(context, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAPICallLoader(String message, DialogInterface.OnDismissListener dismissListener) {
        AppUtils.getInstance().showProgressDialog(getContext(), message, dismissListener);
    }

}
