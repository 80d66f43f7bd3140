/*
 * Runs the claim form where a user picks a patient, attaches prescription images, and attaches
 * receipt images with amounts for consultation, lab and medicine bills, then submits a
 * reimbursement claim through ClaimEvidencePresenter. The presenter holds the four image lists,
 * and this activity builds one EvidenceImageAdapter over each. The shared currentSection field
 * decides which list a camera or gallery image joins and which section showImages refreshes. Text
 * watchers on the three amount fields keep each section's done button and the running total
 * current. Submitting validates the form, compares the total with the OPD balance, and then either
 * submits or shows a confirmation dialog; onRetry resubmits with retry flag 1.
 */
package controllers.marham.marhammed.activities.reimbursement;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.claimstatus.evidence.EvidenceImageAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.UserFamilyMembersData;
import controllers.marham.marhammed.bottomsheets4.HowItWorksBottomSheet;
import controllers.marham.marhammed.bottomsheets4.SelectPatientBottomSheet;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.ui.dialogs.CameraGalleryDialog;
import controllers.marham.marhammed.ui.dialogs.reimbursement.OpdLimitConfirmationDialog;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.callbacks.PermissionHelper;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.listeners.gallery.GalleryListener;
import controllers.marham.marhammed.listeners.gallery.RetryListener;
import controllers.marham.marhammed.listeners.reimbursement.EvidenceImagesView;
import controllers.marham.marhammed.listeners.reimbursement.FamilyMemberListener;
import controllers.marham.marhammed.model.ClaimMedicalExpenseEvidenceImages;
import controllers.marham.marhammed.presenters.reimbursement.ClaimEvidencePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.FontHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.permissions.PermissionSheetManager;
import controllers.marham.marhammed.claimstatus.UploadPrescriptionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view, permission, family-member, retry and gallery callback interfaces so that
 * the presenter, bottom sheets and dialogs it creates can call back into it; it is also passed as
 * the click listener for every tappable view, and onClick routes each tap by view id.
 */
public class ClaimMedicalExpenseActivity extends BaseActivity implements EvidenceImagesView, PermissionSheetListener, FamilyMemberListener, RetryListener, GalleryListener {

    /**
     * Created in initialize, so no method that reads it may run before onCreate has called
     * initialize.
     */
    private UploadPrescriptionView binding;
    /**
     * Holds the four evidence image lists and the OPD wallet details that getOpdBalance reads; the
     * adapters, validation and submission all read these lists.
     */
    private ClaimEvidencePresenter presenter;
    /**
     * Filled once at the end of initialize from the prescription root layout; the expand and
     * collapse helpers build their own local sets rather than using this one.
     */
    androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
    /**
     * Each flag starts false and is flipped by its toggle method, so the first tap on a section
     * header shows its content.
     */
    private boolean prescriptionExpanded;
    private boolean consultationExpanded, labExpanded, medicineExpanded;
    // The currently selected patient (family member or primary user)
    private UserFamilyMembersData selectedPatient;
    private int currentSection = 0; //   0=prescription, 1=consultation, 2=lab, 3=medicine
    /**
     * Stays -1 until a patient has been chosen; it is refreshed from selectedPatient only when the
     * selector sheet is opened.
     */
    private int selectedPatientId = -1;
    /**
     * Recomputed by validateForm through the update*State methods, so they reflect the form only
     * as of the last validation; submitClaim relies on them to choose which amounts to send.
     */
    private boolean consultationAttached = false;
    private boolean labAttached = false;
    private boolean medicineAttached = false;

    // ── Expand / Collapse helpers ─────────────────────────────────────────────

    private void expandLayout(ConstraintLayout layout, int viewToExpand, int anchorView, int directionToExpand, int margin) {
        // A fresh set is cloned from the layout's current constraints, so only the bottom margin
        // and connection change and every other constraint is kept.
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone(layout);
        constraintSet.setMargin(viewToExpand, directionToExpand, margin);
        // Connects the view's chosen side to the same side of the anchor. With
        // ConstraintSet.BOTTOM and margin 15, the card's bottom is pinned 15 units above the
        // anchor's bottom.
        constraintSet.connect(viewToExpand, directionToExpand, anchorView, directionToExpand);
        constraintSet.applyTo(layout);
    }

    private void collapseLayout(ConstraintLayout layout, int viewToCollapse, int direction) {
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone(layout);
        // Removing the bottom constraint and the vertical chain lets the card stop spanning down
        // to the anchor, so the content shown below it has room.
        constraintSet.clear(viewToCollapse, direction);
        constraintSet.removeFromVerticalChain(viewToCollapse);
        constraintSet.applyTo(layout);
    }

    // ── Button state helpers ──────────────────────────────────────────────────

