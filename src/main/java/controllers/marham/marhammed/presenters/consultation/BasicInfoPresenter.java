/*
 * Holds the state behind a basic info form. It keeps a consultation model that starts empty, a
 * list of image files, a photo helper built from the hosting activity and the view, and the doctor
 * info read from the launching intent. getDoctorInfo returns null until readDoctorInfoFromIntent
 * has run.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.activities.videoconsultation.BasicInfoFormActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.views.callbacks.HasView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BasicInfoPresenter
{
    private Context context;
    private DoctorInfo doctorInfo;

    private VideoConsultanceModel videoConsultation = new VideoConsultanceModel();
    private List<File> images = new ArrayList<>();
    private PhotoModule photoModule;

    public BasicInfoPresenter(Context context, HasView hasView)
    {
        this.context = context;
        // The context is cast to AppCompatActivity, so the presenter must be constructed with an
        // activity context.
        photoModule = new PhotoModule(((AppCompatActivity) context), hasView.getView());
    }

    public DoctorInfo getDoctorInfo()
    {
        return doctorInfo;
    }

    public PhotoModule getImagePickerHelper()
    {
        return photoModule;
    }

    public VideoConsultanceModel getConsultationModel()
    {
        return videoConsultation;
    }

    public void readDoctorInfoFromIntent()
    {
        // Reads the Parcelable stored under the DoctorInfo canonical class name. This is the key
        // DoctorProfilePresenter uses when it forwards a doctor. The context must be a
        // BasicInfoFormActivity, and its intent must carry extras.
        doctorInfo = ((BasicInfoFormActivity) context).getIntent().getExtras().getParcelable(DoctorInfo.class.getCanonicalName());
    }
}
