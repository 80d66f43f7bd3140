/*
 * Lists FAQ entries whose answer section is shown or collapsed according to each item's expanded
 * flag, with an arrow icon that matches the state. Toggling is left to FaqViewHolder through the
 * listener; the adapter only reflects the flag each time a row is bound. Question and answer
 * strings are rendered as HTML.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Faqs;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.FaqViewHolder;

import java.util.List;

public class FaqsAdapter extends RecyclerView.Adapter<FaqViewHolder> {

    private Context context;
    private List<Faqs> faqs;
    private ItemClickListener listener;

    public FaqsAdapter(Context context, List<Faqs> faqs, ItemClickListener listener) {
        this.context = context;
        this.faqs = faqs;
        this.listener = listener;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faqs_single_row, parent, false);
        return new FaqViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        // The semibold font is created from assets on every bind. createFromAsset throws if the
        // path does not exist under the app's assets.
        Typeface playBoldTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        holder.questionText.setTypeface(playBoldTypeFace);

        // Both branches set visibility and arrow, so a recycled holder never keeps the previous
        // item's expanded state.
        if (faqs.get(position).isExpanded()) {
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.downArrowImage.setBackgroundResource(R.drawable.top_arrow_color_primary);
        } else {
            holder.answerLayout.setVisibility(View.GONE);
            holder.downArrowImage.setBackgroundResource(R.drawable.drop_down_vector_blue_icon);

        }
        // Html.fromHtml turns markup in the server text into styled spans, so tags appear as
        // formatting rather than literal text.
        holder.questionText.setText(Html.fromHtml(faqs.get(position).getQuestion()));
        holder.answerText.setText(Html.fromHtml(faqs.get(position).getAnswer()));

    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }
}
