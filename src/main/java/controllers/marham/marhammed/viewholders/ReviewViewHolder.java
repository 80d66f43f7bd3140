/*
 * Caches the many text and image views of one review row, such as dates, patient and review-type
 * labels, score and satisfaction fields and a thumb image, so an adapter can fill them through
 * getters. It only looks views up: there are no listeners, no styling and no state beyond the view
 * references. Every visible behaviour therefore comes from the code that binds it.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class ReviewViewHolder extends RecyclerView.ViewHolder {
    /**
     * All fields are private, read only through the getters, and never reassigned after the
     * constructor.
     */
    private BodyText dateView,descriptionView,reviewTypeField,patientNameField,consultationTimeView,
    hospitalEnvironmentView,waitTimeView,processView,diagnosisSatisfactionView,satisfiedView,staffScoreView,verifiedPatientView,reviewTypeTextView,abstractView;
    private MyImageView reviewTypeImage, thumbImage;

    public ReviewViewHolder(View itemView) {
        super(itemView);
        // These lookups run once per inflated row, and recycled rows reuse the same references
        // across binds.
        waitTimeView=itemView.findViewById(R.id.wait_time_text_view);
        reviewTypeImage=itemView.findViewById(R.id.review_type_image);
        // Each id must match the row layout's id exactly as spelled; otherwise findViewById
        // returns null and the getter hands that null to its caller.
        hospitalEnvironmentView=itemView.findViewById(R.id.hospital_environemnt_text_view);
        processView=itemView.findViewById(R.id.process_text_view);
        diagnosisSatisfactionView=itemView.findViewById(R.id.saisfied_with_diagnosis_text_view);
        satisfiedView=itemView.findViewById(R.id.satisfied_text_view);
        dateView=itemView.findViewById(R.id.date_field);
        staffScoreView=itemView.findViewById(R.id.staff_score_text_view);
        verifiedPatientView=itemView.findViewById(R.id.verified_patient_text_view);
        abstractView=itemView.findViewById(R.id.abstract_text_view);
        descriptionView=itemView.findViewById(R.id.description_field);
        reviewTypeTextView=itemView.findViewById(R.id.review_type_text_view);
        consultationTimeView=itemView.findViewById(R.id.consultation_time_text_view);
        // thumbImage and reviewTypeImage are MyImageView instances, the only non-text views kept
        // here.
        thumbImage=itemView.findViewById(R.id.thumb_image);
        reviewTypeField=itemView.findViewById(R.id.review_type_field);
        patientNameField=itemView.findViewById(R.id.patient_name_field);
    }

    public BodyText getAbstractView() {
        return abstractView;
    }

    public BodyText getConsultationTimeView() {
        return consultationTimeView;
    }

    public BodyText getDateView() {
        return dateView;
    }

    public BodyText getDescriptionView() {
        return descriptionView;
    }

    public BodyText getHospitalEnvironmentView() {
        return hospitalEnvironmentView;
    }

    public BodyText getPatientNameField() {
        return patientNameField;
    }

    public BodyText getProcessView() {
        return processView;
    }

    public BodyText getReviewTypeField() {
        return reviewTypeField;
    }

    public MyImageView getReviewTypeImage() {
        return reviewTypeImage;
    }

    public BodyText getReviewTypeTextView() {
        return reviewTypeTextView;
    }

    public BodyText getDiagnosisSatisfactionView() {
        return diagnosisSatisfactionView;
    }

    public BodyText getSatisfiedView() {
        return satisfiedView;
    }

    public BodyText getStaffScoreView() {
        return staffScoreView;
    }

    public MyImageView getThumbImage() {
        return thumbImage;
    }

    public BodyText getVerifiedPatientView() {
        return verifiedPatientView;
    }

    public BodyText getWaitTimeView() {
        return waitTimeView;
    }
}
