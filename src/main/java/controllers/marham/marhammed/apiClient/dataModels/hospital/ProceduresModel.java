/*
 * Holds one procedure entry as three strings (a url, an id and a title) and parcels them in a
 * fixed order. It exposes only getters, so in this class only the Parcel constructor assigns the
 * fields.
 */
package controllers.marham.marhammed.apiClient.dataModels.hospital;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ProceduresModel implements Parcelable {
    private String url,global_procedure_id,global_procedure_title;
    /**
     * Leaves all three fields null.
     */
    public ProceduresModel() {
    }

    /**
     * Reads url, id and title in the same order writeToParcel writes them; changing one side alone
     * would swap the values.
     */
    protected ProceduresModel(Parcel in) {
        url = in.readString();
        global_procedure_id = in.readString();
        global_procedure_title = in.readString();
    }

    public static final Creator<ProceduresModel> CREATOR = new Creator<ProceduresModel>() {
        @Override
        public ProceduresModel createFromParcel(Parcel in) {
            return new ProceduresModel(in);
        }

        @Override
        public ProceduresModel[] newArray(int size) {
            return new ProceduresModel[size];
        }
    };

    public String getGlobal_procedure_title() {
        return global_procedure_title;
    }

    public String getUrl() {
        return url;
    }

    public String getGlobal_procedure_id() {
        return global_procedure_id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(global_procedure_id);
        dest.writeString(global_procedure_title);
    }
}
