/*
 * Holds the views of a terms and conditions panel: a layout, a close image, a text view, a
 * continue button and a progress bar, all found once in the constructor. It sets no listeners, so
 * the close and continue actions come from whoever uses the getters.
 */
package controllers.marham.marhammed.familymembers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class TermsViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintLayout layout;
    private final MyImageView closeImage;
    private final TextView termsText;
    private final MyButton continueButton;
    private final ProgressBar progressBar;
    public TermsViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.term_and_conditions_view_layout);
        closeImage = itemView.findViewById(R.id.image_close_fnf_terms_and_conditions);
        termsText = itemView.findViewById(R.id.text_terms_and_conditions_html);
        continueButton = itemView.findViewById(R.id.button_terms_and_condition_continue);
        progressBar = itemView.findViewById(R.id.central_progressBar);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public MyButton getContinueButton() {
        return continueButton;
    }

    public MyImageView getCloseImage() {
        return closeImage;
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    /**
     * termsText is a plain TextView, so any formatting of the terms content is applied by the
     * caller when it sets the text.
     */
    public TextView getTermsText() {
        return termsText;
    }
}
