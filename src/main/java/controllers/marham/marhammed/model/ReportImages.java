/*
 * Describes one report image by its image string, along with its own id and the id of the report
 * it belongs to. The constructor takes only the image, so id and report_id stay null until their
 * setters run.
 */
package controllers.marham.marhammed.model;

import android.net.Uri;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ReportImages implements Serializable{

    private String report_id;

    private String id;

    private String report_image;

    private Uri uri;

    public ReportImages(String report_image) {
        this.report_image = report_image;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getReport_id ()
    {
        return report_id;
    }

    public void setReport_id (String report_id)
    {
        this.report_id = report_id;
    }

    public String getReport_image ()
    {
        return report_image;
    }

    public void setReport_image (String report_image)
    {
        this.report_image = report_image;
    }

    @Override
    public String toString()
    {
        // Prints the image, the report id and the id; uri is not included.
        return "ClassPojo [report_image = "+ report_image +", report_id = "+ report_id +", id = "+ id +"]";
    }
}
