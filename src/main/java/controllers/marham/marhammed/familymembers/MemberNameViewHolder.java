/*
 * Row holder that only looks up and exposes a single name text; it sets no listeners, so any click
 * behavior must be added by whoever binds it.
 */
package controllers.marham.marhammed.familymembers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class MemberNameViewHolder extends RecyclerView.ViewHolder {

    private BodyText nameText;
    public MemberNameViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.text_added_fnf_member_name);
    }

    public BodyText getNameText() {
        return nameText;
    }
}
