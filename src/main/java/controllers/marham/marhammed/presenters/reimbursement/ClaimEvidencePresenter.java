/*
 * Collects evidence images for a medical expense claim in four separate lists and forwards the
 * claim to the wallet withdraw screen. addImage sends each picked image's URI to one list
 * according to its selector, and the view then redraws that list. The photo picker is built at
 * construction from the context, which must be an AppCompatActivity, and from the gallery view the
 * EvidenceImagesView supplies. loadWalletDetail reads wallet details from the claim activity's
 * intent. openWithdrawMoney packs amounts, lists and flags into a bundle and starts the withdraw
 * activity.
 */
package controllers.marham.marhammed.presenters.reimbursement;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.activities.reimbursement.ClaimMedicalExpenseActivity;
import controllers.marham.marhammed.activities.wallet.WalletWithdrawMoneyActivity;
import controllers.marham.marhammed.listeners.reimbursement.EvidenceImagesView;
import controllers.marham.marhammed.model.ClaimMedicalExpenseEvidenceImages;
import controllers.marham.marhammed.model.WalletDetailData;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.PhotoModule;

import java.util.ArrayList;

public class ClaimEvidencePresenter {
    private final EvidenceImagesView view;
    /**
     * Each list is created once and returned live by its getter, so images added later also appear
     * in lists already handed out.
     */
    private final ArrayList<ClaimMedicalExpenseEvidenceImages> prescriptionFiles;
    private final ArrayList<ClaimMedicalExpenseEvidenceImages> consultationFiles;
    private final ArrayList<ClaimMedicalExpenseEvidenceImages> medicineFiles;
    private final ArrayList<ClaimMedicalExpenseEvidenceImages> labFiles;
    private PhotoModule photoModule;
    Context context;
    private WalletDetailData walletDetail;

    public ClaimEvidencePresenter(Context context, EvidenceImagesView view) {
        this.context = context;
        this.view = view;
        prescriptionFiles = new ArrayList<>();
        consultationFiles = new ArrayList<>();
        medicineFiles = new ArrayList<>();
        labFiles = new ArrayList<>();
        // context must be an AppCompatActivity here, or the cast throws when the presenter is
        // created.
        photoModule = new PhotoModule((AppCompatActivity) context, view.getGalleryView());

    }

    /**
     * Both branches append to the end, because adding at index size is the same as a plain add.
     * The URI is stored in its string form, so a null URI becomes the text "null". The view is
     * then given only the consultation list.
     */
    private void addConsultationFile(Uri path) {
        if (consultationFiles.size() > 0) {
            consultationFiles.add(consultationFiles.size(),
                    new ClaimMedicalExpenseEvidenceImages(String.valueOf(path)));
        } else {
            consultationFiles.add(new ClaimMedicalExpenseEvidenceImages(String.valueOf(path)));
        }
        view.showImages(consultationFiles);
    }

    /**
     * Same append-and-show steps as addConsultationFile, applied to the medicine list.
     */
    private void addMedicineFile(Uri path) {
        if (medicineFiles.size() > 0) {
            medicineFiles.add(medicineFiles.size(),
                    new ClaimMedicalExpenseEvidenceImages(String.valueOf(path)));
        } else {
            medicineFiles.add(new ClaimMedicalExpenseEvidenceImages(String.valueOf(path)));
        }
        view.showImages(medicineFiles);
    }

    /**
     * Same append-and-show steps, applied to the lab list.
     */
    private void addLabFile(Uri path) {
        if (labFiles.size() > 0) {
            labFiles.add(labFiles.size(),
                    new ClaimMedicalExpenseEvidenceImages(String.valueOf(path)));
        } else {

            labFiles.add(new ClaimMedicalExpenseEvidenceImages(String.valueOf(path)));
        }
        view.showImages(labFiles);
    }

