/*
 * Holds one RecyclerView row that shows a date string in its date_general text view, switching
 * that text to the OpenSans semibold font from the app assets each time it is bound.
 */
package controllers.marham.marhammed.claimstatus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class DateViewHolder extends RecyclerView.ViewHolder {

    private BodyText dateText;
    Context context;

    public DateViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.date_general);
    }

    /**
     * Reads the assets through the context that bind stores, so it runs only from bind, after that
     * assignment.
     */
    private void applyFont() {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        dateText.setTypeface(typeface);
    }

    public void bind(String text, Context context) {
        this.context = context;
        applyFont();

        dateText.setText(text);
    }
}
