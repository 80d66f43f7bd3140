/*
 * Describes a shared report file: the file string, its extension and who uploaded it. All three
 * are strings with plain accessors and a toString that lists them.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SharedReports implements Serializable {

    /**
     * Stored apart from file; nothing here derives it from the file name.
     */
    private String ext;

    private String file;

    private String uploadedBy;

    public String getExt ()
    {
        return ext;
    }

    public void setExt (String ext)
    {
        this.ext = ext;
    }

    public String getFile ()
    {
        return file;
    }

    public void setFile (String file)
    {
        this.file = file;
    }

    public String getUploadedBy ()
    {
        return uploadedBy;
    }

    public void setUploadedBy (String uploadedBy)
    {
        this.uploadedBy = uploadedBy;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [ext = "+ext+", file = "+file+", uploadedBy = "+uploadedBy+"]";
    }

}
