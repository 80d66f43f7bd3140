/*
 * Two public string fields, action and link, with no accessors or checks.
 */
package controllers.marham.marhammed.model.doctor.doctorslisting;

public class Banner {
    public String action;
    public String link;

}
