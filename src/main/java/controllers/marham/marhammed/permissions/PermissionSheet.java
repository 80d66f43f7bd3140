/*
 * Explains one permission request in a bottom sheet and reports the user's answer. The
 * constructors create an ApiRequestConfig bound to this sheet and load it with the Context,
 * request code and PermissionSheetListener; onCreateView then builds the view through
 * PermissionHolder and picks heading, icons and detail text by request code. A tap on allow or
 * deny dismisses the sheet and calls the listener, with the method chosen by whether the sheet was
 * built as a special permission. The empty constructor leaves no presenter, and onCreateView
 * treats that as a reason to close.
 */
package controllers.marham.marhammed.permissions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.requests.MarkerViewThree;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.presenters.ApiRequestConfig;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.common.permission.PermissionHolder;

/*
 * Bottom sheet for runtime and special permissions
 */

public class PermissionSheet extends BottomSheetDialogFragment implements View.OnClickListener, MarkerViewThree {
    /**
     * Null until onCreateView; every setUpViews method writes into its views.
     */
    private PermissionHolder viewHolder;
    /**
     * Holds the context, request code and listener; null only when the empty constructor was used.
     */
    private ApiRequestConfig permissionPresenter;
    /**
     * Set only by the four-argument constructor; while false, taps go to onTapAllow and onTapDeny.
     */
    private boolean isSpecialPermission = false;
    /**
     * Assigned only by the four-argument constructor and read only on the special-permission deny
     * path, which only that constructor can turn on, so it is set whenever it is read.
     */
    private Context context;

    public PermissionSheet() {
    }

    public PermissionSheet(Context context, PermissionSheetListener permissionListener, int requestCode) {
        // initVariables must run first, because the setters below call into the presenter it
        // creates.
        initVariables();
        // The setUpViews methods read this context back from the presenter to load drawables; the
        // three-argument form leaves the context field null and isSpecialPermission false, so its
        // sheet always answers through onTapAllow or onTapDeny.
        permissionPresenter.setContext(context);
        permissionPresenter.setRequestCode(requestCode);
        permissionPresenter.setListener(permissionListener);
    }

    public PermissionSheet(Context context,
                           PermissionSheetListener permissionListener,
                           int requestCode,
                           boolean isSpecialPermission) {
        initVariables();
        permissionPresenter.setContext(context);
        permissionPresenter.setRequestCode(requestCode);
        permissionPresenter.setListener(permissionListener);
        this.isSpecialPermission = isSpecialPermission;
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated through the empty constructor, the sheet has no request code or listener to
        // answer, so it closes; the host shows a new sheet when one is needed.
        if (permissionPresenter == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.runtime_and_special_permissions_bottom_sheet, container, false);
        initGui(view);
        setListeners();
        return view;
    }

    /**
     * Init gui.
     *
     * @param view the view
     */
    private void initGui(View view) {
        // The holder must exist before setUpViewsAsPerPermissionType, which writes into its views.
        viewHolder = new PermissionHolder(view);
        setUpViewsAsPerPermissionType();
    }

    /**
     * Init variables.
     */
    private void initVariables() {
        // The presenter receives this sheet as its MarkerViewThree.
        permissionPresenter = new ApiRequestConfig(this);
    }

    /**
     * Sets listeners.
     */
    private void setListeners() {
        // Only these two containers get the click listener, so onClick receives only their taps.
        viewHolder.getAllowContainer().setOnClickListener(this);
        viewHolder.getDenyContainer().setOnClickListener(this);
    }

    /**
     * Sets up views as per permission type.
     */
    private void setUpViewsAsPerPermissionType() {
        // Request codes map to layouts: 1 camera, 2 gallery, 4 location, 5 storage, 6 display over
        // other apps, 7 camera and microphone, 8 phone calls; any other code keeps the layout's
        // default texts and images.
        switch (permissionPresenter.getRequestCode()) {
            case 1:
                setUpViewsForCameraPermission();
                break;
            case 2:
                setUpViewsForGalleryPermission();
                break;
            case 4:
                setUpViewsForLocationPermission();
                break;
            case 5:
                setUpViewsForFilesPermission();
                break;
            case 6:
                setUpViewsForDisplayOverOtherAppsPermission();
                break;
            case 7:
                setUpViewsForCameraAndMicrophonePermission();
                break;
            case 8:
                setUpViewsForCallGSMPermission();
                break;
            default:
                break;
        }
    }

