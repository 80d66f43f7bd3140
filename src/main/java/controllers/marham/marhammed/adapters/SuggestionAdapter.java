/*
 * Binds search suggestion Hits to rows of single_row_suggestion, each showing a title, a
 * description line and a circular image loaded with Glide. onBindViewHolder branches on the hit's
 * type string to pick the placeholder drawable and a description built from the hit's city. Each
 * ValueItemHolder receives the DoctorActionListener and handles clicks itself. The phrase passed
 * to the constructor is not stored.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Hits;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.viewholders2.ValueItemHolder;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<ValueItemHolder> {

    private DoctorActionListener listener;
    private Context context;
    /**
     * Replaced by the constructor's list, which is kept as given rather than copied.
     */
    private List<Hits> hits = new ArrayList<>();


    public SuggestionAdapter(Context context, List<Hits> results, DoctorActionListener listener,String phrase) {
        this.context = context;
        this.hits = results;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ValueItemHolder holder, int position) {

        // The title is set for every row, including rows whose type is null.
        holder.getValueText().setText(hits.get(position).getTitle());

        // With a null type, the description's visibility and text and the image stay as the
        // recycled view last had them.
        if(  hits.get(position).getType() !=null ) {
            // The description is made visible up front, and only type "2" with objId "0" hides it
            // again; types other than 1, 2, 3, 5 and 6 keep it visible with unchanged text.
            holder.getDescriptionText().setVisibility(View.VISIBLE);
            if (hits.get(position).getType().equals("1")) {

                // Every type uses the same Glide chain: load the image, apply CircleCrop, set the
                // placeholder, apply CircleCrop again. Only the placeholder drawable differs by type.
                Glide.with(context).load(hits.get(position).getImage()).transform(new CircleCrop()).placeholder(R.drawable.f_doctor_placeholder).transform(new CircleCrop()).into(holder.getImageView());
                holder.getDescriptionText().setText("Doctor(s) in " + hits.get(position).getCity());
            } else if (hits.get(position).getType().equals("2")) {
                // A hospital hit whose objId is "0" shows only its title and image, with no city
                // line.
                if (hits.get(position).getObjId().equals("0")) {
                    holder.getDescriptionText().setVisibility(View.GONE);

                    Glide.with(context).load(hits.get(position).getImage()).transform(new CircleCrop()).placeholder(R.drawable.hospital_image).transform(new CircleCrop()).into(holder.getImageView());
                } else {
                    holder.getDescriptionText().setVisibility(View.VISIBLE);
                    Glide.with(context).load(hits.get(position).getImage()).transform(new CircleCrop()).placeholder(R.drawable.hospital_image).transform(new CircleCrop()).into(holder.getImageView());

                    holder.getDescriptionText().setText("Hospital(s) in " + hits.get(position).getCity());
                }
            } else if (hits.get(position).getType().equals("3")) {

                Glide.with(context).load(hits.get(position).getImage()).transform(new CircleCrop()).placeholder(R.drawable.f_doctor_placeholder).transform(new CircleCrop()).into(holder.getImageView());
                holder.getDescriptionText().setText("Doctor(s) In " + hits.get(position).getCity());
            }else if (hits.get(position).getType().equals("5")) {
                // Only type "5" also forces the image view visible and rewrites the title, which
                // was already set above.
                holder.getImageView().setVisibility(View.VISIBLE);
                holder.getDescriptionText().setVisibility(View.VISIBLE);
                holder.getDescriptionText().setText("In "+hits.get(position).getCity());
                Glide.with(context).load(hits.get(position).getImage()).transform(new CircleCrop()).placeholder(R.drawable.ent_specialist).transform(new CircleCrop()).into(holder.getImageView());
                holder.getValueText().setText(hits.get(position).getTitle());
            }else if (hits.get(position).getType().equals("6")) {
                // Type "6" uses the launcher icon as its placeholder and relies on the earlier
                // call for the description's visibility.
                Glide.with(context).load(hits.get(position).getImage()).transform(new CircleCrop()).placeholder(R.drawable.ic_launcher).transform(new CircleCrop()).into(holder.getImageView());
                holder.getValueText().setText(hits.get(position).getTitle());
                holder.getDescriptionText().setText("Lab in "+ hits.get(position).getCity());
            }
        }

    }


    @NonNull
    @Override
    public ValueItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout, and viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_suggestion, parent, false);
        return new ValueItemHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return hits.size();
    }

}
