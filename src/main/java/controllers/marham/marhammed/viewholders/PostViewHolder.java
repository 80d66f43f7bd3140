/*
 * Caches the text, icon and button views of one post row so an adapter can fill them through
 * getters. Only the title and the answer button get styling here, made bold once at creation so
 * every recycled row keeps it without rebinding. The holder adds no click handling, so any tap
 * behaviour, such as the answer button's, is attached by the code that binds it.
 */
package controllers.marham.marhammed.viewholders;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PostViewHolder extends RecyclerView.ViewHolder{
    /**
     * attachmentImage is looked up as a BodyText, so callers work with it as a text view.
     */
    private BodyText descriptionView,titleView,attachmentImage,notApprovedView;
    private MyImageView specialityIcon;
    private MyButton answerButton;
    private BodyText patientInfo;
    public PostViewHolder(View itemView) {
        super(itemView);
        patientInfo=itemView.findViewById(R.id.patient_info);
        specialityIcon=itemView.findViewById(R.id.speciality_icon_imageview);
        titleView=itemView.findViewById(R.id.post_title_textview);
        // Passing the view's own current typeface keeps its font family and changes only the style
        // to bold.
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        descriptionView=itemView.findViewById(R.id.post_description_textview);
        attachmentImage=itemView.findViewById(R.id.attachment_imageview);
        notApprovedView=itemView.findViewById(R.id.post_not_approved_textview);
        answerButton=itemView.findViewById(R.id.post_answer_button);
        answerButton.setTypeface(answerButton.getTypeface(), Typeface.BOLD);

    }

    public MyButton getAnswerButton() {
        return answerButton;
    }

    public BodyText getNotApprovedView() {
        return notApprovedView;
    }

    public BodyText getDescriptionView() {
        return descriptionView;
    }

    public BodyText getPatientInfo() {
        return patientInfo;
    }

    public MyImageView getSpecialityIcon() {
        return specialityIcon;
    }

    public BodyText getTitleView() {
        return titleView;
    }

    public BodyText getAttachmentImage() {
        return attachmentImage;
    }
}
