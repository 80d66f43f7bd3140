/*
 * Response whose data is a boxed Boolean, which is null when absent; unboxing that null throws a
 * NullPointerException.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.model.ServerResponse2;

public class BooleanDataFnFAndMyDoctorResponse extends ServerResponse2 {
    @SerializedName("data")
    public Boolean data;}
