/*
 * Carries one lab test offer (fees, discount, name, ids, lab share, an image int and two flags)
 * and flattens it into an Android Parcel so it can pass between components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR links the two for the
 * framework. Only isTestSelected, image and id can change after construction.
 */
package controllers.marham.marhammed.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AvailablesTest implements Parcelable {
    private String fee;
    private String discountedFee;
    private String name;
    private String discount;
    private String id;
    private String lab_id;
    private String lab_share;
    private int image;
    private boolean isTestSelected = false;
    private boolean status;

    /**
     * Parameter order differs from field order: image comes before isTestSelected, and lab_share
     * comes after both, so positional calls must follow this signature.
     */
    public AvailablesTest(String fee, String discountedFee, String name, String discount, String id, String lab_id,
                          int image, boolean isTestSelected, String lab_share, boolean status) {
        this.fee = fee;
        this.discountedFee = discountedFee;
        this.name = name;
        this.discount = discount;
        this.id = id;
        this.lab_id = lab_id;
        this.image = image;
        this.isTestSelected = isTestSelected;
        this.lab_share = lab_share;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getLab_id() {
        return lab_id;
    }

    public boolean isTestSelected() {
        return isTestSelected;
    }

    public void setTestSelected(boolean testSelected) {
        isTestSelected = testSelected;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getFee() {
        return fee;
    }

    public String getDiscountedFee() {
        return discountedFee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The framework uses CREATOR to rebuild single instances and typed arrays when it reads a
     * Parcel.
     */
    public static final Creator<AvailablesTest> CREATOR = new Creator<AvailablesTest>() {
        @Override
        public AvailablesTest createFromParcel(Parcel in) {
            return new AvailablesTest(in);
        }

        @Override
        public AvailablesTest[] newArray(int size) {
            return new AvailablesTest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean goes out as one byte, 1 for true and 0 for false. lab_share is written and read
     * back even though no getter exposes it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fee);
        dest.writeString(discountedFee);
        dest.writeString(name);
        dest.writeString(discount);
        dest.writeString(id);
        dest.writeString(lab_id);
        dest.writeString(lab_share);
        dest.writeInt(image);
        dest.writeByte((byte) (isTestSelected ? 1 : 0));
        dest.writeByte((byte) (status ? 1 : 0));
    }

    /**
     * Reads in exactly the write order of writeToParcel. Reordering either side alone would shift
     * values into the wrong fields; for example, fee would receive discountedFee.
     */
    protected AvailablesTest(Parcel in) {
        fee = in.readString();
        discountedFee = in.readString();
        name = in.readString();
        discount = in.readString();
        id = in.readString();
        lab_id = in.readString();
        lab_share = in.readString();
        image = in.readInt();
        isTestSelected = in.readByte() != 0;;
        status = in.readByte() != 0;;
    }
}
