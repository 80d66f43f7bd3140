/*
 * Holds one city row, with its label and radio button, and reports a tap on either the row or the
 * radio button to a CityClickListener as the row's adapter position.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.customViews.BodyText;

public class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText cityTextView;
    private ConstraintLayout cityParentLayout;
    private RadioButton selectedCheckBox;
    private CityClickListener cityClickListener;

    public CityViewHolder(View itemView, CityClickListener clickListener) {
        super(itemView);
        cityParentLayout = itemView.findViewById(R.id.city_parent_layout);
        cityTextView = itemView.findViewById(R.id.city_textview);
        selectedCheckBox = itemView.findViewById(R.id.selected_checkox);
        this.cityClickListener = clickListener;
        setListeners();
    }

    /**
     * Both views share this holder as their handler; onClick tells them apart by id, but both end
     * in the same callback.
     */
    private void setListeners() {
        selectedCheckBox.setOnClickListener(this);
        cityParentLayout.setOnClickListener(this);
    }

    public BodyText getCityTextView() {
        return cityTextView;
    }

    public ConstraintLayout getCityParentLayout() {
        return cityParentLayout;
    }

    public RadioButton getSelectedCheckBox() {
        return selectedCheckBox;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_parent_layout:
                // The position is read at tap time; while the row's position is pending a layout
                // change it is RecyclerView.NO_POSITION (-1), and the listener receives that value
                // as it is.
                cityClickListener.onCitySelected(getAdapterPosition());
                break;

            // A RadioButton checks itself when clicked, before onClick runs, while a tap on the
            // row changes no check state here; both report the same position.
            case R.id.selected_checkox:
                cityClickListener.onCitySelected(getAdapterPosition());
                break;
        }

    }
}
