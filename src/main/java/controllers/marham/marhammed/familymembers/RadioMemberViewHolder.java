/*
 * Row holder for choosing one member from a list, showing a name and relation beside a radio
 * button. A tap on the row or on the button marks the button checked and passes the row's absolute
 * adapter position to the SelectionListener.
 */
package controllers.marham.marhammed.familymembers;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.callbacks.SelectionListener;

public class RadioMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ConstraintLayout container;
    private final RadioButton radioButton;
    private final BodyText nameText, relationText;
    SelectionListener listener;
    public RadioMemberViewHolder(View itemView, Context context,SelectionListener listener) {
        super(itemView);
        this.listener = listener;
        container = itemView.findViewById(R.id.fnf_member_container);
        radioButton = itemView.findViewById(R.id.radio_button_fnf);
        nameText = itemView.findViewById(R.id.text_relation_name);
        relationText = itemView.findViewById(R.id.text_relation);

        setListeners();
    }

    private void setListeners() {
        radioButton.setOnClickListener(this);
        container.setOnClickListener(this);
    }

    /**
     * Exposed so the binder can set each row's checked state; this class only ever sets the button
     * to true and never clears it.
     */
    public RadioButton getRadioButton() {
        return radioButton;
    }

    public BodyText getRelationText() {
        return relationText;
    }

    public BodyText getNameText() {
        return nameText;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            // The container and the radio button are both handled here in the same way: the
            // radio is checked and the row position is reported.
            case R.id.fnf_member_container:
            case R.id.radio_button_fnf:
                // Calling setChecked(true) on a button that is already checked leaves it checked,
                // so repeated taps on the same row still report its position each time.
                radioButton.setChecked(true);
                listener.onItemSelected(getAbsoluteAdapterPosition());
                break;
        }

    }
}
