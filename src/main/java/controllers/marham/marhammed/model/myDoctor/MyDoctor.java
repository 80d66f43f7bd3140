/*
 * Describes one saved doctor entry as public fields; the class is Serializable, and every field
 * type here, String and Date, is Serializable too.
 */
package controllers.marham.marhammed.model.myDoctor;

import java.io.Serializable;
import java.util.Date;

public class MyDoctor implements Serializable {
    public String object_id;
    public String gender;
    public String title;
    public String icon;
    public String type;
    public String speciality;
    public Date created_at;
    public String id;
    public String doctor_id;
}
