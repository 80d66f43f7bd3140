/*
 * Feeds an adapter-backed list with help line phone numbers, drawing each from number_list_item
 * into a card whose tag holds a NumberViewHolder. getView reuses recycled views through that tag
 * and sets the number text. It then attaches a click listener that reports the chosen number and
 * position to the ContextSelectionListener and logs analytics events through AppUtils. The
 * screen_name value in shared preferences, read at click time, decides whether a second event is
 * sent and which parameters it carries. The calling screen therefore has to write that preference
 * before the user taps a number; otherwise only the first event goes out.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.cardview.widget.CardView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class HelpLineNumberAdapter extends BaseAdapter {

    /**
     * View holder class
     */
    public class NumberViewHolder {

        /**
         * Text view showing the number; its font is set again on every getView call.
         */
        BodyText numberText;
        CardView parentLayout;
    }

    private Context context;
    private ContextSelectionListener helpLineListener;
    /**
     * Held statically and replaced by each new adapter's constructor with the inflater from that
     * adapter's context.
     */
    private static LayoutInflater inflater = null;
    private List<String> numbers;

    public HelpLineNumberAdapter(Context context, ContextSelectionListener helpLineListener,
                                 List<String> numbers) {
        this.numbers = numbers;
        this.context = context;
        this.helpLineListener = helpLineListener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * When the list is null it is swapped for an empty list and 0 is returned, so the field is
     * non-null after the first count.
     */
    public int getCount() {
        if (numbers != null) {
            return numbers.size();
        } else {
            numbers = new ArrayList<>();
            return numbers.size();
        }
    }

    /**
     * Returns the position itself rather than the number string; getItemId does the same, so ids
     * equal positions.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final NumberViewHolder holder;
        // A fresh view is inflated and its child views are looked up once. The holder stored as
        // the tag lets a recycled convertView skip the findViewById calls.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.number_list_item, null);
            holder = new NumberViewHolder();
            holder.numberText = vi.findViewById(R.id.number_text);
            holder.parentLayout=vi.findViewById(R.id.number_item_parent_layout);
            vi.setTag(holder);

        } else {
            holder = (NumberViewHolder) vi.getTag();
        }
        // The font is loaded from assets on every getView call, for new and recycled rows alike.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        holder.numberText.setTypeface(typeface);
        // A null or empty entry shows as blank text, so a recycled row does not keep an earlier
        // number.
        if (numbers.get(position) != null && !numbers.get(position).isEmpty()) {
            holder.numberText.setText(numbers.get(position));
        } else {
            holder.numberText.setText("");
        }
        // A new listener is set on each bind and replaces the one from the row this view showed
        // before, so the captured position always matches the current item.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection callback runs first, then a generic event with no parameters; the
                // screen-specific event below is sent last.
                helpLineListener.onSelected(context, numbers.get(position), position);
                AppUtils.getInstance().sendEvent(context,"called_help_line_number",null,2);

                // Event parameters depend on the screen the number was picked from
                switch(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "screen_name", "")){
                    // The city comes from FileHelper's saved selection. When that is null or
                    // empty, the city key is still written as an empty string, so this event
                    // always carries the same three keys.
                    case "dashboard_screen":
                        Bundle bundle=new Bundle();
                        if (FileHelper.getInstance().getUserSelectedCity(context) != null && !FileHelper.getInstance().getUserSelectedCity(context).isEmpty()) {
                            bundle.putString("screen_name", "dashboard_screen");
                            bundle.putString("number", numbers.get(position));
                            bundle.putString("city", FileHelper.getInstance().getUserSelectedCity(context));
                        }else
                        {
                            bundle.putString("city", "");
                            bundle.putString("screen_name", "dashboard_screen");
                            bundle.putString("number", numbers.get(position));
                        }

                         AppUtils.getInstance().sendEvent(context,"number_button_clicked",bundle,1);

                        break;
                    // This case and the next two send the same seven keys read from shared
                    // preferences, each defaulting to an empty string; only the order in which
                    // they are put differs. A screen_name that matches no case, including the
                    // empty default, sends no second event.
                    case "doctor_listing_screen":
                         bundle=new Bundle();
                        bundle.putString("city", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "city", ""));
                        bundle.putString("speciality_id", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"speciality_id",""));
                        bundle.putString("speciality_name", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "speciality_name", ""));
                        bundle.putString("screen_name", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"screen_name",""));
                        bundle.putString("on_panel",SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "on_panel", ""));
                        bundle.putString("doctor_name", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"doctor_name",""));
                        bundle.putString("number", numbers.get(position));
                        AppUtils.getInstance().sendEvent(context,"number_button_clicked",bundle,1);

                        break;
                    case "doctor_profile_screen":
                         bundle=new Bundle();
                        bundle.putString("city", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "city", ""));
                        bundle.putString("speciality_id", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"speciality_id",""));
                        bundle.putString("speciality_name", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "speciality_name", ""));
                        bundle.putString("screen_name",SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"screen_name",""));
                        bundle.putString("on_panel",SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "on_panel", ""));
                        bundle.putString("number", numbers.get(position));
                        bundle.putString("doctor_name", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"doctor_name",""));
                        AppUtils.getInstance().sendEvent(context,"number_button_clicked",bundle,1);

                        break;
                    case "book_appointment_screen":
                        bundle=new Bundle();
                        bundle.putString("city", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "city", ""));
                        bundle.putString("speciality_id", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"speciality_id",""));
                        bundle.putString("speciality_name", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "speciality_name", ""));
                        bundle.putString("screen_name",SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"screen_name",""));
                        bundle.putString("on_panel",SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "on_panel", ""));
                        bundle.putString("number", numbers.get(position));
                        bundle.putString("doctor_name", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "doctor_name", ""));

                        AppUtils.getInstance().sendEvent(context, "number_button_clicked", bundle, 1);

                        break;
                }

            }
        });

        return vi;
    }

}
