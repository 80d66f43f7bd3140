/*
 * RecyclerView adapter for DoctorInfo cards. onCreateViewHolder inflates the card and passes the
 * listener and context to NewTopDoctorsViewHolder. onBindViewHolder takes the item at the
 * position, and setDoctor fills in picture, name, speciality, experience, fee and rating.
 * setNumberCurrencyFormat is a separate static helper for grouping digits.
 */
package controllers.marham.marhammed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.CircleTransformation;

import java.text.DecimalFormat;
import java.util.List;

@Keep
public class NewTopDoctorsAdapter extends RecyclerView.Adapter<NewTopDoctorsViewHolder> {

    private Context context;
    private List<DoctorInfo> doctorInfoList;
    private ItemClickListener listener;

    public NewTopDoctorsAdapter(Context context, List<DoctorInfo> doctorInfoList, ItemClickListener listener) {
        this.context = context;
        this.doctorInfoList = doctorInfoList;
        this.listener = listener;
    }

    private void setDoctor(NewTopDoctorsViewHolder newtopDoctorsViewHolder, DoctorInfo doctorInfoListItem){

        setDoctorPicture(newtopDoctorsViewHolder, doctorInfoListItem);

        newtopDoctorsViewHolder.doctorNameTextView.setText(doctorInfoListItem.getDocName());
        newtopDoctorsViewHolder.doctorSpecialityTextView.setText(doctorInfoListItem.getSpeciality());

        // Plain concatenation, e.g. "7" becomes "7 year(s) of experience".
        newtopDoctorsViewHolder.doctorExperienceTextView.setText(doctorInfoListItem.getDocExp()+" year(s) of experience");

        String DocFee = doctorInfoListItem.getDocFee();
        newtopDoctorsViewHolder.doctorFeeTextView.setText(DocFee);

        // getRating must not be null. Only the exact string "0" hides the star and rating text;
        // "4.5" shows "4.5/5". Both branches set visibility because holders are recycled, so a
        // star hidden for one doctor must be shown again for the next.
        if(doctorInfoListItem.getRating().equals("0")){
            newtopDoctorsViewHolder.doctorRatingsStar.setVisibility(View.INVISIBLE);
            newtopDoctorsViewHolder.doctorRatingsTextView.setVisibility(View.INVISIBLE);
        } else {
            newtopDoctorsViewHolder.doctorRatingsStar.setVisibility(View.VISIBLE);
            newtopDoctorsViewHolder.doctorRatingsTextView.setVisibility(View.VISIBLE);
            newtopDoctorsViewHolder.doctorRatingsTextView.setText(doctorInfoListItem.getRating()+"/5");
        }
    }

    private void setDoctorPicture(NewTopDoctorsViewHolder newtopDoctorsViewHolder, DoctorInfo doctorInfoListItem) {

        int placeholder;
        // getGender must not be null. "0" picks f_doctor_placeholder and any other value
        // m_doctor_placeholder, used only when there is no picture URL.
        if(doctorInfoListItem.getGender().equals("0")){
            placeholder = R.drawable.f_doctor_placeholder;
        } else {
            placeholder = R.drawable.m_doctor_placeholder;
        }

        // A null or empty URL skips the network load and shows the placeholder resource.
        if(doctorInfoListItem.getDocPic() != null && doctorInfoListItem.getDocPic().length() > 0){

            RequestCreator creator = Picasso
                    .get()
                    .load(doctorInfoListItem.getDocPic());

            // The image is cut to a circle, sized to the ImageView bounds once measured, and
            // center-cropped.
            creator.transform(new CircleTransformation());
            creator.fit();
            creator.centerCrop();
            creator.into(newtopDoctorsViewHolder.doctorPictureImageView);

        } else {
            AppUtils.getInstance().loadImageResource(context, newtopDoctorsViewHolder.doctorPictureImageView, placeholder);
        }
    }

    /**
     * Parses as a double and formats with no decimals and a grouping mark every three digits,
     * using the default locale's symbols. For example, "1500" gives "1,500" and "1234567.8" gives
     * "1,234,568" under DecimalFormat's half-even rounding. Non-numeric input throws
     * NumberFormatException and null throws NullPointerException.
     */
    public static String setNumberCurrencyFormat(String num){
        double Number = Double.parseDouble(num);
        DecimalFormat formatter = new DecimalFormat("###,###,##0");
        return formatter.format(Number);
    }

    @Override
    public int getItemCount() {
        return doctorInfoList.size();
    }

    @Override
    public void onBindViewHolder(NewTopDoctorsViewHolder newtopDoctorsViewHolder, int position) {

        DoctorInfo item = doctorInfoList.get(position);
        setDoctor(newtopDoctorsViewHolder, item);
    }

    @NonNull
    @Override
    public NewTopDoctorsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_top_doctors_card_layout, viewGroup, false);
        return new NewTopDoctorsViewHolder(view, listener, context);
    }

}
