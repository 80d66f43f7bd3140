/*
 * Shows the reports shared for one appointment in a three-column grid, and lets the patient attach
 * one image from the camera or the gallery and submit it. SharedReportsPresenter loads and uploads
 * the reports and answers through the SharedReportsView callbacks, which switch among the
 * progress, empty, list and parent layouts. onViewCreated must keep its order: the view holder
 * comes first because the presenter and the listeners reach views through it, and the presenter
 * must exist before the appointment is read and the reports are loaded. The reports list is shared
 * by reference with the adapter, so showSharedReports refills it in place rather than replacing
 * it.
 */
package controllers.marham.marhammed.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.PrescriptionImageAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.SharedReportsView;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.model.SharedReports;
import controllers.marham.marhammed.presenters.SharedReportsPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.permissions.PermissionHelper;
import controllers.marham.marhammed.viewholders2.ShareReportsHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportsFragment extends Fragment implements SharedReportsView, View.OnClickListener,
        PermissionSheetListener {

        /**
         * Null means nothing is attached, and submit then refuses to upload. Every reset path sets
         * it back to null: the cross icon, clearAttachedImage and a failed Picasso load.
         */
        private String attachedImageUri;
        /**
         * Created in onViewCreated and read by every click and result handler. It owns the
         * appointment, the photo module and the chosen file path, and it is null until the view
         * exists.
         */
        private SharedReportsPresenter presenter;
        /**
         * Holds this fragment's views and is built from the inflated layout in onViewCreated.
         */
        private ShareReportsHolder binding;
        private PrescriptionImageAdapter adapter;
        /**
         * Handed to the adapter in setupRecycler. It is only cleared and refilled, never
         * reassigned, so the adapter keeps seeing the same instance.
         */
        private List<SharedReports> reports = new ArrayList<>();

        /**
         * Passes this fragment as the view, so presenter results come back through the
         * SharedReportsView methods below.
         */
        private void initPresenter(View view){
            presenter = new SharedReportsPresenter(getContext(), this);
        }

        /**
         * Handles the dialog's camera button. Without camera permission it shows the permission
         * sheet with code 1, which onTapAllow routes back to the camera path; with permission it
         * starts the capture at once.
         */
        private void onCameraOptionSelected(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            if(!presenter.getPhotoModule().hasUserGrantedCameraPermission(getContext())){
                PermissionHelper.getInstance().showPermissionsSheet(getActivity(), getContext(), this,1);
            } else {
                presenter.getPhotoModule().handleCameraPermission();
            }
        }

        /**
         * Handles the gallery button the same way, with code 2 for the permission sheet.
         */
        private void onGalleryOptionSelected(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            if(!presenter.getPhotoModule().hasUserGrantedGalleryPermission(getContext())){
                PermissionHelper.getInstance().showPermissionsSheet(getActivity(), getContext(), this,2);
            } else {
                presenter.getPhotoModule().handleGalleryPermission();
            }
        }

        private void setupRecycler() {
            // Three equal columns, scrolling vertically and not reversed.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
            binding.getReportsRecycler().setLayoutManager(layoutManager);
            // The adapter gets the same list that showSharedReports refills, so later updates need
            // only a notify.
            adapter = new PrescriptionImageAdapter(getContext(), reports);
            binding.getReportsRecycler().setNestedScrollingEnabled(true);
            binding.getReportsRecycler().setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }



        /**
         * Camera is the positive button and gallery the negative one; each handler closes the
         * dialog before going on.
         */
        private void showImageChooser(){
            AlertDialog.Builder builder = new AlertDialog.Builder(presenter.getContext());
            builder.setTitle(R.string.select_option);
            builder.setPositiveButton(R.string.camera, (dialogInterface, i) -> onCameraOptionSelected(dialogInterface, i));
            builder.setNegativeButton(R.string.gallery, (dialogInterface, i) -> onGalleryOptionSelected(dialogInterface, i));
            builder.show();
        }

        /**
         * Gate used by submit. It is true once a gallery or camera pick has set a URI that no
         * reset has cleared since.
         */
        private boolean hasAttachedImage() {
            return attachedImageUri != null;
        }

        private void initGui(View view) {
            binding = new ShareReportsHolder(view);
        }

        private void setListeners(){
            // All three views go to the one onClick below, which tells them apart by id.
            binding.getAttachImageView().setOnClickListener(this);
            binding.getCrossIcon().setOnClickListener(this);
            binding.getSubmitButton().setOnClickListener(this);
        }

        @Override
        public void showReportsLoading() {
            // Only the progress bar stays visible while reports load; the empty layout and the
            // list are both hidden.
            binding.getReportsNoRecordLayout().setVisibility(View.GONE);
            binding.getReportsRecycler().setVisibility(View.GONE);
            binding.getReportsProgressBar().setVisibility(View.VISIBLE);
        }

        @Override
        public void clearAttachedImage() {
            // Same reset as the cross-icon branch of onClick, but Glide is bound to the context
            // instead of the fragment.
            attachedImageUri = null;
            Glide.with(getContext())
                    .load(R.drawable.plus_blue_icon)
                    .centerCrop()
                    .into(binding.getAttachImageView());
            binding.getCrossIcon().setVisibility(View.GONE);
        }

        @Override
        public View getReportsView() {
            // Exposes the parent layout, the same view that the before-call and after-call API
            // callbacks hide and show.
            return binding.getParentLayout();
        }

        @Override
        public void showReportsList() {
            binding.getReportsNoRecordLayout().setVisibility(View.GONE);
            binding.getReportsRecycler().setVisibility(View.VISIBLE);
            binding.getReportsProgressBar().setVisibility(View.GONE);
        }

        @Override
        public void showEmptyReports() {
            // Unlike showReportsList, this also reveals the parent layout and hides the
            // full-screen progress layout. It therefore fits both a plain report load and a
            // whole-screen API call that ends with no records.
            binding.getReportsRecycler().setVisibility(View.GONE);
            binding.getReportsNoRecordLayout().setVisibility(View.VISIBLE);
            binding.getParentLayout().setVisibility(View.VISIBLE);
            binding.getReportsProgressBar().setVisibility(View.GONE);
            binding.getProgressLayout().setVisibility(View.GONE);

        }

        /**
         * Cancelled or failed picks leave the current attachment untouched.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // Gallery and camera results take the same first steps: store the URI string, hand it
            // to the presenter as the file path, then preview it from that path.
            if (requestCode == PhotoModule.GALLERY_REQUEST) {
                if (resultCode == Activity.RESULT_OK) {
                    if (presenter.getPhotoModule().getImageUri(presenter.getContext(), data).toString() != null) {
                        attachedImageUri = presenter.getPhotoModule().getImageUri(getContext(), data).toString();
                        // The preview and the upload both read presenter.getFilePath(), so the
                        // presenter's copy must be set before either runs.
                        presenter.setFilePath(attachedImageUri);
                        Glide.with(presenter.getContext())
                                .load(presenter.getFilePath())
                                .centerCrop()
                                .into(binding.getAttachImageView());
                        // The cross icon, the only way to drop the pick from the screen, is shown
                        // only when the result carried an intent.
                        if (data != null) {
                            binding.getCrossIcon().setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (requestCode == PhotoModule.CAMERA_REQUEST) {
                if (resultCode == Activity.RESULT_OK) {
                    if (presenter.getPhotoModule().getImageUri(presenter.getContext(), data).toString() != null) {
                        attachedImageUri = presenter.getPhotoModule().getImageUri(presenter.getContext(), data).toString();
                        presenter.setFilePath(attachedImageUri);
                        // Picasso first tries to load the captured image. On success Glide reloads
                        // it center-cropped; on failure the attachment is dropped, so submit
                        // refuses to upload.
                        Picasso.get().load(presenter.getFilePath()).into(binding.getAttachImageView(), new Callback() {
                            @Override
                            public void onError(Exception e) {
                                binding.getCrossIcon().setVisibility(View.GONE);
                                attachedImageUri = null;
                            }

                            @Override
                            public void onSuccess() {
                                // Padding is cleared so the photo fills the whole image view.
                                binding.getAttachImageView().setPadding(0, 0, 0, 0);
                                Glide.with(presenter.getContext())
                                        .load(presenter.getFilePath())
                                        .centerCrop()
                                        .into(binding.getAttachImageView());
                                binding.getCrossIcon().setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.attach_image_view:
                    // Attaching is allowed only when the appointment's can-communicate flag is
                    // exactly the string "1"; null and any other value get the same refusal toast.
                    if(presenter.getAppointment().getCanCommunicate()!=null) {
                        if (presenter.getAppointment().getCanCommunicate().equals("1")) {
                            showImageChooser();
                        }else{
                            Toast.makeText(presenter.getContext(), "Doctor has disabled this option for you", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(presenter.getContext(), "Doctor has disabled this option for you", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.cross_icon:
                    // Drops the attachment, puts the plus icon back and hides the cross; submit
                    // then asks for a report again.
                    attachedImageUri = null;
                    Glide.with(this)
                            .load(R.drawable.plus_blue_icon)
                            .centerCrop()
                            .into(binding.getAttachImageView());
                    binding.getCrossIcon().setVisibility(View.GONE);
                    break;
                case R.id.submit_button:
                    // Uploads against the appointment's id. The file sent is the path the
                    // presenter stored in onActivityResult.
                    if (hasAttachedImage()) {
                        presenter.uploadReport(presenter.getAppointment().getApptID());
                    } else {
                        Toast.makeText(getContext(), "Please Attach your Medical Report", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        public ReportsFragment(Appointment appointment) {

        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained across configuration changes, so attachedImageUri and the reports list
            // survive while onViewCreated rebuilds the holder and the presenter.
            setRetainInstance(true);
        }

        public ReportsFragment() {
            // Required empty public constructor
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_reports, container, false);
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        /**
         * Receives the code passed to showPermissionsSheet: 1 resumes the camera flow, 2 the
         * gallery flow, and any other value is ignored.
         */
        @Override
        public void onTapAllow(int i) {
            switch (i){
                case 1:
                    presenter.getPhotoModule().handleCameraPermission();
                    break;
                case 2:
                    presenter.getPhotoModule().handleGalleryPermission();
                    break;
            }
        }

        /**
         * Denying leaves the current attachment and the screen unchanged.
         */
        @Override
        public void onTapDeny(int i) {

        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            initGui(view);
            initPresenter(view);
            setListeners();
            presenter.readAppointment();
            binding.getAttachImageView().getDrawable();
            presenter.loadReports(false);
            // Wires the grid and its adapter; showSharedReports reaches this adapter through the
            // recycler when results arrive.
            setupRecycler();
        }

        @Override
        public void setViewsAfterCallingApi() {
            // Ends a whole-screen API call: the parent and the list are shown, the full-screen
            // progress and the empty layout are hidden.
            binding.getParentLayout().setVisibility(View.VISIBLE);
            binding.getProgressLayout().setVisibility(View.GONE);
            binding.getReportsNoRecordLayout().setVisibility(View.GONE);
            binding.getReportsRecycler().setVisibility(View.VISIBLE);
        }

        @Override
        public void setViewsBeforeCallingAPI() {
            // Hides the whole parent behind the full-screen progress layout;
            // setViewsAfterCallingApi or setViewsIfFailure undo it.
            binding.getParentLayout().setVisibility(View.GONE);
            binding.getProgressLayout().setVisibility(View.VISIBLE);
            binding.getReportsNoRecordLayout().setVisibility(View.GONE);
        }

        @Override
        public void setViewsIfFailure() {
            // Same as the after-call state, except the recycler keeps whatever visibility it had.
            binding.getParentLayout().setVisibility(View.VISIBLE);
            binding.getProgressLayout().setVisibility(View.GONE);
            binding.getReportsNoRecordLayout().setVisibility(View.GONE);

        }

        @Override
        public void showSharedReports(List<SharedReports> reportsList) {
            // Swaps the contents of the shared list, not the list itself, then tells the
            // recycler's adapter to redraw. An empty reportsList leaves the grid empty but does
            // not switch to the empty layout.
            reports.clear();
            reports.addAll(reportsList);
            binding.getReportsRecycler().setNestedScrollingEnabled(true);
            binding.getReportsRecycler().getAdapter().notifyDataSetChanged();
        }
    }
