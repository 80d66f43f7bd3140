/*
 * Holds the views of one service listing row, found once by id in the constructor and returned
 * unchanged by getters. The row shows a name, a description, a contact number, an address and a
 * picture. The holder has no listeners or state, so all text, images and clicks are set by the
 * code that binds it.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class ServiceViewHolder extends RecyclerView.ViewHolder {

    private BodyText serviceAddressText;
    private BodyText contactNumberText;
    private BodyText serviceDescriptionText;
    private MyImageView doctorPicImage;
    private BodyText serviceNameText;

    public ServiceViewHolder(View itemView) {
        super(itemView);
        serviceNameText=itemView.findViewById(R.id.service_name);
        serviceDescriptionText=itemView.findViewById(R.id.service_description);
        contactNumberText=itemView.findViewById(R.id.contact_number);
        serviceAddressText=itemView.findViewById(R.id.service_address);
        // The picture uses the doc_pic_imageview id, the same id that the doctor card holder uses
        // for its photo.
        doctorPicImage=itemView.findViewById(R.id.doc_pic_imageview);


    }

    public BodyText getServiceAddressText() {
        return serviceAddressText;
    }

    public BodyText getContactNumberText() {
        return contactNumberText;
    }

    public BodyText getServiceDescriptionText() {
        return serviceDescriptionText;
    }

    public MyImageView getDoctorPicImage() {
        return doctorPicImage;
    }

    public BodyText getServiceNameText() {
        return serviceNameText;
    }

}
