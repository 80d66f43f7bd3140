/*
 * Describes one image of a patient report: Gson fills the id, report id and image string from the
 * reply, and the one-argument constructor builds an entry from an image string alone.
 */
package com.beldetro.pro.uikit.models.patientemr;

import android.net.Uri;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ReportImages implements Serializable {

    private String id;
    private String report_id;
    private String report_image;
    private Uri uri;

    /**
     * Sets only the image string; id and report id stay null until their setters run.
     */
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
        // Log text covering the three string fields; the uri is left out.
        return "ClassPojo [report_image = "+report_image+", report_id = "+report_id+", id = "+id+"]";
    }
}
