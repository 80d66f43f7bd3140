/*
 * Benefits text plus a corporate-user flag stored as a string.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

public class GetUserFnFBenefitsData {
    public FnfBenefits fnf_benefits;
    /**
     * Holds the string 0 until it is assigned.
     */
    public String isCorporateUser ="0";
}
