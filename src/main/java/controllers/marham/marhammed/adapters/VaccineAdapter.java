/*
 * Shows one status card per child from a list of ChildVaccinationInfo. Each card's headline,
 * colour and detail line are chosen from the status code that ChildVaccinationInfo.computeStatus
 * returns. onBindViewHolder passes each entry to bindVaccine, which maps the code to text and a
 * colour resource and writes them through setStatus. A null list counts as zero rows.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.adapters.vaccinations.ChildVaccinationViewHolder;

import java.util.List;

public class VaccineAdapter extends RecyclerView.Adapter<ChildVaccinationViewHolder> {

    private List<ChildVaccinationInfo> vaccines;
    private Context context;
    private ItemClickListener listener;

    public VaccineAdapter(Context context, List<ChildVaccinationInfo> vaccines, ItemClickListener listener) {
        this.context = context;
        this.vaccines = vaccines;
        this.listener = listener;
    }

    private void bindVaccine(ChildVaccinationViewHolder holder, ChildVaccinationInfo vaccine) {
        int status = ChildVaccinationInfo.computeStatus(vaccine);
        // Codes 4 and 3 give a green or blue safe message, and 2 and 1 a red at-risk message. Any
        // other code leaves the holder's previous text and colour in place. Codes 3 and 2 read the
        // vaccine name and due date from getChild(), so a child entry must exist for them.
        switch (status) {
            case 4: {
                setStatus(holder, vaccine.getDescription() + " is Safe!"
                        , "Vaccination course completed"
                        , R.color.green_open_today);
                break;
            }

            case 3: {
                setStatus(holder, vaccine.getDescription() + " is Safe!"
                        , vaccine.getChild().getVaccineName() + " is due on " + vaccine.getChild().getDueDate()
                        , R.color.blue);
                break;
            }

            case 2: {
                setStatus(holder, vaccine.getDescription() + "'s\nHEALTH Is At Risk!"
                        , vaccine.getChild().getVaccineName() + " is pending"
                        , R.color.red);
                break;
            }

            case 1: {
                // Code 1 reports the count, e.g. a due count of 3 reads "3 vaccines are pending".
                setStatus(holder, vaccine.getDescription() + "'s\nHealth Is At Risk!"
                        , vaccine.getDueCount() + " vaccines are pending"
                        , R.color.red);
                break;
            }
        }
    }

    /**
     * color is a resource id, resolved to a colour value through AppUtils.getColorCompat before it
     * is applied to the headline.
     */
    private void setStatus(ChildVaccinationViewHolder holder, String text, String description, int color) {
        holder.nameTextView.setTextColor(AppUtils.getInstance().getColorCompat(context, color));
        holder.nameTextView.setText(text);
        holder.vaccinationDescriptionTextView.setText(description);
    }

    @Override
    public void onBindViewHolder(ChildVaccinationViewHolder holder, int position) {
        ChildVaccinationInfo vaccine = vaccines.get(position);
        bindVaccine(holder, vaccine);
    }

    @Override
    public int getItemCount() {
        if (vaccines == null) return 0;
        return vaccines.size();
    }

    @Override
    public ChildVaccinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.repeator_children_list, parent, false);
        return new ChildVaccinationViewHolder(view, listener);
    }
}