    private void setDoneState(CardView cardView, MyImageView imageView, boolean isDone) {
        // True marks a section as finished with a green tick on a light blue card. False restores
        // the grey drop-down arrow and grey card. The icon tint uses MULTIPLY, so the drawable's
        // own colours are blended with the tint, not replaced.
        if (isDone) {
            imageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.tick_green_round_svg));
            imageView.setColorFilter(ContextCompat.getColor(this, R.color.connect_green), PorterDuff.Mode.MULTIPLY);
            cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.light_blue_bg));
        } else {
            imageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.drop_down_vector_icon));
            imageView.setColorFilter(ContextCompat.getColor(this, R.color.light_grey_2), PorterDuff.Mode.MULTIPLY);
            cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.light_grey_background));
        }
    }

    // ── Done button enable/disable ────────────────────────────────────────────

    private void updatePrescriptionButton(CardView doneCard, MyImageView doneIcon, CardView uploadBtn, ArrayList<ClaimMedicalExpenseEvidenceImages> images) {
        // Enables the done button once the prescription has one or more images. Adding images
        // never sets the header to done here; only the else branch touches the header, resetting
        // it when the list becomes empty, for example after the last image is deleted.
        if (images.size() > 0) {
            uploadBtn.setClickable(true);
            uploadBtn.setFocusable(true);
            uploadBtn.setEnabled(true);
            uploadBtn.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            uploadBtn.setClickable(false);
            uploadBtn.setFocusable(false);
            uploadBtn.setEnabled(false);
            uploadBtn.setCardBackgroundColor(getResources().getColor(R.color.light_grey_2));
            setDoneState(doneCard, doneIcon, false);
        }
    }

    private void updateReceiptButton(CardView doneCard, MyImageView doneIcon, BodyEditText amountField, CardView uploadBtn, ArrayList<ClaimMedicalExpenseEvidenceImages> images) {
        // Both an image and a non-blank amount are needed. With two images and an amount of "  ",
        // the trimmed text is empty, so the button is disabled and the header is reset to not done
        // even if it was marked done before.
        if (images.size() > 0 && amountField.getText().toString().trim().length() != 0) {
            uploadBtn.setClickable(true);
            uploadBtn.setFocusable(true);
            uploadBtn.setEnabled(true);
            uploadBtn.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            uploadBtn.setClickable(false);
            uploadBtn.setFocusable(false);
            uploadBtn.setEnabled(false);
            uploadBtn.setCardBackgroundColor(getResources().getColor(R.color.light_grey_2));
            setDoneState(doneCard, doneIcon, false);
        }
    }

    // ── Section toggles ───────────────────────────────────────────────────────

    private void togglePrescription() {
        // Records the section first so that a later upload or showImages call targets the
        // prescription list. When the flag is true, the card is re-pinned to the parent's bottom
        // and the content is hidden. When it is false, the pin is cleared and the content is
        // shown. The flag is inverted afterwards either way.
        currentSection = 0;
        if (prescriptionExpanded) {
            expandLayout(binding.getPrescriptionRootLayout(), R.id.cv_prescription_expandable_parent_view, R.id.cl_prescription_parent, ConstraintSet.BOTTOM, 15);
            binding.getPrescriptionExpandableContent().setVisibility(View.GONE);
        } else {
            collapseLayout(binding.getPrescriptionRootLayout(), R.id.cv_prescription_expandable_parent_view, ConstraintSet.BOTTOM);
            binding.getPrescriptionExpandableContent().setVisibility(View.VISIBLE);
        }
        prescriptionExpanded = !prescriptionExpanded;
    }

    /**
     * Same sequence as togglePrescription for the consultation card, content and flag, and sets
     * currentSection to 1.
     */
    private void toggleConsultation() {
        currentSection = 1;
        if (consultationExpanded) {
            expandLayout(binding.getConsultationRootLayout(), R.id.cv_consultation_fees_expandable_parent_view, R.id.cl_consultation_fee_expandable_parent, ConstraintSet.BOTTOM, 15);
            binding.getConsultationExpandableContent().setVisibility(View.GONE);
        } else {
            collapseLayout(binding.getConsultationRootLayout(), R.id.cv_consultation_fees_expandable_parent_view, ConstraintSet.BOTTOM);
            binding.getConsultationExpandableContent().setVisibility(View.VISIBLE);
        }
        consultationExpanded = !consultationExpanded;
    }

    /**
     * Same sequence for the lab bills card, and sets currentSection to 2.
     */
    private void toggleLabBills() {
        currentSection = 2;
        if (labExpanded) {
            expandLayout(binding.getLabRootLayout(), R.id.cv_lab_bills_expandable_parent_view, R.id.cl_lab_test_expandable_parent, ConstraintSet.BOTTOM, 15);
            binding.getLabExpandableContent().setVisibility(View.GONE);
        } else {
            collapseLayout(binding.getLabRootLayout(), R.id.cv_lab_bills_expandable_parent_view, ConstraintSet.BOTTOM);
            binding.getLabExpandableContent().setVisibility(View.VISIBLE);
        }
        labExpanded = !labExpanded;
    }

    /**
     * Same sequence for the medicine bills card, and sets currentSection to 3.
     */
    private void toggleMedicineBills() {
        currentSection = 3;
        if (medicineExpanded) {
            expandLayout(binding.getMedicineRootLayout(), R.id.cv_medicine_bills_expandable_parent_view, R.id.cl_medicine_test_expandable_parent, ConstraintSet.BOTTOM, 15);
            binding.getMedicineExpandableContent().setVisibility(View.GONE);
        } else {
            collapseLayout(binding.getMedicineRootLayout(), R.id.cv_medicine_bills_expandable_parent_view, ConstraintSet.BOTTOM);
            binding.getMedicineExpandableContent().setVisibility(View.VISIBLE);
        }
        medicineExpanded = !medicineExpanded;
    }

    // ── Adapter setup ─────────────────────────────────────────────────────────

    /** Handles all item click/delete events from every evidence image adapter. */
    private ItemClickListener adapterListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int pos, int section, String docType) {
            // Events whose section argument is anything other than 1 are ignored entirely, so none
            // of the deletion branches below runs for them.
            if (section != 1) return;

            // docType is parsed as an integer to pick the list (0 prescription, 1 consultation, 2
            // lab, 3 medicine). A non-numeric docType throws NumberFormatException, and any other
            // number does nothing. Each branch removes from the presenter's list, then notifies
            // the matching adapter at the same position, then rechecks that section's done button
            // so an emptied list disables it.
            if (Integer.parseInt(docType) == 0) {
                presenter.getPrescriptionImages().remove(pos);
                binding.getPrescriptionRecyclerView().getAdapter().notifyItemRemoved(pos);
                updatePrescriptionButton(binding.getPrescriptionHeaderCard(), binding.getPrescriptionStatusIcon(), binding.getPrescriptionDoneButton(), presenter.getPrescriptionImages());
            } else if (Integer.parseInt(docType) == 1) {
                presenter.getConsultationImages().remove(pos);
                binding.getConsultationRecyclerView().getAdapter().notifyItemRemoved(pos);
                updateReceiptButton(binding.getConsultationHeaderCard(), binding.getConsultationStatusIcon(), binding.getConsultationAmountField(), binding.getConsultationDoneButton(), presenter.getConsultationImages());
            } else if (Integer.parseInt(docType) == 2) {
                presenter.getLabImages().remove(pos);
                binding.getLabRecyclerView().getAdapter().notifyItemRemoved(pos);
                updateReceiptButton(binding.getLabHeaderCard(), binding.getLabStatusIcon(), binding.getLabAmountField(), binding.getLabDoneButton(), presenter.getLabImages());
            } else if (Integer.parseInt(docType) == 3) {
                presenter.getMedicineImages().remove(pos);
                binding.getMedicineRecyclerView().getAdapter().notifyItemRemoved(pos);
                updateReceiptButton(binding.getMedicineHeaderCard(), binding.getMedicineStatusIcon(), binding.getMedicineAmountField(), binding.getMedicineDoneButton(), presenter.getMedicineImages());
            }
        }

        @Override
        public void onAdatviewItemClicked(int pos) {}

        @Override
        public void onAdatviewItemClicked(int pos, int optionalNumber) {}

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int pos) {
            // Passes this listener, not the activity, to the dispatcher, since inside the
            // anonymous class "this" refers to the listener.
            ClickDispatcher.dispatchUserMedicalClick(this, data, pos);
        }
    };

    private void setupPrescriptionAdapter(List<ClaimMedicalExpenseEvidenceImages> images) {
        // The integer passed alongside the list matches the section numbering used by
        // currentSection and the deletion branches. Only this setup also sets a horizontal layout
        // manager and the default item animator in code; the other three set just the adapter.
        EvidenceImageAdapter adapter = new EvidenceImageAdapter(images, 0, adapterListener);
        binding.getPrescriptionRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.getPrescriptionRecyclerView().setItemAnimator(new DefaultItemAnimator());
        binding.getPrescriptionRecyclerView().setAdapter(adapter);
    }

    private void setupConsultationAdapter(List<ClaimMedicalExpenseEvidenceImages> images) {
        EvidenceImageAdapter adapter = new EvidenceImageAdapter(images, 1, adapterListener);
        binding.getConsultationRecyclerView().setAdapter(adapter);
    }

    private void setupLabAdapter(List<ClaimMedicalExpenseEvidenceImages> images) {
        EvidenceImageAdapter adapter = new EvidenceImageAdapter(images, 2, adapterListener);
        binding.getLabRecyclerView().setAdapter(adapter);
    }

    private void setupMedicineAdapter(List<ClaimMedicalExpenseEvidenceImages> images) {
        EvidenceImageAdapter adapter = new EvidenceImageAdapter(images, 3, adapterListener);
        binding.getMedicineRecyclerView().setAdapter(adapter);
    }

    private void setupAdapters() {
        // Each adapter is given the presenter's own list, and later changes to these lists are
        // shown by notifying the adapter. This must therefore run after the presenter exists.
        setupPrescriptionAdapter(presenter.getPrescriptionImages());
        setupConsultationAdapter(presenter.getConsultationImages());
        setupLabAdapter(presenter.getLabImages());
        setupMedicineAdapter(presenter.getMedicineImages());
    }

    // ── Form validation ───────────────────────────────────────────────────────

    private boolean validateForm() {
        // The attached flags are refreshed first so the checks and the later submitClaim use the
        // current images and amounts. Checks run in order, and only the first failure shows a
        // toast: no patient, then no prescription image, then no receipt category that has both an
        // image and a non-blank amount. For example, a consultation image with an empty amount
        // does not count.
        updateConsultationState();
        updateMedicineState();
        updateLabState();
        if (selectedPatient == null) {
            Toast.makeText(this, getString(R.string.select_patient), Toast.LENGTH_SHORT).show();
            return false;
        } else if(presenter.getPrescriptionImages().isEmpty()) {
            Toast.makeText(this, getString(R.string.upload_prescription_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if(!consultationAttached && !labAttached && !medicineAttached) {
            Toast.makeText(this, getString(R.string.please_attach_any_receipt_or_bill), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // ── Loading state ─────────────────────────────────────────────────────────

    private void setLoading(Boolean isLoading) {
        // Shows the progress bar and disables the submit button while a request is in flight, and
        // reverses both afterwards. The parameter is a boxed Boolean, and unboxing a null would
        // throw; the shown callers pass only literals.
        if (isLoading) {
            binding.getProgressBar().setVisibility(View.VISIBLE);
            binding.getSubmitButton().setEnabled(false);
        } else {
            binding.getProgressBar().setVisibility(View.GONE);
            binding.getSubmitButton().setEnabled(true);
        }
    }

    // ── CTA state sync ────────────────────────────────────────────────────────

    private void disableSubmitButtons() {
        // All four done buttons start disabled. updatePrescriptionButton and updateReceiptButton
        // enable them again once their section has images, plus an amount for the receipt
        // sections.
        binding.getPrescriptionDoneButton().setEnabled(false);
        binding.getConsultationDoneButton().setEnabled(false);
        binding.getLabDoneButton().setEnabled(false);
        binding.getMedicineDoneButton().setEnabled(false);
    }

    // ── TextWatchers — update the done button and total when an amount changes ──

    private void addConsultationWatcher() {
        // Runs on every keystroke, so the done button and total follow the consultation field as
        // it is typed. The image list is read again each time, which keeps the check current after
        // uploads or deletions.
        binding.getConsultationAmountField().addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateReceiptButton(binding.getConsultationHeaderCard(), binding.getConsultationStatusIcon(), binding.getConsultationAmountField(), binding.getConsultationDoneButton(), presenter.getConsultationImages());
                updateTotalAmount();
            }
            @Override public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {}
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private void updateConsultationState() {
        // Attached only when the consultation list has an image and the trimmed amount is not
        // empty; whether the amount is numeric is not checked here.
        if(!presenter.getConsultationImages().isEmpty() && !binding.getConsultationAmountField().getText().toString().trim().isEmpty()) {
            consultationAttached = true;
        } else {
           consultationAttached = false;
        }
    }

    private void updateMedicineState() {
        // Same rule as updateConsultationState, applied to the medicine list and amount field.
        if(!presenter.getMedicineImages().isEmpty() && !binding.getMedicineAmountField().getText().toString().trim().isEmpty()) {
            medicineAttached = true;
        } else {
            medicineAttached = false;
        }
    }

    private void updateLabState() {
        // Same rule applied to the lab list and amount field.
        if(!presenter.getLabImages().isEmpty() && !binding.getLabAmountField().getText().toString().trim().isEmpty()) {
            labAttached = true;
        } else {
            labAttached = false;
        }
    }

    private void updateTotalAmount() {
        // Blank fields count as zero. With "500", "" and "250", the total shown is 750.
        String consultation = binding.getConsultationAmountField().getText().toString().trim();
        String lab = binding.getLabAmountField().getText().toString().trim();
        String medicine = binding.getMedicineAmountField().getText().toString().trim();
        try {
            // A long is used for the sum, but submitClaim later parses the shown total with
            // Integer.parseInt.
            long total = 0;
            // Long.parseLong rejects commas, decimals and other non-digit text. With "1,000" in
            // any field, the exception skips the setText, so the previously shown total stays
            // unchanged.
            if (!consultation.isEmpty())  total += Long.parseLong(consultation);
            if (!lab.isEmpty())           total += Long.parseLong(lab);
            if (!medicine.isEmpty())      total += Long.parseLong(medicine);
            binding.getTotalAmountText().setText(String.valueOf(total));
        } catch (NumberFormatException e) {
            // invalid input, skip update
        }
    }

    private void addLabWatcher() {
        // Same behaviour as the consultation watcher, for the lab amount field and list.
        binding.getLabAmountField().addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateReceiptButton(binding.getLabHeaderCard(), binding.getLabStatusIcon(), binding.getLabAmountField(), binding.getLabDoneButton(), presenter.getLabImages());
                updateTotalAmount();
            }
            @Override public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {}
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private void addMedicineWatcher() {
        // Same behaviour as the consultation watcher, for the medicine amount field and list.
        binding.getMedicineAmountField().addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateReceiptButton(binding.getMedicineHeaderCard(), binding.getMedicineStatusIcon(), binding.getMedicineAmountField(), binding.getMedicineDoneButton(), presenter.getMedicineImages());
                updateTotalAmount();
            }
            @Override public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {}
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    // ── UI initialization ─────────────────────────────────────────────────────

    private void initialize() {
        // The order matters. The binding must exist before the presenter's lists are wired to
        // adapters and before watchers are attached. Done buttons are disabled before any watcher
        // could enable them. The presenter is asked for wallet details here, and getOpdBalance
        // later reads them from it.
        binding = new UploadPrescriptionView(this);
        presenter = new ClaimEvidencePresenter(this, this);
        // Starts loading the OPD details that getOpdBalance reads during submission.
        presenter.loadWalletDetail();
        setTitle();
        setupAdapters();
        disableSubmitButtons();
        addConsultationWatcher();
        addMedicineWatcher();
        addLabWatcher();
        applyFonts();
        // Takes a snapshot of the prescription layout's constraints after setup into the
        // field-level set.
        constraintSet.clone(binding.getPrescriptionRootLayout());
    }

    private void applyFonts() {
        // One semibold typeface is applied to all the titles, labels and buttons below.
        Typeface medium = FontHelper.getInstance().OpenSansSemiboldTypeface(this);
        FontHelper.getInstance().OpenSansTypeface(this);
        FontHelper.getInstance().OpenSansBoldTypeface(this);

        binding.getFollowStepsText().setTypeface(medium);
        binding.getPatientPrimaryText().setTypeface(medium);
        binding.getPatientSecondaryText().setTypeface(medium);

        binding.getPrescriptionTitleText().setTypeface(medium);
        binding.getConsultationTitleText().setTypeface(medium);
        binding.getLabTitleText().setTypeface(medium);
        binding.getMedicineTitleText().setTypeface(medium);

        binding.getHowItWorksButton().setTypeface(medium);
        binding.getSubmitText().setTypeface(medium);

        binding.getUploadHintLabel().setTypeface(medium);

        binding.getConsultationAmountLabel().setTypeface(medium);
        binding.getLabAmountLabel().setTypeface(medium);
        binding.getMedicineAmountLabel().setTypeface(medium);

        // The spannable is built from the text already in the view and then written back, so the
        // note's text must be set before this runs. The offsets and font asset names are passed
        // straight to the helper.
        SpannableString ss = FontHelper.getInstance().styleTextWithSpans(binding.getReimbursementNoteText().getText().toString(), 14, 27, 37, 45, ContextCompat.getColor(this, R.color.light_black_2), ContextCompat.getColor(this, R.color.light_black_2), "fonts/open_sans.ttf", "fonts/openSans_bold2.ttf");
        binding.getReimbursementNoteText().setText(ss);
        // The terms note goes through the same helper, with zero offsets and the regular font for
        // both styles.
        SpannableString termsNoteSpannable = FontHelper.getInstance().styleTextWithSpans(binding.getTermsNoteText().getText().toString(), 0, 0, 0, 0, ContextCompat.getColor(this, R.color.light_black_2), ContextCompat.getColor(this, R.color.light_black_2), "fonts/open_sans.ttf", "fonts/open_sans.ttf");
        binding.getTermsNoteText().setText(termsNoteSpannable);
    }

    private void setTitle() {
        // Sets the toolbar title from the claim medical expense string resource.
        binding.getToolbarTitle().setText(getResources().getString(R.string.claim_medical_expense));
    }

    private void setClickListeners() {
        // Every view is given this activity as its listener; onClick tells them apart by view id,
        // so each id registered here needs a matching branch there.
        binding.getBackButton().setOnClickListener(this);
        binding.getPrescriptionHeaderCard().setOnClickListener(this);
        binding.getConsultationHeaderCard().setOnClickListener(this);
        binding.getLabHeaderCard().setOnClickListener(this);
        binding.getMedicineHeaderCard().setOnClickListener(this);
        binding.getUploadPrescriptionButton().setOnClickListener(this);
        binding.getUploadConsultationReceiptButton().setOnClickListener(this);
        binding.getUploadLabReceiptButton().setOnClickListener(this);
        binding.getUploadMedicineReceiptButton().setOnClickListener(this);
        binding.getPrescriptionDoneButton().setOnClickListener(this);
        binding.getConsultationDoneButton().setOnClickListener(this);
        binding.getLabDoneButton().setOnClickListener(this);
        binding.getMedicineDoneButton().setOnClickListener(this);
        binding.getPatientCard().setOnClickListener(this);
        binding.getSubmitButton().setOnClickListener(this);
        binding.getHowItWorksButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
    }

    // ── Upload sources ────────────────────────────────────────────────────────

    private void showHowItWorks() {
        // Opens the explanatory bottom sheet under the tag "how_work_detail".
        new HowItWorksBottomSheet().show(getSupportFragmentManager(), "how_work_detail");
    }

    private void showUploadOptions() {
        // The dialog receives this activity as its gallery listener, so its camera and gallery
        // choices arrive at onCameraClick and onGalleryClick.
        new CameraGalleryDialog(this, this).show();
    }

    private void openPatientSelector() {
        // Passes the current patient's id so the sheet can know the existing choice, or -1 before
        // any patient has been picked; the choice comes back through onFamilyMemberSelected.
        if (selectedPatient != null) {
            selectedPatientId = selectedPatient.getId();
        }
        new SelectPatientBottomSheet(this, this, selectedPatientId)
                .show(getSupportFragmentManager(), "select_patient_bottom_sheet");
    }

    private void onUploadRequested(ArrayList<ClaimMedicalExpenseEvidenceImages> otherImages) {
        // Caps each section at two images. A list of size 0 or 1 opens the camera/gallery dialog,
        // and size 2 or more shows a toast instead.
        if(otherImages.size() < 2) {
            showUploadOptions();
        } else {
            Toast.makeText(this, getString(R.string.upload_only_upto_two_images), Toast.LENGTH_SHORT).show();
        }
    }

    private void bindPatientDetails() {
        // The patient id is compared as a string with the logged-in user's id, so an id of 42
        // matches "42". For that user the relation is shown first and the name second; for any
        // other member the order is reversed. It must only run once selectedPatient is set.
        if (FileHelper.getInstance().getCurrentLoggedInUserId(this).equals(String.valueOf(selectedPatient.getId()))) {
            binding.getPatientPrimaryText().setText(selectedPatient.getRelation());
            binding.getPatientSecondaryText().setText(selectedPatient.getName());
        } else {
            binding.getPatientPrimaryText().setText(selectedPatient.getName());
            binding.getPatientSecondaryText().setText(selectedPatient.getRelation());
        }
    }

    // ── API submission ────────────────────────────────────────────────────────

    private int getOpdBalance() {
        // A missing balance counts as 0. A non-numeric balance string makes Integer.parseInt
        // throw. The presenter's details are read again on every call, so callers that invoke this
        // several times see the latest value.
        if(presenter.getOpdDetails().getOpd_balance() != null) {
            return Integer.parseInt(presenter.getOpdDetails().getOpd_balance());
        } else {
            return 0;
        }
    }

    private void submitClaim(int percentage, int margin, int maxClaimAmount, int retry) {
        // Commas are stripped from the displayed total before parsing, and a total beyond int
        // range would make Integer.parseInt throw.
        int claimAmount = Integer.parseInt(AppUtils.getInstance().removeCommas(binding.getTotalAmountText().getText().toString()));
        // Pays the smaller of the balance and the total. With a balance of 3000 and a total of
        // 5000, "3000" is sent; with a balance of 8000 and a total of 5000, the comma-stripped
        // total is sent.
        String opdLimitPayAmount = getOpdBalance() < claimAmount ? String.valueOf(getOpdBalance()) : AppUtils.getInstance().removeCommas(binding.getTotalAmountText().getText().toString());
        // Each attached category's amount is sent, and a category that is not attached goes as
        // "0". The attached flags come from the last validateForm run, so onRetry reuses them as
        // they were at submit time.
        String consultationAmount = consultationAttached ? binding.getConsultationAmountField().getText().toString() : "0";
        String labAmount = labAttached ? binding.getLabAmountField().getText().toString() : "0";
        String medicineAmount = medicineAttached ? binding.getMedicineAmountField().getText().toString() : "0";
        // The patient's user id and member id go as strings alongside all four image lists. The
        // lists are passed in the order prescription, consultation, medicine, lab, and percentage,
        // margin, maxClaimAmount and retry are forwarded unchanged.
        presenter.openWithdrawMoney(String.valueOf(selectedPatient.getUser_id()), String.valueOf(selectedPatient.getId()), opdLimitPayAmount, consultationAmount, labAmount, medicineAmount, presenter.getPrescriptionImages(), presenter.getConsultationImages(), presenter.getMedicineImages(), presenter.getLabImages(), percentage, margin, maxClaimAmount, retry);
    }

    private void onSubmitClicked() {
        if (validateForm()) {
            // Runs only after validation has passed, so a patient, a prescription and one or more
            // attached receipts are present.
            int claimAmount = Integer.parseInt(AppUtils.getInstance().removeCommas(binding.getTotalAmountText().getText().toString()));
            // When the balance is below the total, nothing is submitted here. The confirmation
            // dialog is shown with the formatted balance and is handed this activity, which
            // implements the retry callback.
            if(getOpdBalance() < claimAmount) {
                new OpdLimitConfirmationDialog(this, this, AppUtils.formatNumberWithCommas(String.valueOf(getOpdBalance()))).show();
            } else {
                // Submits directly with 2 as the first argument, the comma-stripped total as the
                // second, the balance as maxClaimAmount, and retry 0.
                submitClaim(2,Integer.parseInt(AppUtils.getInstance().removeCommas(binding.getTotalAmountText().getText().toString().trim())), getOpdBalance(), 0);
            }
            // The error text is hidden whether or not validation passed; a validation failure is
            // reported only through validateForm's toast.
            binding.getEmptyReceiptsErrorText().setVisibility(View.GONE);
        } else {
            binding.getEmptyReceiptsErrorText().setVisibility(View.GONE);
        }
    }

    /** Returns true if at least one prescription image has been added. */
    private boolean hasPrescription() {
        return !presenter.getPrescriptionImages().isEmpty();
    }

    // ── Presenter callbacks ───────────────────────────────────────────────────

    @Override
    public void showImages(List<ClaimMedicalExpenseEvidenceImages> images) {
        // Refreshes whichever section currentSection names, so it must still point at the section
        // that started the upload when the presenter calls back. The done button is rechecked
        // before the list is redrawn, and then the list scrolls to its last item, where the new
        // image appears.
        if(currentSection == 0) {
            updatePrescriptionButton(binding.getPrescriptionHeaderCard(), binding.getPrescriptionStatusIcon(), binding.getPrescriptionDoneButton(), presenter.getPrescriptionImages());
            binding.getPrescriptionRecyclerView().getAdapter().notifyDataSetChanged();
            binding.getPrescriptionRecyclerView().scrollToPosition(images.size() - 1);
        } else if(currentSection == 1) {
            updateReceiptButton(binding.getConsultationHeaderCard(), binding.getConsultationStatusIcon(), binding.getConsultationAmountField(), binding.getConsultationDoneButton(), presenter.getConsultationImages());
            binding.getConsultationRecyclerView().getAdapter().notifyDataSetChanged();
            binding.getConsultationRecyclerView().scrollToPosition(images.size() - 1);
        } else if(currentSection == 2) {
            updateReceiptButton(binding.getLabHeaderCard(), binding.getLabStatusIcon(), binding.getLabAmountField(), binding.getLabDoneButton(), presenter.getLabImages());
            binding.getLabRecyclerView().getAdapter().notifyDataSetChanged();
            binding.getLabRecyclerView().scrollToPosition(images.size() - 1);
        } else if(currentSection == 3) {
            updateReceiptButton(binding.getMedicineHeaderCard(), binding.getMedicineStatusIcon(), binding.getMedicineAmountField(), binding.getMedicineDoneButton(), presenter.getMedicineImages());
            binding.getMedicineRecyclerView().getAdapter().notifyDataSetChanged();
            binding.getMedicineRecyclerView().scrollToPosition(images.size() - 1);
        }

    }

    @Override
    public void onFamilyMemberSelected(UserFamilyMembersData member) {
        // Stores the chosen member and immediately rewrites the two patient labels from it.
        selectedPatient = member;
        bindPatientDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful camera or gallery results are handled; cancelled or unrelated results
        // fall through. The image URI goes to the presenter together with currentSection, which
        // tells it which of the four lists receives the image.
        if ((requestCode == PhotoModule.CAMERA_REQUEST || requestCode == PhotoModule.GALLERY_REQUEST) && resultCode == RESULT_OK) {
            presenter.addImage(presenter.getImagePicker().getImageUri(this, data), currentSection);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showProgressBar() {
        // The presenter's loading callbacks map onto setLoading, which also disables the submit
        // button while a request is pending.
        setLoading(true);
    }

    @Override
    public void showAPIError(String error) {
        super.showAPIError(error);
    }

    @Override
    public void hideProgressBar() {
        setLoading(false);
    }

    // ── Click router ──────────────────────────────────────────────────────────

    @Override
    public void onClick(View view) {
        // The header cards, upload buttons and done buttons each set currentSection before acting,
        // so later image results go to the section last touched.
        if (view.getId() == R.id.backBtn) {
            onBackPressed();

        } else if (view.getId() == R.id.cv_prescription_expandable_parent_view) {
            currentSection = 0;
            togglePrescription();

        } else if (view.getId() == R.id.cv_consultation_fees_expandable_parent_view) {
            currentSection = 1;
            toggleConsultation();

        } else if (view.getId() == R.id.cv_lab_bills_expandable_parent_view) {
            currentSection = 2;
            toggleLabBills();

        } else if (view.getId() == R.id.cv_medicine_bills_expandable_parent_view) {
            currentSection = 3;
            toggleMedicineBills();

        } else if (view.getId() == R.id.cv_upload_prescription) {
            currentSection = 0;
            onUploadRequested(presenter.getPrescriptionImages());

        } else if (view.getId() == R.id.cv_upload_receipts_for_consultation_fees) {
            // Receipt uploads for any of the three bill sections are allowed only after one or
            // more prescription images exist; otherwise a toast is shown and currentSection is
            // left unchanged.
            if (hasPrescription()) {
                currentSection = 1;
                onUploadRequested(presenter.getConsultationImages());
            } else {
                Toast.makeText(this, "Please fill prescription", Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.cv_upload_receipts_for_lab_bills) {
            if (hasPrescription()) {
                currentSection = 2;
                onUploadRequested(presenter.getLabImages());
            } else {
                Toast.makeText(this, "Please fill prescription", Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.cv_upload_receipt_for_medicine_bills) {
            if (hasPrescription()) {
                currentSection = 3;
                onUploadRequested(presenter.getMedicineImages());
            } else {
                Toast.makeText(this, "Please fill prescription", Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.cv_done_for_upload_prescription) {
            // Marks the header as done and then calls the toggle, which inverts that section's
            // expanded flag and swaps the content's visibility.
            setDoneState(binding.getPrescriptionHeaderCard(), binding.getPrescriptionStatusIcon(), true);
            togglePrescription();

        } else if (view.getId() == R.id.cv_done_for_consultation_fee) {
            setDoneState(binding.getConsultationHeaderCard(), binding.getConsultationStatusIcon(), true);
            toggleConsultation();

        } else if (view.getId() == R.id.cv_done_for_lab_bills) {
            setDoneState(binding.getLabHeaderCard(), binding.getLabStatusIcon(), true);
            toggleLabBills();

        } else if (view.getId() == R.id.cv_done_for_medicine_bills) {
            setDoneState(binding.getMedicineHeaderCard(), binding.getMedicineStatusIcon(), true);
            toggleMedicineBills();

        } else if (view.getId() == R.id.cv_patient_expandable_parent_view) {
            openPatientSelector();

        } else if (view.getId() == R.id.cv_submit) {
            onSubmitClicked();

        } else if (view.getId() == R.id.bt_how_it_works) {
            showHowItWorks();
        } else if (view.getId() == R.id.share_button_container) {
            // Starts the permission request for the share container, passing the activity as
            // context and as listener and the container view.
            AppUtils.getInstance().requestPermissionWithListener(this, this, binding.getContainerView(), this);
        }
    }

    @Override
    public View getGalleryView() {
        // Returns the binding's container view to the gallery flow; it relies on initialize having
        // already created the binding.
        return binding.getContainerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initialize builds the binding, and click listeners are
        // attached last, because setClickListeners needs the binding.
        setContentView(R.layout.activity_claim_medical_expense);
        initialize();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        PermissionHelper.requestPermission(this, requestCode, granted);
    }

    @Override
    public void onTapAllow(int type) {
        // Type 1 and type 2 match the codes that onCameraClick and onGalleryClick pass to the
        // permission sheet. Any other type is ignored.
        if(type == 1) { // camera
            presenter.getImagePicker().handleCameraPermission();
        } else if(type == 2) { // gallery
            presenter.getImagePicker().handleGalleryPermission();
        }
    }

    @Override
    public void onTapDeny(int type) {}


    @Override
    public void onCameraClick() {
        // Without camera permission, the permission sheet is shown with type 1 and the capture
        // continues from onTapAllow. With permission already granted, it continues at once.
        if (!presenter.getImagePicker().hasUserGrantedCameraPermission(this)) {
            PermissionSheetManager.getInstance().showPermissionsSheet(this, this, this, 1);
        } else {
            presenter.getImagePicker().handleCameraPermission();
        }
    }

    @Override
    public void onGalleryClick() {
        // Works the same way as onCameraClick, for gallery access with type 2.
        if (!presenter.getImagePicker().hasUserGrantedGalleryPermission(this)) {
            PermissionSheetManager.getInstance().showPermissionsSheet(this, this, this, 2);
        } else {
            presenter.getImagePicker().handleGalleryPermission();
        }
    }

    @Override
    public void showPermissionRationale(Context context, int type, boolean resumePendingAction) {
        PermissionHelper.requestPermissionWithContext(this, context, type, resumePendingAction);
    }

    @Override
    public void onRetry() {
        // Resubmits with retry 1 and the same first three arguments as the direct submit.
        // submitClaim reuses the attached flags from the last validateForm, and it re-reads the
        // total and balance at this moment.
        submitClaim(2,Integer.parseInt(AppUtils.getInstance().removeCommas(binding.getTotalAmountText().getText().toString())), getOpdBalance(), 1);
    }
}
