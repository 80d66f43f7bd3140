/*
 * Renders a list of Diseases as chips in a RecyclerView, choosing the row layout from the type
 * string given at construction and, for type "1", from the view type and the Urdu preference.
 * onCreateViewHolder inflates that layout and passes the listener and the stored index to each
 * DiseaseChipViewHolder. onBindViewHolder writes the disease name, and for type "3" also loads a
 * circle-cropped image with Glide. getItemCount can cap type "1" lists at three rows, depending on
 * the flag set through setLimited.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders2.DiseaseChipViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiseaseAdapter extends RecyclerView.Adapter<DiseaseChipViewHolder> {

    private List<Diseases> diseases;
    private Context context;
    private ItemClickListener listener;
    /**
     * A fixed index set at construction and handed unchanged to every DiseaseChipViewHolder this
     * adapter creates; it is not the position of a chip within this list.
     */
    private int position;
    /**
     * Chooses layout and binding: "1", "2" and "3" have their own layouts, and any other value,
     * such as "6", falls to the default layout.
     */
    private String type;
    /**
     * Starts true, so getItemCount returns the full list size until setLimited(false) is called.
     */
    private boolean limited = true;

    public DiseaseAdapter(List<Diseases> diseases, Context context, ItemClickListener listener, int position, String type) {
        this.diseases = diseases;
        this.context = context;
        this.listener = listener;
        this.position = position;
        this.type = type;
    }


    /**
     * The label follows the IS_URDU preference, read with false as the default when it has never
     * been set.
     */
    private void bindViewAllText(DiseaseChipViewHolder holder, int position) {
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU, false)) {
            holder.getDiseaseView().setText("سب دیکھیں");
        } else {
            holder.getDiseaseView().setText("View All");
        }
    }

    /**
     * On null the adapter is left holding a new empty list and notifyDataSetChanged is not called;
     * otherwise the given list itself is stored, not a copy.
     */
    public void setDiseases(List<Diseases> diseases) {
        this.diseases = new ArrayList<>();
        if (diseases != null) {
            this.diseases = diseases;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DiseaseChipViewHolder holder, int position) {

        // An empty disease name leaves the text view unchanged, so a recycled chip keeps whatever
        // text it last showed.
        if (type.equals("3")) { // DashBoard
            if (diseases.get(position).getDisease().length() != 0) {
                holder.getDiseaseView().setText(diseases.get(position).getDisease());
            }
            //for Images
            Glide.with(context).load(diseases.get(position).getImage()).apply(RequestOptions.circleCropTransform()).into(holder.getDiseaseImage());
        } else {
            if (diseases.get(position).getDisease().length() != 0) {
                holder.getDiseaseView().setText(diseases.get(position).getDisease());
            }
            // A view type of 4 replaces the disease name with the localized "View All" label.
            if (holder.getItemViewType() == 4) {
                bindViewAllText(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Only type "1" is capped: with 6 diseases and limited false the count is 3, with limited
        // true it is 6, and a list of 3 stays at 3.
        if (type.equals("1")) {
            return !limited && diseases.size() >= 4 ? 3 : diseases.size();
        }
        return diseases.size();
    }

    @NonNull
    @Override
    public DiseaseChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;
        switch (type) {
            case "1":
                // For type "1", view type 4 inflates the view-all button and view type 5 inflates
                // the speciality layout, using the Urdu variant when the IS_URDU preference is
                // set.
                if (viewType == 4)
                    view = LayoutInflater.from(context).inflate(R.layout.new_single_view_all_button_for_doctor_profile, parent, false);
                else if (viewType == 5) {
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU, false)) {
                        view = LayoutInflater.from(context).inflate(R.layout.new_single_speciality_for_profile_for_urdu, parent, false);
                    } else {
                        view = LayoutInflater.from(context).inflate(R.layout.new_single_speciality_for_profile, parent, false);
                    }
                }
                break;
            case "2":
                view = LayoutInflater.from(context).inflate(R.layout.new_single_speciality_for_only_diseases, parent, false);
                break;
            case "3":  // Dashboard diseases
                view = LayoutInflater.from(context).inflate(R.layout.single_speciality_and_disease_for_dashboard, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.new_single_speciality, parent, false);
        }

        return new DiseaseChipViewHolder(view, listener, this.position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 5, so onCreateViewHolder and onBindViewHolder always receive
        // 5.
        return 5;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }
}
