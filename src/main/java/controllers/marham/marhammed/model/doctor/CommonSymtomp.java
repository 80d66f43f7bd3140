/*
 * Serializable bean for a symptom entry holding its name, icon, id and Urdu name, all plain
 * strings with getter and setter pairs.
 */
package controllers.marham.marhammed.model.doctor;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CommonSymtomp implements Serializable
{
    private String symptom;

    private String icon;

    private String id;

    private String urdu_name;

    public String getIcon ()
    {
        return icon;
    }

    public void setIcon (String icon)
    {
        this.icon = icon;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getUrdu_name ()
    {
        return urdu_name;
    }

    public void setUrdu_name (String urdu_name)
    {
        this.urdu_name = urdu_name;
    }

    /**
     * Concatenation prints unset fields as null. For example, symptom Fever, id 7 and the rest
     * unset gives ClassPojo [symptom = Fever, icon = null, id = 7, urdu_name = null].
     */
    @Override
    public String toString()
    {
        return "ClassPojo [symptom = "+symptom+", icon = "+icon+", id = "+id+", urdu_name = "+urdu_name+"]";
    }
}
