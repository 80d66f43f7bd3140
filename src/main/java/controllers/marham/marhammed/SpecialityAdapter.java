/*
 * Shows a list of symptom items in a RecyclerView, and uses layoutMode both to pick the row layout
 * and to decide how rows are bound. onCreateViewHolder inflates one of two layouts and gives each
 * holder the shared click listener and sourceType. onBindViewHolder fills in the text, plus a
 * circular icon in mode "3", and getItemCount may cap the list. layoutMode is compared with
 * equals, so it must not be null.
 */
package controllers.marham.marhammed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.List;

public class SpecialityAdapter extends RecyclerView.Adapter<SpecialityViewHolder> {
    private List<CommonSymtomp> symptoms;
    private Context context;
    private ItemClickListener listener;
    private int sourceType;
    /**
     * Mode "3" uses the dashboard layout with icons, mode "1" turns on the capped count, and any
     * other value uses the plain layout.
     */
    private String layoutMode;
    /**
     * Only getItemCount reads this; when it is false in mode "1", the list shows at most three
     * rows.
     */
    private boolean expanded = true;

    public SpecialityAdapter(List<CommonSymtomp> symptoms, Context context, ItemClickListener listener, int sourceType, String layoutMode) {
        this.symptoms = symptoms;
        this.context = context;
        this.listener = listener;
        this.sourceType = sourceType;
        this.layoutMode = layoutMode;
    }

    /**
     * Picks the label from the stored language flag, which defaults to false, so the English text
     * is used when no flag is saved; position is not used.
     */
    private void setTextViewSetDiseaseCount(SpecialityViewHolder holder, int position) {
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false)) {
            holder.getDiseaseText().setText("\u0633\u0628 \u062f\u06cc\u06a9\u06be\u06cc\u06ba");
        } else {
            holder.getDiseaseText().setText("View All");
        }
    }

    @Override
    public void onBindViewHolder(SpecialityViewHolder holder, int position) {
        if (layoutMode.equals("3")) {
            // An empty symptom skips setText, so a recycled holder keeps the text it showed
            // before.
            if (symptoms.get(position).getSymptom().length() != 0) {
                holder.getDiseaseText().setText(symptoms.get(position).getSymptom());
            }
            // Glide loads the icon asynchronously and crops it to a circle before placing it in
            // the image view.
            Glide.with(context).load(symptoms.get(position).getIcon()).apply(RequestOptions.circleCropTransform()).into(holder.getDiseaseImage());
        } else {
            if (symptoms.get(position).getSymptom().length() != 0) {
                holder.getDiseaseText().setText(symptoms.get(position).getSymptom());
            }

            if (holder.getItemViewType() == 4) {
                setTextViewSetDiseaseCount(holder, position);
            }
        }
    }

    @Override
    public SpecialityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (layoutMode) {
            case "3":
                view = LayoutInflater.from(context).inflate(R.layout.single_speciality_and_disease_for_dashboard, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.new_single_speciality, parent, false);
                break;
        }

        return new SpecialityViewHolder(view, listener, sourceType);
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    @Override
    public int getItemCount() {
        if (layoutMode.equals("1")) {
            // Example: in mode "1" with expanded false, 6 items report 3 while 2 items report 2,
            // because the cap applies only from 4 items up.
            return !expanded && symptoms.size() >= 4 ? 3 : symptoms.size();
        } else {
            return symptoms.size();
        }
    }
}
