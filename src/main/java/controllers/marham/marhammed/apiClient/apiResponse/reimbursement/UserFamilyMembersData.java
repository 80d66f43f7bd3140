/*
 * Holds one family-member record with two int ids, a relation, a name and a timestamp, all set
 * once by the constructor because the class has no setters.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement;

import androidx.annotation.Keep;

@Keep
public class UserFamilyMembersData {
    private int user_id;
    private int id;
    private String relation;
    private String name;
    /**
     * The constructor stores timestamp, but this class declares no getter for it.
     */
    private String timestamp;

    public UserFamilyMembersData(int user_id, int id, String relation, String name,
                                 String timestamp) {
        this.user_id = user_id;
        this.id = id;
        this.relation = relation;
        this.name = name;
        this.timestamp = timestamp;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getId() {
        return id;
    }

    public String getRelation() {
        return relation;
    }

    public String getName() {
        return name;
    }
}
