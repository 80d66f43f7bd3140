/*
 * Renders a list of Labs in which two sentinel ids pick special rows: "-1" becomes a benefits row
 * and "-2" a help row built with the listener. Every other id becomes a lab card. getItemViewType
 * maps the id to a view type and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder returns early for the two sentinels and fills only lab cards: picture via
 * Glide, name, hours, discount badge, branch count and wallet text.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.CallNowHolder;
import controllers.marham.marhammed.viewholders2.LabViewHolder;
import controllers.marham.marhammed.viewholders2.SimpleViewHolder;

import java.util.List;

public class LabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Labs> labs;
    private ItemClickListener listener;

    public LabsAdapter(Context ctx, List<Labs> labs, ItemClickListener listener) {
        this.context = ctx;
        this.labs = labs;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // A String switch needs a non-null id. Any id other than the two sentinels maps to type 1.
        switch (labs.get(position).getId()) {

            case ("-1"): {
                return -1;
            }
            case ("-2"): {
                return -2;
            }
            default: {
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // These early returns must match the sentinel ids in getItemViewType. Otherwise the cast
        // below would meet a SimpleViewHolder or CallNowHolder.
        if (labs.get(position).getId().equals("-1")) {
            return;
        }

        if (labs.get(position).getId().equals("-2")) {
            return;
        }

        LabViewHolder labViewHolder = (LabViewHolder) holder;

        Glide.with(context)
                .load(labs.get(position).getPicture())
                .placeholder(R.drawable.lab_placeholder)
                .into(labViewHolder.getLabImage());

        if (labs.get(position).getName() != null) {
            labViewHolder.getLabName().setText(labs.get(position).getName());
        }

        if (labs.get(position).getArea() != null) {
            labViewHolder.getAddress().setText(labs.get(position).getArea());
        }

        // Hours show only when both ends are present, for example "09:00 - 21:00".
        if (labs.get(position).getStartTime() != null && labs.get(position).getEndTime() != null) {
            labViewHolder.getTimeText().setText(labs.get(position).getStartTime() + " - " + labs.get(position).getEndTime());
        }

        // A discount shows only when it is non-null, non-empty and not "0". For example, "15"
        // displays as "15%" with "Off" on the next line. Otherwise both the container and the text
        // are hidden.
        if (labs.get(position).getDiscount() != null && !labs.get(position).getDiscount().isEmpty() && !labs.get(position).getDiscount().equals("0")) {
            labViewHolder.getDiscountContainer().setVisibility(View.VISIBLE);
            labViewHolder.getDiscountText().setVisibility(View.VISIBLE);
            labViewHolder.getDiscountText().setText(labs.get(position).getDiscount() + "%" + "\n" + "Off");
        } else {
            labViewHolder.getDiscountContainer().setVisibility(View.GONE);
            labViewHolder.getDiscountText().setVisibility(View.GONE);
        }

        // The address field ends up holding the branch count, for example "Available branches :
        // 3". A null or empty count shows 0.
        if (labs.get(position).getBranches_count() != null && !labs.get(position).getBranches_count().isEmpty()) {
            labViewHolder.getAddress().setText("Available branches : " + labs.get(position).getBranches_count());
        } else {
            labViewHolder.getAddress().setText("Available branches : 0");
        }

        // getShowWallet must be non-null. Only "1" shows the wallet line, whose amount text comes
        // from AppUtils.setAndGetText with a fixed suffix appended.
        if (labs.get(position).getShowWallet().equals("1")) {
            labViewHolder.getWalletAmountText().setVisibility(View.VISIBLE);
            String text = AppUtils.getInstance().setAndGetText(labViewHolder.getWalletAmountText(), labs.get(position).getWalletAmount());
            labViewHolder.getWalletAmountText().setText(text + " discount Available for Marham App Users");
        } else {
            labViewHolder.getWalletAmountText().setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == -1) {
            View benefitsView = LayoutInflater.from(context).inflate(R.layout.communication_of_benefits_lab, parent, false);
            return new SimpleViewHolder(benefitsView);
        }

        if (viewType == -2) {
            View helpView = LayoutInflater.from(context).inflate(R.layout.labs_help_item, parent, false);
            return new CallNowHolder(helpView, listener);
        }

        View labView = LayoutInflater.from(context).inflate(R.layout.single_row_lab, parent, false);
        return new LabViewHolder(labView, listener);
    }

    @Override
    public int getItemCount() {
        return labs.size();
    }
}