    private void setUpViewsForCallGSMPermission() {
        this.viewHolder.getHeadingText().setText("Allow Curavia to make Phone Calls?");
        AppUtils.getInstance().setBackgroundCompat(permissionPresenter.getContext(), this.viewHolder.getFirstImage(), R.drawable.call_icon_permission_svg);
        // Sizes go straight into the existing LayoutParams, in pixels; this runs from
        // onCreateView, before the first layout pass, so the new values are used when the view is
        // first measured.
        this.viewHolder.getFirstImage().getLayoutParams().height = 100;
        this.viewHolder.getFirstImage().getLayoutParams().width = 100;
        // Only one icon is used for this permission, so the second image is taken out of the
        // layout with GONE rather than left as empty space.
        this.viewHolder.getSecondImage().setVisibility(View.GONE);
        this.viewHolder.getDetailText().setText("Curavia will use your Phone Call permission to enable you:\n\n1. Giving permission will help you to call Curavia\u2019s helpline\nfor your assistance.");

    }

    /**
     * Sets up views for camera and microphone permission.
     */
    private void setUpViewsForCameraAndMicrophonePermission() {
        // The camera and microphone case is the only one that keeps both images: the microphone
        // first at 50 wide by 80 high, the camera second at 100 by 80.
        viewHolder.getHeadingText().setText("Allow Curavia to access your Camera and Microphone?");
        AppUtils.getInstance().setBackgroundCompat(permissionPresenter.getContext(), viewHolder.getFirstImage(), R.drawable.microphone_icon_permissions_svg);
        AppUtils.getInstance().setBackgroundCompat(permissionPresenter.getContext(), viewHolder.getSecondImage(), R.drawable.camera_icon_permissions_svg);
        viewHolder.getFirstImage().getLayoutParams().height = 80;
        viewHolder.getFirstImage().getLayoutParams().width = 50;
        viewHolder.getSecondImage().getLayoutParams().height = 80;
        viewHolder.getSecondImage().getLayoutParams().width = 100;
        viewHolder.getDetailText().setText("Curavia will use Camera and Microphone permissions to enable you:\n\n1. To take video consultation from doctor.");
    }

    /**
     * Sets up views for camera permission.
     */
    private void setUpViewsForCameraPermission() {
        viewHolder.getHeadingText().setText("Allow Curavia to access Camera?");
        AppUtils.getInstance().setBackgroundCompat(permissionPresenter.getContext(), viewHolder.getFirstImage(), R.drawable.camera_icon_permissions_svg);
        // The single camera icon is 100 wide by 80 high, smaller in height than the 100 by 100
        // icons of the other single-icon cases.
        viewHolder.getFirstImage().getLayoutParams().height = 80;
        viewHolder.getFirstImage().getLayoutParams().width = 100;
        viewHolder.getSecondImage().setVisibility(View.GONE);
        viewHolder.getDetailText().setText("Curavia will use your Camera to enable you:\n\n1. To have video call with doctor.\n2. Take pictures of reports/prescriptions and share them with the doctor.\n4. Take pictures of reports/prescriptions and save them in your medical record.\n5. Take picture of the prescription and attach it for booking Lab Test.\n6. Take picture of the prescription and attach it for booking Medicine Delivery.\n7. Take picture of the evidence of payment for your bank transaction.\n8. Post questions at the Curavia health forum.");
    }

    /**
     * Sets up views for display over other apps permission.
     */
    private void setUpViewsForDisplayOverOtherAppsPermission() {
        viewHolder.getHeadingText().setText("Allow Curavia to display over other applications?");
        // Request code 6; the icon uses the same 100 by 100 size as the other single-icon layouts.
        AppUtils.getInstance().setBackgroundCompat(permissionPresenter.getContext(), viewHolder.getFirstImage(), R.drawable.display_over_other_apps_icon_permission_svg);
        viewHolder.getFirstImage().getLayoutParams().height = 100;
        viewHolder.getFirstImage().getLayoutParams().width = 100;
        viewHolder.getSecondImage().setVisibility(View.GONE);
        viewHolder.getDetailText().setText("Curavia will use this permission to enable you:\n\n1. To get notified when Doctor calls you for Video Consultation.");
    }

