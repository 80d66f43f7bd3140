/*
 * Shows speciality names as cards and highlights the one at selectedPosition: white text on the
 * primary colour for that card, primary text on white for the rest. selectedPosition is public and
 * starts at 0, so the first card is highlighted until the caller changes it and refreshes the
 * rows. Taps on a card reach the listener with the bind-time position; the adapter does not move
 * the highlight itself.
 */
package controllers.marham.marhammed.adapters.corporateinflux;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.FontHelper;
import controllers.marham.marhammed.adapters.doctors2.SpecialityViewHolder;

import java.util.List;

/*
 * Adapter to populates all list of specialities on corporate influx screen
 * */
public class CorporateSpecialityAdapter extends RecyclerView.Adapter<SpecialityViewHolder>  {

    private final List<CorporateInfluxSpecialityData> specialities;
    /**
     * Read on every bind; a new value changes nothing on screen until the affected rows are bound
     * again.
     */
    public int selectedPosition = 0;
    private Context context;
    private ItemClickListener listener;

    public CorporateSpecialityAdapter(List<CorporateInfluxSpecialityData> specialities) {
        this.specialities = specialities;
    }
    private void onItemClicked(int i, View view) {
        listener.onAdatviewItemClicked(i);
    }

    private void bindClick(SpecialityViewHolder holder, int i) {
        holder.getCardView().setOnClickListener(view -> onItemClicked(i, view));
    }


    /**
     * Sets text, semibold typeface, colours and the click handler on every bind, so a recycled
     * card never keeps another row's look or position.
     */
    private void bindItem(SpecialityViewHolder holder, int i) {
        holder.getSpecialityTextView().setText(specialities.get(i).getName());
        Typeface typeface = FontHelper.getInstance().getOpenSansSemiboldTypeface(context);
        holder.getSpecialityTextView().setTypeface(typeface);
        applySelectionColors(holder, i);
        bindClick(holder, i);
    }

    /**
     * Both branches set the text and card colours, so a recycled card cannot keep a stale
     * highlight.
     */
    private void applySelectionColors(SpecialityViewHolder holder, int i) {
        if (selectedPosition == i) {
            holder.getSpecialityTextView().setTextColor(context.getResources().getColor(R.color.white));
            holder.getCardView().setCardBackgroundColor(androidx.core.content.ContextCompat.getColorStateList(context, R.color.colorPrimary));
        } else {
            holder.getSpecialityTextView().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.getCardView().setCardBackgroundColor(androidx.core.content.ContextCompat.getColorStateList(context, R.color.white));

        }
    }



    @Override
    public int getItemCount() {
        return specialities.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SpecialityViewHolder holder, int i) {
        bindItem(holder, i);
    }

    @NonNull
    @Override
    public SpecialityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Saved here because the bind helpers read resources and fonts through this field.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.corporate_influx_doctor_listing_speciality_cell, viewGroup, false);
        return new SpecialityViewHolder(view);
    }
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
