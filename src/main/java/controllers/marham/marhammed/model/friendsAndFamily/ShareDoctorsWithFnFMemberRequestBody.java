/*
 * Request body for sharing doctors with a relation user.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import controllers.marham.marhammed.model.myDoctor.DoctorId;

import java.util.ArrayList;
import java.util.List;

public class ShareDoctorsWithFnFMemberRequestBody {
    public String userId;
    public String relation_user_id;
    /**
     * Starts as an empty list so ids can be added without a null check.
     */
    public List<DoctorId> doctor_ids = new ArrayList<>();
}
