/*
 * Request body listing the family members to share a doctor with; relation_user_ids starts as an
 * empty list, so callers can add to it without a null check.
 */
package controllers.marham.marhammed.model.myDoctor;

import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;

import java.util.ArrayList;
import java.util.List;

public class ShareDoctorWithFnFMembersRequestBody {
    public List<FnfMember> relation_user_ids = new ArrayList<>();
    public String doctor_id;
    public String userId;
}
