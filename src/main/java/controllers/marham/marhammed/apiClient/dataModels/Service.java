package controllers.marham.marhammed.apiClient.dataModels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Service implements Parcelable {
    /**
     * The key is the class's simple name, so renaming the class changes it.
     */
    public static final String BUNDLE_KEY = Service.class.getSimpleName();
    public static final Creator<Service> CREATOR = new Creator<>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
    private String defaultService;
    private String service;
    private String sID;

    /**
     * Reads service, sID, defaultService in the same order writeToParcel writes them. Change both
     * methods together or the values swap.
     */
    protected Service(Parcel in) {
        service = in.readString();
        sID = in.readString();
        defaultService = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDefaultService() {
        return defaultService;
    }

    public String getService() {
        return service;
    }

    public String getsID() {
        return sID;
    }

    public void setDefaultService(String defaultService) {
        this.defaultService = defaultService;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setsID(String sID) {
        this.sID = sID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(service);
        dest.writeString(sID);
        dest.writeString(defaultService);
    }
}
