/*
 * Shows patient reviews, each with the reviewer name in a semibold font and a description joined
 * from the experience text and the bold-experience text. highlightExperience styles the
 * description, splitting it at a fixed start offset chosen by position: 64 for row 0, 52 for row 1
 * and 73 for row 2. Rows at position 3 or later get no description set, so the field keeps
 * whatever the view held before.
 */
package controllers.marham.marhammed.adapters.novo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.booking.PatientSummaryViewHolder;
import controllers.marham.marhammed.utils.FontHelper;

import java.util.List;

// This is an Adapter class for Novo Reviews
public class NovoReviewAdapter extends RecyclerView.Adapter<PatientSummaryViewHolder> {
    private Context context;
    private List<Reviews> reviews;

    public NovoReviewAdapter(Context context, List<Reviews> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public PatientSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_row_novo_review, parent, false);
        return new PatientSummaryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PatientSummaryViewHolder holder, int position) {
        holder.getPatientNameField().setTypeface(FontHelper.getInstance().getOpenSansSemiboldTypeface(context));
        holder.getPatientNameField().setText(reviews.get(position).getReviewerName());

        String description = reviews.get(position).getExperience() + reviews.get(position).getBoldExperience();

        if(position == 0) {
            // R -> Review start location , E -> Review end location
            int R = 64;
            // E is the full length, so the highlighted part always runs to the end of the joined
            // text; the description must be at least R characters long or setSpan throws.
            int E = description.length();
            //  Highlight text
            holder.getDescriptionField().setText(highlightExperience(description, R, E));
        } else if(position == 1) {
            // R -> Review start location , E -> Review end location
            int R = 52;
            int E = description.length();
            //  Highlight text
            holder.getDescriptionField().setText(highlightExperience(description, R, E));
        } else if(position == 2) {
            // R -> Review start location , E -> Review end location
            int R = 73;
            int E = description.length();
            //  Highlight text
            holder.getDescriptionField().setText(highlightExperience(description, R, E));
        }
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    // This is used to highlight a specific part of a text
    @SuppressLint("ResourceType")
    private SpannableString highlightExperience(String description, int R, int E) {
        SpannableString spannableString = new SpannableString(description);

        // A ColorStateList whose single state set is empty matches every view state, so the one
        // colour applies whether or not the view is pressed or focused.
        ColorStateList leadingColorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{0xff515557});
        // A null family and a size of -1 keep the view's own font family and text size. The
        // leading span ends at R - 1, so with R = 52 it covers indices 0 to 50, and index 51 takes
        // neither span.
        TextAppearanceSpan leadingTextSpan = new TextAppearanceSpan(null, Typeface.ITALIC, -1, leadingColorStateList, null);
        spannableString.setSpan(leadingTextSpan, 0, R - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ColorStateList reviewColorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{0xff014e78});
        TextAppearanceSpan reviewTextSpan = new TextAppearanceSpan(null, Typeface.BOLD_ITALIC, -1, reviewColorStateList, null);
        spannableString.setSpan(reviewTextSpan, R, E, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A relative size of 1 keeps the highlighted text at its normal size.
        RelativeSizeSpan reviewSizeSpan = new RelativeSizeSpan(1f);
        spannableString.setSpan(reviewSizeSpan, R, E, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
