/*
 * Holds the views of a post detail item and finds each of them once by id in the constructor. The
 * constructor also makes the answer button bold. It publishes the comment box both through the
 * static commentEditText and through the instance field returned by getCommentEditText. Everything
 * else is plain getters that hand the views to the binding code.
 */
package controllers.marham.marhammed.viewholders;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PostDetailViewHolder extends RecyclerView.ViewHolder {

    private BodyText createdDateText;
    /**
     * This field is static, so all instances share it. It refers to the edit text of the holder
     * created most recently; getCommentEditText returns this holder's own view instead.
     */
    public static BodyEditText commentEditText;
    private BodyEditText holderCommentEditText;
    /**
     * This field is public and also returned by getAttachmentImage; both paths give the same view.
     */
    public MyImageView attachmentImage;
    private MyImageView deleteImage;
    private BodyText descriptionText;
    private BodyText titleText;
    private BodyText patientDetailText;
    private MyImageView specialityIcon;
    private MyButton answerButton;
    private RecyclerView doctorPhotosRecycler;

    public PostDetailViewHolder(View itemView) {
        super(itemView);
        createdDateText=itemView.findViewById(R.id.post_detail_activity_post_created_date);
        holderCommentEditText=itemView.findViewById(R.id.write_answer_reply_activity_comment_edittext);
        // Every new holder overwrites the shared static, so two holders built in a row leave it
        // pointing at the second one's box.
        commentEditText =holderCommentEditText;
        attachmentImage=itemView.findViewById(R.id.attachment_imageview);
        specialityIcon=itemView.findViewById(R.id.speciality_icon_imageview);
        titleText=itemView.findViewById(R.id.post_title_textview);
        patientDetailText=itemView.findViewById(R.id.patient_detail_textview);
        deleteImage=itemView.findViewById(R.id.delete_post_imageview);
        descriptionText=itemView.findViewById(R.id.post_description_textview);
        answerButton=itemView.findViewById(R.id.post_detail_activity_post_answer_button);
        // Passing the current typeface together with Typeface.BOLD keeps the button's font family
        // and only adds bold. This runs once per holder, not once per bind.
        answerButton.setTypeface(answerButton.getTypeface(), Typeface.BOLD);
        // The doctor photos list is only looked up here; no adapter or layout manager is set on
        // it.
        doctorPhotosRecycler=itemView.findViewById(R.id.about_doctor_fragment_doctor_photos_fragment);


    }

    public MyButton getAnswerButton() {
        return answerButton;
    }

    public BodyEditText getCommentEditText() {
        return holderCommentEditText;
    }

    public MyImageView getAttachmentImage() {
        return attachmentImage;
    }

    public MyImageView getDeleteImage() {
        return deleteImage;
    }

    public RecyclerView getDoctorPhotosRecycler() {
        return doctorPhotosRecycler;
    }

    public BodyText getDescriptionText() {
        return descriptionText;
    }

    public BodyText getCreatedDateText() {
        return createdDateText;
    }

    public BodyText getPatientDetailText() {
        return patientDetailText;
    }

    public MyImageView getSpecialityIcon() {
        return specialityIcon;
    }

    public BodyText getTitleText() {
        return titleText;
    }
}
