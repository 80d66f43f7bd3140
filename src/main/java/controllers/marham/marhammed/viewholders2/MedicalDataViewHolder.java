/*
 * Row holder for a checkable medical item. Tapping anywhere on the row flips its checkbox and
 * tells the shared ItemClickListener which way it flipped. The listener receives the bound
 * UserMedicalData rather than a position. The adapter must call setMedicalData when binding, since
 * onClick sends whatever object is stored there.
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

public class MedicalDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    /**
     * Null until setMedicalData is first called. A recycled row keeps the previous item here until
     * it is bound again.
     */
    public UserMedicalData medicalData;
    public CheckBox checkBox;
    private ItemClickListener itemListener;
    public TextView titleText;
    public ConstraintLayout itemLayout;



    public MedicalDataViewHolder(View itemView, ItemClickListener itemListener, Context context) {
        super(itemView);

        initGui(itemView);
        initVariables(itemListener,context);
        setListeners();



    }

    private void initGui(View itemView) {
        itemLayout = itemView.findViewById(R.id.item_layout);
        titleText = itemView.findViewById(R.id.text);
        checkBox = itemView.findViewById(R.id.checkbox);


    }

    private void initVariables(ItemClickListener itemListener, Context context) {
        this.itemListener = itemListener;

    }

    private void setListeners() {
        itemLayout.setOnClickListener(this);
    }

    public void setMedicalData(UserMedicalData medicalData){

        this.medicalData = medicalData;


    }

    public CheckBox getCheckBox(){

        return checkBox;

    }

    public TextView getTitleText(){
        return titleText;


    }

    /**
     * Reports before changing the box. A checked row sends code 8 and then unchecks; an unchecked
     * row sends 7 and then checks. So during the callback, isChecked still shows the old state.
     */
    @Override
    public void onClick(View view) {
        if (view.getId()==itemLayout.getId()){
            if (getCheckBox().isChecked()){
                itemListener.onAdatviewItemClicked(medicalData,8);
                getCheckBox().setChecked(false);
            }else{
                itemListener.onAdatviewItemClicked(medicalData,7);
                getCheckBox().setChecked(true);
            }

        }
    }
}