    /**
     * Same append-and-show steps, applied to the prescription list.
     */
    private void addPrescriptionFile(Uri path) {
        if (prescriptionFiles.size() > 0) {
            prescriptionFiles.add(prescriptionFiles.size(),
                    new ClaimMedicalExpenseEvidenceImages(String.valueOf(path)));
        } else {
            prescriptionFiles.add(new ClaimMedicalExpenseEvidenceImages(String.valueOf(path)));
        }
        view.showImages(prescriptionFiles);
    }

    /**
     * Selector mapping: 0 prescription, 1 consultation, 2 lab, 3 medicine. Any other value is
     * ignored and no list changes.
     */
    public void addImage(Uri path, int selector) {
        if (selector == 0) {
            addPrescriptionFile(path);
        } else if (selector == 1) {
            addConsultationFile(path);
        } else if (selector == 2) {
            addLabFile(path);
        } else if (selector == 3) {
            addMedicineFile(path);
        }

    }

    public ArrayList<ClaimMedicalExpenseEvidenceImages> getConsultationImages() {
        return consultationFiles;
    }

    public ArrayList<ClaimMedicalExpenseEvidenceImages> getMedicineImages() {
        return medicineFiles;
    }

    public ArrayList<ClaimMedicalExpenseEvidenceImages> getLabImages() {
        return labFiles;
    }

    public ArrayList<ClaimMedicalExpenseEvidenceImages> getPrescriptionImages() {
        return prescriptionFiles;
    }

    public void loadWalletDetail() {
        // context must be the ClaimMedicalExpenseActivity. When the extra is absent, walletDetail
        // keeps its earlier value, which is null on first use, and getOpdDetails then returns
        // that.
        if (((ClaimMedicalExpenseActivity) context).getIntent().getSerializableExtra(WalletDetailData.class.getCanonicalName()) != null){
            walletDetail = (WalletDetailData) ((ClaimMedicalExpenseActivity) context).getIntent().getSerializableExtra(WalletDetailData.class.getCanonicalName());
        }

    }

    public PhotoModule getImagePicker() {
        return photoModule;
    }

    public WalletDetailData getOpdDetails() {
        return walletDetail;
    }

    /**
     * The list arguments come from the caller and need not be this presenter's fields. Each value
     * goes under a fixed key: requestCode as flow_type, selectedAmount as amount,
     * selectedAmountOpd as opd_amount, and walletCheck as reimbursment_dialog_type.
     */
    public void openWithdrawMoney(String user_id, String user_family_member_id, String selectedOpdAmountRequest, String consultation_test_amount, String lab_test_amount, String medicine_test_amount, ArrayList<ClaimMedicalExpenseEvidenceImages> prescriptionFiles, ArrayList<ClaimMedicalExpenseEvidenceImages> consultationFiles, ArrayList<ClaimMedicalExpenseEvidenceImages> medicineFiles, ArrayList<ClaimMedicalExpenseEvidenceImages> labFiles, int requestCode, int selectedAmount, int selectedAmountOpd, int walletCheck) {
        Bundle bundle = new Bundle();
        bundle.putString("user_family_member_id", user_family_member_id);
        bundle.putString("user_id", user_id);
        bundle.putString("opd_amount_request_call", selectedOpdAmountRequest);
        bundle.putString("consultation_test_amount", consultation_test_amount);
        bundle.putString("lab_test_amount", lab_test_amount);
        bundle.putString("medicine_test_amount", medicine_test_amount);
        // The lists are added as Serializable, so their elements must be serializable for the
        // bundle to be delivered.
        bundle.putSerializable("evidence_images_for_prescriptions_list", prescriptionFiles);
        bundle.putSerializable("evidence_images_for_consultation_fee_list", consultationFiles);
        bundle.putSerializable("evidence_images_for_medicine_bill_list", medicineFiles);
        bundle.putSerializable("evidence_images_for_lab_bills_list", labFiles);
        bundle.putInt("flow_type", requestCode);
        bundle.putInt("amount", selectedAmount);
        bundle.putInt("opd_amount", selectedAmountOpd);
        bundle.putInt("reimbursment_dialog_type", walletCheck);
        AppUtils.getInstance().startActivityWithBundle(context, WalletWithdrawMoneyActivity.class, bundle);

    }
}
