/*
 * Shows a bottom sheet that explains why one runtime or special permission is needed and lets the
 * user allow or deny it. The three-argument constructor stores the context, listener and an
 * integer permission type. onCreateView then inflates the layout, initGui finds the views and
 * fills the heading, icons and detail text for that type, and setListeners wires the allow and
 * deny areas. A tap dismisses the sheet and hands the same permission type back to the listener,
 * so one listener can serve several sheets. The sheet itself requests nothing; acting on the
 * answer is left to the listener.
 */
package com.beldetro.pro.uikit.ui_components.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldetro.pro.uikit.R;
import com.beldetro.pro.uikit.ui_resources.utils.Utils;
import com.beldetro.pro.uikit.utils.RuntimeAndSpecialPermissionsBottomSheetListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RuntimeAndSpecialPermissionsBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    //....Data Members.....//
    private RuntimeAndSpecialPermissionsBottomSheetListener listener;
    /**
     * Set only by the three-argument constructor; onAttach does not store its context here, so a
     * sheet made with the empty constructor keeps this null and onCreateView closes it.
     */
    private Context context;
    /**
     * Chooses the content in setUpViewsAsPerPermissionType and is passed back unchanged to
     * onTapAllow and onTapDeny.
     */
    private int permissionType;
    private TextView headingTextView;
    private ImageView imageView1;
    private ImageView imageView2;
    private TextView permissionDetailTextView;
    private ConstraintLayout allowViewsContainer;
    private ConstraintLayout denyViewsContainer;

    //....Constructor.....//
    public RuntimeAndSpecialPermissionsBottomSheet() {
    }

    /**
     * The values go into fields, not fragment arguments, so they are lost when the system
     * recreates the fragment.
     */
    public RuntimeAndSpecialPermissionsBottomSheet(Context context, RuntimeAndSpecialPermissionsBottomSheetListener listener, int permissionType) {
        initVariables();
        this.context = context;
        this.permissionType = permissionType;
        this.listener = listener;

    }

    //....Initilize Data Members.....//
    private void initVariables() {

    }

    //......Initilize Gui.....//
    private void initGui(View rootView) {
        // Every id must exist in runtime_and_special_permissions_bottom_sheet; a missing one
        // yields null, and the setup below or setListeners then throws a NullPointerException.
        headingTextView = rootView.findViewById(R.id.heading_text_view);
        imageView1 = rootView.findViewById(R.id.image_view_1);
        imageView2 = rootView.findViewById(R.id.image_view_2);
        permissionDetailTextView = rootView.findViewById(R.id.permission_detail_text_view);
        allowViewsContainer = rootView.findViewById(R.id.allow_views_container);
        denyViewsContainer = rootView.findViewById(R.id.deny_views_container);
        // Runs last because each setup method writes into the views found above.
        setUpViewsAsPerPermissionType();
    }

    /*....Set Listeners for View Triggers.....*/
    private void setListeners() {

        // The whole container takes the tap, not just its text, and both containers share onClick,
        // which tells them apart by id.
        allowViewsContainer.setOnClickListener(this);
        denyViewsContainer.setOnClickListener(this);
    }

    private void setUpViewsAsPerPermissionType() {
        // Type to content: 1 camera, 2 gallery, 3 microphone, 4 location, 5 files, 6 display over
        // other apps, 7 camera and microphone, 8 phone calls, 9 microphone and storage. Any other
        // value matches no case, so the layout's own heading and text stay and both image views
        // remain visible.
        switch(permissionType) {
            case 1:
                setUpViewsForCameraPermission();
                break;
            case 2:
                setUpViewsForGalleryPermission();
                break;
            case 5:
                setUpViewsForFilesPermission();
                break;
            case 3:
                setUpViewsForMicroPhonePermission();
                break;
            case 9:
                setUpViewsForStorageAndMicrophonePermission();
                break;
            case 7:
                setUpViewsForCameraAndMicrophonePermission();
                break;
            case 4:
                setUpViewsForLocationPermission();
                break;
            case 8:
                setUpViewsForCallGSMPermission();
                break;
            case 6:
                setUpViewsForDisplayOverOtherAppsPermission();
                break;
        }
    }

    /**
     * Type 6 has a single icon, so the second image is hidden and the first is sized 100 by 100.
     */
    private void setUpViewsForDisplayOverOtherAppsPermission() {
        headingTextView.setText("Allow Medora to display over other applications?");
        Utils.setBackground(context, imageView1, R.drawable.display_over_other_apps_icon_permission_svg);
        // Layout params are in pixels, not dp, so the icon's physical size depends on screen
        // density. The view is not laid out yet, so the first layout pass picks these values up
        // without a requestLayout call.
        imageView1.getLayoutParams().height = 100;
        imageView1.getLayoutParams().width = 100;
        imageView2.setVisibility(View.GONE);
        permissionDetailTextView.setText("Medora will use this permission to enable you:\n" +
                "\n1. To get notified when Doctor calls you for Video Consultation.");
    }

    /**
     * Type 8 follows the same single-icon pattern at 100 by 100, and its text ties the permission
     * to calling the helpline.
     */
    private void setUpViewsForCallGSMPermission() {
        headingTextView.setText("Allow Medora to make Phone Calls?");
        Utils.setBackground(context, imageView1, R.drawable.call_icon_permission_svg);
        imageView1.getLayoutParams().height = 100;
        imageView1.getLayoutParams().width = 100;
        imageView2.setVisibility(View.GONE);
        permissionDetailTextView.setText("Medora will use your Phone Call permission to enable you:\n" +
                "\n1. Giving permission will help you to call Medora's helpline for your assistance.");
    }

    /**
     * Type 4 uses the single-icon pattern, and its text names only finding nearby doctors,
     * hospitals and labs.
     */
    private void setUpViewsForLocationPermission() {
        headingTextView.setText("Allow Medora to access your Location?");
        Utils.setBackground(context, imageView1, R.drawable.location_icon_permission_svg);
        imageView1.getLayoutParams().height = 100;
        imageView1.getLayoutParams().width = 100;
        imageView2.setVisibility(View.GONE);
        permissionDetailTextView.setText("Medora will use your location to enable you:\n" +
                "\n1. Find doctors, hospitals and labs near you.");
    }

    /**
     * Type 7 is one of two cases that keep the second image: the microphone icon goes first and
     * the camera second, so both sets of layout params are written.
     */
    private void setUpViewsForCameraAndMicrophonePermission() {
        headingTextView.setText("Allow Medora to access your Camera and Microphone?");
        Utils.setBackground(context, imageView1, R.drawable.microphone_icon_permissions_svg);
        Utils.setBackground(context, imageView2, R.drawable.camera_icon_permissions_svg);
        // Microphone 50 wide and camera 100 wide, both 80 high, match the sizes the
        // single-permission cases give these icons.
        imageView1.getLayoutParams().height = 80;
        imageView1.getLayoutParams().width = 50;
        imageView2.getLayoutParams().height = 80;
        imageView2.getLayoutParams().width = 100;
        permissionDetailTextView.setText("Medora will use Camera and Microphone permissions to enable you:\n" +
                "\n1. To take video consultation from doctor.");
    }

    /**
     * Type 9 is the other two-icon case: the microphone then the files icon, with the same 80-high
     * sizes as type 7, and the second image left visible.
     */
    private void setUpViewsForStorageAndMicrophonePermission() {
        headingTextView.setText("Allow Medora to access your Microphone And Storage?");
        Utils.setBackground(context, imageView1, R.drawable.microphone_icon_permissions_svg);
        Utils.setBackground(context, imageView2, R.drawable.files_icon_permission_svg);
        imageView1.getLayoutParams().height = 80;
        imageView1.getLayoutParams().width = 50;
        imageView2.getLayoutParams().height = 80;
        imageView2.getLayoutParams().width = 100;
        permissionDetailTextView.setText("Medora will use these permissions to enable you:\n" +
                "\n1. Send and save audio notes.");
    }

    /**
     * Type 3 shows the narrow 50-pixel microphone icon alone and hides the second image.
     */
    private void setUpViewsForMicroPhonePermission() {
        headingTextView.setText("Allow Medora to access Microphone?");
        Utils.setBackground(context, imageView1, R.drawable.microphone_icon_permissions_svg);
        imageView1.getLayoutParams().height = 80;
        imageView1.getLayoutParams().width = 50;
        imageView2.setVisibility(View.GONE);
        permissionDetailTextView.setText("Medora will use your microphone to enable you:\n" +
                "\n1. Send audio notes in chat");
    }

    /**
     * Types 2 and 5 show the same heading and detail text and differ only in the icon: gallery
     * here, files in the next method.
     */
    private void setUpViewsForGalleryPermission() {
        headingTextView.setText("Allow Medora to access Storage?");
        Utils.setBackground(context, imageView1, R.drawable.gallery_icon_permissions_svg);
        imageView1.getLayoutParams().height = 100;
        imageView1.getLayoutParams().width  = 100;
        imageView2.setVisibility(View.GONE);
        permissionDetailTextView.setText("Medora will use your storage to enable you:\n" +
                "\n1. Share reports/prescription with doctor.\n" +
                "2. Save reports/prescription in your medical record. \n" +
                "3. Attach prescription for booking Lab Test. \n" +
                "4. Attach prescription for booking Medicine Delivery. \n" +
                "5. Attach evidence of payment for your bank transaction. \n" +
                "6. Post question at Medora health forum.");
    }

    private void setUpViewsForFilesPermission() {
        headingTextView.setText("Allow Medora to access Storage?");
        Utils.setBackground(context, imageView1, R.drawable.files_icon_permission_svg);
        imageView1.getLayoutParams().height = 100;
        imageView1.getLayoutParams().width  = 100;
        imageView2.setVisibility(View.GONE);
        permissionDetailTextView.setText("Medora will use your storage to enable you:\n" +
                "\n1. Share reports/prescription with doctor.\n" +
                "2. Save reports/prescription in your medical record. \n" +
                "3. Attach prescription for booking Lab Test. \n" +
                "4. Attach prescription for booking Medicine Delivery. \n" +
                "5. Attach evidence of payment for your bank transaction. \n" +
                "6. Post question at Medora health forum.");
    }

    /**
     * Type 1 sizes the camera icon 80 high by 100 wide, as in type 7, and hides the second image.
     */
    private void setUpViewsForCameraPermission() {
        headingTextView.setText("Allow Medora to access Camera?");
        Utils.setBackground(context, imageView1, R.drawable.camera_icon_permissions_svg);
        imageView1.getLayoutParams().height = 80;
        imageView1.getLayoutParams().width  = 100;
        imageView2.setVisibility(View.GONE);
        permissionDetailTextView.setText("Medora will use your Camera to enable you:\n" +
                "\n1. To have video call with doctor.\n" +
                "2. Take pictures of reports/prescriptions and share them with the doctor.\n" +
                "4. Take pictures of reports/prescriptions and save them in your medical record.\n" +
                "5. Take picture of the prescription and attach it for booking Lab Test.\n" +
                "6. Take picture of the prescription and attach it for booking Medicine Delivery.\n" +
                "7. Take picture of the evidence of payment for your bank transaction.\n" +
                "8. Post questions at the Medora health forum.");
    }

    /*....LifeCycle Methods.....*/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onClick(View view) {
        // The sheet is dismissed before the listener runs, so it closes even if the callback opens
        // a system dialog or throws.
        dismiss();
        // The ids are the two containers given this listener in setListeners; the permission type
        // goes back so the listener knows which request to act on.
        if(view.getId() == R.id.allow_views_container) {
            listener.onTapAllow(permissionType);
        } else if(view.getId() == R.id.deny_views_container) {
            listener.onTapDeny(permissionType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Recreated through the empty constructor, the sheet has no listener or permission type,
        // so it closes; the host shows a new sheet when one is needed.
        if (context == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View rootView = inflater.inflate(R.layout.runtime_and_special_permissions_bottom_sheet, container, false);
        initGui(rootView);
        // Must follow initGui, which assigns the containers these listeners attach to; in reverse
        // order both would still be null.
        setListeners();
        return rootView;

    }
}
