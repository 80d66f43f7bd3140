/*
 * Records seven strings: xid, downgraded, authentication_response, signature_valid, version,
 * enrolled and cryptogram. Each has a getter and a setter, and toString lists all seven. Flag-like
 * values such as downgraded and enrolled are kept as text, so callers compare strings rather than
 * booleans.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ThreeDs implements Serializable {


    private String xid;

    private String downgraded;

    private String authentication_response;

    /**
     * A string, not a boolean, and nothing here parses it; null means it was never set.
     */
    private String signature_valid;

    /**
     * Kept as text, so comparisons must not assume a number.
     */
    private String version;

    private String enrolled;

    private String cryptogram;

    public String getXid ()
    {
        return xid;
    }

    public void setXid (String xid)
    {
        this.xid = xid;
    }

    public String getDowngraded ()
    {
        return downgraded;
    }

    public void setDowngraded (String downgraded)
    {
        this.downgraded = downgraded;
    }

    public String getAuthentication_response ()
    {
        return authentication_response;
    }

    public void setAuthentication_response (String authentication_response)
    {
        this.authentication_response = authentication_response;
    }

    public String getSignature_valid ()
    {
        return signature_valid;
    }

    public void setSignature_valid (String signature_valid)
    {
        this.signature_valid = signature_valid;
    }

    public String getVersion ()
    {
        return version;
    }

    public void setVersion (String version)
    {
        this.version = version;
    }

    public String getEnrolled ()
    {
        return enrolled;
    }

    public void setEnrolled (String enrolled)
    {
        this.enrolled = enrolled;
    }

    public String getCryptogram ()
    {
        return cryptogram;
    }

    public void setCryptogram (String cryptogram)
    {
        this.cryptogram = cryptogram;
    }

    @Override
    public String toString()
    {
        // Lists all seven fields in their declared order.
        return "ClassPojo [xid = "+xid+", downgraded = "+downgraded+", authentication_response = "+authentication_response+", signature_valid = "+signature_valid+", version = "+version+", enrolled = "+enrolled+", cryptogram = "+cryptogram+"]";
    }

}
