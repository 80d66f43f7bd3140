/*
 * Holds one evidence row of a RecyclerView. It looks up the evidence image and the delete icon,
 * exposes the image for binding, and turns a tap on the delete icon into an ItemClickListener
 * call. That call carries the current adapter position, the number 1, and the construction-time
 * position as text.
 */
package controllers.marham.marhammed.evidence;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class EvidenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private MyImageView evidenceImage,deleteImage;
    private ItemClickListener listener;
    /**
     * Position given at construction. It is stored once and never updated, unlike
     * getAbsoluteAdapterPosition.
     */
    private int position;
    public EvidenceViewHolder(View itemView, int pos, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        this.position = pos;
        bindViews(itemView);
        setListeners();
    }
    private void bindViews(View row){

        evidenceImage = row.findViewById(R.id.iv_evidence);
        deleteImage = row.findViewById(R.id.iv_delete_evidence);
    }
    private void setListeners(){
        deleteImage.setOnClickListener(this);
    }

    public MyImageView getEvidenceImage() {
        return evidenceImage;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete_evidence){
            listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 1,String.valueOf(position));
        }
    }
}
