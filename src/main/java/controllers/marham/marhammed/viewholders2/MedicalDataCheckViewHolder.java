/*
 * Shows one UserMedicalData entry as a checkable row and keeps its check box in step with a
 * listener when the row is tapped. The adapter must pass the row's data in through setMedicalData.
 * onClick then sends that object, not a position, together with a code that says whether the box
 * was checked, and then flips the box.
 */
package controllers.marham.marhammed.viewholders2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class MedicalDataCheckViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public CheckBox checkBox;
    public TextView textView;
    /**
     * Stays null until setMedicalData is called, and a tap before that call passes null to the
     * listener.
     */
    public UserMedicalData medicalData;
    public ConstraintLayout itemLayout;
    private ItemClickListener itemListener;
    
    public MedicalDataCheckViewHolder(View v, ItemClickListener itemListener,
                                      Context context) {
        super(v);
        initGui(v);
        initVariables(itemListener, context);
        setListeners();

    }

    private void initVariables(ItemClickListener itemListener, Context context) {
        this.itemListener = itemListener;
    }

    private void initGui(View v) {
        itemLayout = v.findViewById(R.id.item_layout);
        textView = v.findViewById(R.id.text);
        checkBox = v.findViewById(R.id.checkbox);
    }

    private void setListeners() {
        // Only the row layout is wired to this holder. The CheckBox gets no listener from this
        // class.
        itemLayout.setOnClickListener(this);
    }

    public void setMedicalData(UserMedicalData data) {
        this.medicalData = data;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == itemLayout.getId()) {
            // The listener is told before the box flips. A box that was checked gives code 6 and
            // is then cleared; an unchecked box gives 5 and is then ticked. A listener that reads
            // the box during the callback therefore sees the old state.
            if (this.getCheckBox().isChecked()) {
                itemListener.onAdatviewItemClicked(medicalData,
                        6);
                this.getCheckBox().setChecked(false);
            } else {
                itemListener.onAdatviewItemClicked(medicalData,
                        5);
                this.getCheckBox().setChecked(true);
            }
        }
    }

}
