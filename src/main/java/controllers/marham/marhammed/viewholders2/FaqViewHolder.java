/*
 * Holds one FAQ row in a RecyclerView. It looks up the question and answer layouts, their texts
 * and the arrow image, and registers itself as click handler on the question heading only. A tap
 * there is passed to the ItemClickListener with the row's adapter position. The holder itself
 * never changes the answer's visibility.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class FaqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public ConstraintLayout questionLayout, answerLayout;
    public BodyText questionText, answerText;
    public MyImageView downArrowImage;
    private ItemClickListener listener;

    public FaqViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        questionLayout = itemView.findViewById(R.id.faq_question_heading_layout);
        questionText = itemView.findViewById(R.id.faq_question_field);
        answerLayout = itemView.findViewById(R.id.answer_layout);
        answerText = itemView.findViewById(R.id.answer_field);
        downArrowImage = itemView.findViewById(R.id.down_arow_image);
        this.listener = listener;
        questionLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The id check ignores clicks from any other view; the position passed on is
        // RecyclerView.NO_POSITION (-1) if the holder has no adapter position at tap time.
        if(view.getId() == R.id.faq_question_heading_layout) {
            listener.onAdatviewItemClicked(getAdapterPosition());
        }
    }
}