    /**
     * Sets up views for Access files permission.
     */
    private void setUpViewsForFilesPermission() {
        viewHolder.getHeadingText().setText("Allow Curavia to access Storage?");
        // Request code 5, a storage request; its detail list closely matches the gallery case for
        // code 2.
        AppUtils.getInstance().setBackgroundCompat(permissionPresenter.getContext(), viewHolder.getFirstImage(), R.drawable.files_icon_permission_svg);
        viewHolder.getFirstImage().getLayoutParams().height = 100;
        viewHolder.getFirstImage().getLayoutParams().width = 100;
        viewHolder.getSecondImage().setVisibility(View.GONE);
        viewHolder.getDetailText().setText("Curavia will use your storage to enable you:\n\n1. Share reports/prescription with doctor.\n2. Save reports/prescription in your medical record.\n3. Attach prescription for booking Lab Test.\n4. Attach prescription for booking Medicine Delivery. \n5. Attach evidence of payment for your Bank Transaction.\n6. Post question at Curavia health forum.");
    }

    /**
     * Sets up views for Access gallery permission.
     */
    private void setUpViewsForGalleryPermission() {
        viewHolder.getHeadingText().setText("Allow Curavia to access Gallery?");
        AppUtils.getInstance().setBackgroundCompat(permissionPresenter.getContext(), viewHolder.getFirstImage(), R.drawable.gallery_icon_permissions_svg);
        viewHolder.getFirstImage().getLayoutParams().height = 100;
        viewHolder.getFirstImage().getLayoutParams().width = 100;
        viewHolder.getSecondImage().setVisibility(View.GONE);
        viewHolder.getDetailText().setText("Curavia will use your Gallery to enable you:\n\n1. Share reports/prescription with doctor.\n2. Save reports/prescription in your medical record. \n3. Attach prescription for booking Lab Test.\n4. Attach prescription for booking Medicine Delivery.\n5. Attach evidence of payment for your bank transaction. \n6. Post question at Curavia health forum.");
    }

    /**
     * Sets up views for Location permission.
     */
    private void setUpViewsForLocationPermission() {
        // Location is the only case that takes heading and detail from string resources instead of
        // literal text.
        viewHolder.getHeadingText().setText(R.string.allow_marham_to_access_location);
        AppUtils.getInstance().setBackgroundCompat(permissionPresenter.getContext(), viewHolder.getFirstImage(), R.drawable.location_icon_permission_svg);
        viewHolder.getFirstImage().getLayoutParams().height = 100;
        viewHolder.getFirstImage().getLayoutParams().width = 100;
        viewHolder.getSecondImage().setVisibility(View.GONE);
        viewHolder.getDetailText().setText(R.string.access_location_bottomsheet_details);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Dismiss comes first, so the sheet is already closing before the listener is told the
        // answer.
        dismiss();
        if (viewId == R.id.allow_views_container) {
            // Special permissions report allow through onPermissionResult, passing the flag, which
            // is always true on this branch; runtime permissions use onTapAllow.
            if (isSpecialPermission) {
                permissionPresenter.getListener().onPermissionResult(permissionPresenter.getRequestCode(), isSpecialPermission);
            } else {
                permissionPresenter.getListener().onTapAllow(permissionPresenter.getRequestCode());
            }
        } else if (viewId == R.id.deny_views_container) {
            if (isSpecialPermission) {
                // Deny on a special permission asks the listener for a rationale and passes the
                // context field, which the four-argument constructor set.
                permissionPresenter.getListener().showPermissionRationale(this.context, permissionPresenter.getRequestCode(), isSpecialPermission);
            } else {
                // Runtime permissions report deny with only the request code.
                permissionPresenter.getListener().onTapDeny(permissionPresenter.getRequestCode());
            }
        }
    }
}
