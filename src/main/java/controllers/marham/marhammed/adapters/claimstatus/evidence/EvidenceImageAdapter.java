/*
 * Shows evidence images in a RecyclerView, one per list entry, loading each through Picasso into
 * the holder's image view. itemLimit and the click listener are not used by the adapter itself;
 * they are handed to every EvidenceViewHolder when it is created.
 */
package controllers.marham.marhammed.adapters.claimstatus.evidence;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.ClaimMedicalExpenseEvidenceImages;
import controllers.marham.marhammed.evidence.EvidenceViewHolder;

import java.util.List;

public class EvidenceImageAdapter extends RecyclerView.Adapter<EvidenceViewHolder> {

    private final List<ClaimMedicalExpenseEvidenceImages> evidenceImages;
    private final ItemClickListener listener;
    private final int itemLimit;

    public EvidenceImageAdapter(List<ClaimMedicalExpenseEvidenceImages> evidenceImages , int itemLimit , ItemClickListener listener) {
        this.evidenceImages = evidenceImages;
        this.listener = listener;
        this.itemLimit = itemLimit;
    }

    @Override
    public void onBindViewHolder(EvidenceViewHolder holder, int position) {
        // fit scales the image to the image view's measured size, which centerCrop needs. into
        // also cancels any earlier request on the same recycled view, so a reused row does not
        // show an older image.
        RequestCreator requestCreator = Picasso.get().load(evidenceImages.get(position).getClaimMedicalEvidenceImage());
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(holder.getEvidenceImage());
    }

    @Override
    public EvidenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.reimbursement_upload_claim_medical_expense_document_view, parent , false);
        return new EvidenceViewHolder(view ,itemLimit , listener);
    }

    @Override
    public int getItemCount() {
        // The row count is the whole list; itemLimit does not cap it here.
        return evidenceImages.size();
    }
}
