/*
 * Holds two identifiers, dlID and userId, as public strings with no accessors.
 */
package controllers.marham.marhammed.model.myDoctor;

public class DeleteMyDoctorObject {
    public String dlID;
    public String userId;
}
