/*
 * Collects every view of the upload-prescription claim form from the host activity in one pass and
 * exposes them through getters for the code that drives the form. The form has a patient card and
 * four expandable steps (prescription, consultation fees, lab bills and medicine bills), each with
 * a header card, status icon, title, body card, list and done card; the three bill steps add an
 * upload card and an amount field. Below them sit the total amount, two notes, an empty-receipts
 * error, a submit card and a progress layout. The class holds only these references and changes
 * none of them.
 */
package controllers.marham.marhammed.claimstatus;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class UploadPrescriptionView extends BaseViews {

    /**
     * Final, so each of these is assigned exactly once in the constructor and a getter never
     * returns a different view later; the compiler rejects the class if any one is left
     * unassigned.
     */
    private final ConstraintLayout shareButtonContainer, prescriptionLayout, consultationFeeLayout, labTestLayout, medicineTestLayout;
    /**
     * The card for adding a prescription, the prescription step's counterpart of the three receipt
     * upload cards.
     */
    private final CardView uploadPrescriptionCard;
    /**
     * Parent views are the header cards of the expandable steps and child views their body cards;
     * patientParentView has no matching child.
     */
    private final CardView prescriptionParentView, consultationFeesParentView, labBillsParentView, medicineBillsParentView, prescriptionChildView, consultationFeesChildView, labBillsChildView, medicineBillsChildView, patientParentView, submitCard;
    /**
     * Done cards, one per expandable step; each has a matching done-text view among the BodyText
     * fields.
     */
    private final CardView uploadPrescriptionDone, consultationFeeDone, labBillsDone, medicineBillsDone;
    private final CardView consultationReceiptsUpload, labReceiptsUpload, medicineReceiptsUpload;
    /**
     * One list per step, matching the four expandable sections.
     */
    private final RecyclerView prescriptionsRecyclerView, consultationReceiptsRecycler, labReceiptsRecycler, medicineReceiptsRecycler;
    /**
     * Amount inputs for the three bill steps; the prescription step has none.
     */
    private final BodyEditText consultationFeeEdit, labTestFeeEdit, medicineTestFeeEdit;
    private final MyImageView prescriptionParentImage, consultationFeeParentImage, labTestParentImage, medicineTestParentImage;
    private final NestedScrollView scrollView;
    /**
     * Several of these text views are returned by getters whose names differ from the field names,
     * such as firstNoteText through getReimbursementNoteText.
     */
    private final BodyText headingText, totalAmountText, followStepsText, patientHeadingText, selectPatientText, prescriptionHeadingText, consultationFeesHeadingText, labBillsHeadingText, medicineBillsHeadingText, howItWorksText, submitText, uploadPrescriptionDoneText, consultationReceiptsDoneText, labBillsDoneText, medicineBillsDoneText, firstNoteText, secondNoteText, emptyReceiptsErrorText;
    /**
     * Not final, unlike the fields above, though each is still set only in the constructor.
     */
    private MyImageView backButton;
    private RelativeLayout progressBarLayout;

    /**
     * Every lookup goes through the activity, so its content view must be set first or each field
     * ends null. An id whose view is not of the field's class fails with ClassCastException at the
     * assignment. scrollView comes from the parent_layout id, and prescriptionLayout from
     * cl_prescription_parent, unlike the other three root layouts whose ids end in
     * expandable_parent.
     */
    public UploadPrescriptionView(BaseActivity context) {
        super(context);

        headingText = context.findViewById(R.id.heading_textview);
        backButton = context.findViewById(R.id.backBtn);
        shareButtonContainer = context.findViewById(R.id.share_button_container);
        prescriptionParentView = context.findViewById(R.id.cv_prescription_expandable_parent_view);
        consultationFeesParentView = context.findViewById(R.id.cv_consultation_fees_expandable_parent_view);
        labBillsParentView = context.findViewById(R.id.cv_lab_bills_expandable_parent_view);
        patientParentView = context.findViewById(R.id.cv_patient_expandable_parent_view);
        medicineBillsParentView = context.findViewById(R.id.cv_medicine_bills_expandable_parent_view);
        prescriptionChildView = context.findViewById(R.id.cv_prescription_expandable_child_view);
        consultationFeesChildView = context.findViewById(R.id.cv_consultation_fees_expandable_child_view);
        labBillsChildView = context.findViewById(R.id.cv_lab_bills_expandable_child_view);
        medicineBillsChildView = context.findViewById(R.id.cv_medicine_bills_expandable_child_view);
        prescriptionLayout = context.findViewById(R.id.cl_prescription_parent);
        consultationFeeLayout = context.findViewById(R.id.cl_consultation_fee_expandable_parent);
        labTestLayout = context.findViewById(R.id.cl_lab_test_expandable_parent);
        medicineTestLayout = context.findViewById(R.id.cl_medicine_test_expandable_parent);
        uploadPrescriptionCard = context.findViewById(R.id.cv_upload_prescription);
        prescriptionsRecyclerView = context.findViewById(R.id.rv_prescriptions);
        scrollView = context.findViewById(R.id.parent_layout);
        consultationReceiptsRecycler = context.findViewById(R.id.rv_receipts_for_consultation_fees);
        labReceiptsRecycler = context.findViewById(R.id.rv_receipts_for_lab_bill);
        medicineReceiptsRecycler = context.findViewById(R.id.rv_receipts_for_medicine_bill);
        uploadPrescriptionDone = context.findViewById(R.id.cv_done_for_upload_prescription);
        consultationFeeDone = context.findViewById(R.id.cv_done_for_consultation_fee);
        labBillsDone = context.findViewById(R.id.cv_done_for_lab_bills);
        medicineBillsDone = context.findViewById(R.id.cv_done_for_medicine_bills);
        consultationReceiptsUpload = context.findViewById(R.id.cv_upload_receipts_for_consultation_fees);
        consultationFeeEdit = context.findViewById(R.id.bt_consultation_fee);
        labTestFeeEdit = context.findViewById(R.id.bt_doctor_fee_for_lab_test);
        submitCard = context.findViewById(R.id.cv_submit);
        medicineTestFeeEdit = context.findViewById(R.id.bt_doctor_fee_for_medicine_test);
        labReceiptsUpload = context.findViewById(R.id.cv_upload_receipts_for_lab_bills);
        medicineReceiptsUpload = context.findViewById(R.id.cv_upload_receipt_for_medicine_bills);
        prescriptionParentImage = context.findViewById(R.id.iv_prescription_expandable_parent);
        consultationFeeParentImage = context.findViewById(R.id.iv_consultation_fee_expandable_parent);
        labTestParentImage = context.findViewById(R.id.iv_lab_test_expandable_parent);
        medicineTestParentImage = context.findViewById(R.id.iv_medicine_test_expandable_parent);
        totalAmountText = context.findViewById(R.id.bt_total_amount);
        followStepsText = context.findViewById(R.id.bt_follow_the_steps_for_opd);
        patientHeadingText = context.findViewById(R.id.bt_patient_heading_expandable_parent_view);
        selectPatientText = context.findViewById(R.id.bt_select_patient);
        prescriptionHeadingText = context.findViewById(R.id.bt_prescription_heading_expandable_parent_view);
        consultationFeesHeadingText = context.findViewById(R.id.bt_consultation_fees_heading_expandable_parent_view);
        labBillsHeadingText = context.findViewById(R.id.bt_lab_bills_heading_expandable_parent_view);
        medicineBillsHeadingText = context.findViewById(R.id.bt_medicine_bills_heading_expandable_parent_view);
        howItWorksText = context.findViewById(R.id.bt_how_it_works);
        submitText = context.findViewById(R.id.bt_submit);
        uploadPrescriptionDoneText = context.findViewById(R.id.bt_upload_prescription_done);
        consultationReceiptsDoneText = context.findViewById(R.id.bt_upload_receipts_for_consultation_fees_done);
        labBillsDoneText = context.findViewById(R.id.bt_lab_bills_done);
        medicineBillsDoneText = context.findViewById(R.id.bt_medicine_bills_done);
        firstNoteText = context.findViewById(R.id.bt_first_note);
        secondNoteText = context.findViewById(R.id.bt_second_note);
        progressBarLayout = context.findViewById(R.id.progress_bar_layout);
        emptyReceiptsErrorText = context.findViewById(R.id.bt_empty_receipts_error);
    }

    /**
     * Lab step getters for the header card, receipt list and root layout; the rest of the lab
     * getters sit at the end of the class.
     */
    public CardView getLabHeaderCard() {
        return labBillsParentView;
    }

    public RecyclerView getLabRecyclerView() {
        return labReceiptsRecycler;
    }

    public ConstraintLayout getLabRootLayout() {
        return labTestLayout;
    }

    /**
     * Medicine step getters: amount field, receipt list, done card, body card, title, header card
     * and root layout.
     */
    public BodyEditText getMedicineAmountField() {
        return medicineTestFeeEdit;
    }

    public RecyclerView getMedicineRecyclerView() {
        return medicineReceiptsRecycler;
    }

    public CardView getMedicineDoneButton() {
        return medicineBillsDone;
    }

    public CardView getMedicineExpandableContent() {
        return medicineBillsChildView;
    }

    public BodyText getMedicineTitleText() {
        return medicineBillsHeadingText;
    }

    public CardView getMedicineHeaderCard() {
        return medicineBillsParentView;
    }

    public ConstraintLayout getMedicineRootLayout() {
        return medicineTestLayout;
    }

    /**
     * Returns the NestedScrollView found by the parent_layout id.
     */
    public NestedScrollView getContainerView() {
        return scrollView;
    }

    public CardView getPatientCard() {
        return patientParentView;
    }

    /**
     * Primary text is the patient heading; the secondary one, from getPatientSecondaryText, is the
     * select-patient text.
     */
    public BodyText getPatientPrimaryText() {
        return patientHeadingText;
    }

    public CardView getPrescriptionDoneButton() {
        return uploadPrescriptionDone;
    }

    public CardView getPrescriptionExpandableContent() {
        return prescriptionChildView;
    }

    public BodyText getPrescriptionTitleText() {
        return prescriptionHeadingText;
    }

    public CardView getPrescriptionHeaderCard() {
        return prescriptionParentView;
    }

    public ConstraintLayout getPrescriptionRootLayout() {
        return prescriptionLayout;
    }

    public RecyclerView getPrescriptionRecyclerView() {
        return prescriptionsRecyclerView;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    /**
     * Returns secondNoteText; the first note comes from getReimbursementNoteText.
     */
    public BodyText getTermsNoteText() {
        return secondNoteText;
    }

    public BodyText getPatientSecondaryText() {
        return selectPatientText;
    }

    /**
     * Label and card are separate views: changing this text leaves the card untouched, and the
     * card is what getSubmitButton returns.
     */
    public BodyText getSubmitText() {
        return submitText;
    }

    public CardView getSubmitButton() {
        return submitCard;
    }

    /**
     * The three amount labels are the done-text views of the bill steps, not the amount edit
     * fields; those come from the AmountField getters.
     */
    public BodyText getConsultationAmountLabel() {
        return consultationReceiptsDoneText;
    }

    public BodyText getLabAmountLabel() {
        return labBillsDoneText;
    }

    public BodyText getMedicineAmountLabel() {
        return medicineBillsDoneText;
    }

    public CardView getUploadPrescriptionButton() {
        return uploadPrescriptionCard;
    }

    /**
     * Returns the text on the prescription step's done card, uploadPrescriptionDoneText.
     */
    public BodyText getUploadHintLabel() {
        return uploadPrescriptionDoneText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Upload cards exist only for the three bill steps; the prescription step uses
     * getUploadPrescriptionButton instead.
     */
    public CardView getUploadConsultationReceiptButton() {
        return consultationReceiptsUpload;
    }

    public BodyEditText getConsultationAmountField() {
        return consultationFeeEdit;
    }

    public CardView getUploadLabReceiptButton() {
        return labReceiptsUpload;
    }

    public CardView getConsultationExpandableContent() {
        return consultationFeesChildView;
    }

    public CardView getUploadMedicineReceiptButton() {
        return medicineReceiptsUpload;
    }

    public BodyText getConsultationTitleText() {
        return consultationFeesHeadingText;
    }

    /**
     * Consultation step getters, grouped here: title, header card, root layout, receipt list and
     * done card.
     */
    public CardView getConsultationHeaderCard() {
        return consultationFeesParentView;
    }

    public ConstraintLayout getConsultationRootLayout() {
        return consultationFeeLayout;
    }

    public RecyclerView getConsultationRecyclerView() {
        return consultationReceiptsRecycler;
    }

    public CardView getConsultationDoneButton() {
        return consultationFeeDone;
    }

    /**
     * Single error text view for the whole form, found by the bt_empty_receipts_error id.
     */
    public BodyText getEmptyReceiptsErrorText() {
        return emptyReceiptsErrorText;
    }

    /**
     * Status icons are the images on the four step headers; the patient card has none.
     */
    public MyImageView getConsultationStatusIcon() {
        return consultationFeeParentImage;
    }

    public MyImageView getLabStatusIcon() {
        return labTestParentImage;
    }

    public MyImageView getMedicineStatusIcon() {
        return medicineTestParentImage;
    }

    public MyImageView getPrescriptionStatusIcon() {
        return prescriptionParentImage;
    }

    public BodyText getTotalAmountText() {
        return totalAmountText;
    }

    /**
     * Returns firstNoteText, the counterpart of getTermsNoteText.
     */
    public BodyText getReimbursementNoteText() {
        return firstNoteText;
    }

    public BodyText getFollowStepsText() {
        return followStepsText;
    }

    /**
     * Returns the view with the heading_textview id, the same id the other screen view classes
     * read as their heading.
     */
    public BodyText getToolbarTitle() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    /**
     * Typed as BodyText rather than a card, so the how-it-works control is a text view.
     */
    public BodyText getHowItWorksButton() {
        return howItWorksText;
    }

    public BodyEditText getLabAmountField() {
        return labTestFeeEdit;
    }

    /**
     * Lab getters continue here: done card, body card and title for the lab bill step.
     */
    public CardView getLabDoneButton() {
        return labBillsDone;
    }

    public CardView getLabExpandableContent() {
        return labBillsChildView;
    }

    public BodyText getLabTitleText() {
        return labBillsHeadingText;
    }
}
