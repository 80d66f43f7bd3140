/*
 * Builds the header row of a doctors list. It binds a nested RecyclerView and two text views from
 * the row's own view, gives the heading a bold system face and the slots text a semibold font
 * loaded from app assets, and fills the heading with HTML-coloured text.
 */
package controllers.marham.marhammed.viewholders2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.customViews.BodyText;

public class DoctorsHeaderViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView subCategoryDoctorsRecycler;
    public BodyText doctorsHeadingText;
    public BodyText slotsText;

    public DoctorsHeaderViewHolder(View itemView, DoctorActionListener actionListener, Context context) {
        super(itemView);
        subCategoryDoctorsRecycler = itemView.findViewById(R.id.sub_category_doctors_recycler_view);
        doctorsHeadingText = itemView.findViewById(R.id.five_hundred_doctors_heading_text_view);
        slotsText = itemView.findViewById(R.id.five_slots_text_view);
        // createFromAsset reads the font file again for every holder that is built, and throws a
        // RuntimeException if that asset path is not packaged with the app.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        doctorsHeadingText.setTypeface(Typeface.DEFAULT_BOLD);
        slotsText.setTypeface(font);
        // Html.fromHtml turns the two font tags into colour spans, so the heading shows an
        // uncoloured lead-in followed by two phrases in different colours.
        doctorsHeadingText.setText(Html.fromHtml("صرف" +
                "<font color='#02C782'> 500 روپے </font>"
                + "<font color='#014E78'>میں ماہر ڈاکٹر سے بات کریں!</font>"));
    }

    public RecyclerView getPriceWiseRecyclerView() {
        return subCategoryDoctorsRecycler;
    }
}
