/*
 * Holds six independent text values, each with a plain getter and setter. No setter validates its
 * value or affects any other field.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class CommunicationOfBenefits
{
    private String callCenter;

    private String labFlow;

    private String listingOC;

    private String OCSpeciality;

    private String specialityListing;

    private String successfulPayment;

    public String getCallCenter ()
    {
        return callCenter;
    }

    public void setCallCenter (String callCenter)
    {
        this.callCenter = callCenter;
    }

    public String getLabFlow ()
    {
        return labFlow;
    }

    public void setLabFlow (String labFlow)
    {
        this.labFlow = labFlow;
    }

    public String getListingOC ()
    {
        return listingOC;
    }

    public void setListingOC (String listingOC)
    {
        this.listingOC = listingOC;
    }

    /**
     * Because the field name begins with capitals, its accessors are getOCSpeciality and
     * setOCSpeciality, with the capitals kept.
     */
    public String getOCSpeciality ()
    {
        return OCSpeciality;
    }

    public void setOCSpeciality (String OCSpeciality)
    {
        this.OCSpeciality = OCSpeciality;
    }

    public String getSpecialityListing ()
    {
        return specialityListing;
    }

    public void setSpecialityListing (String specialityListing)
    {
        this.specialityListing = specialityListing;
    }

    public String getSuccessfulPayment ()
    {
        return successfulPayment;
    }

    public void setSuccessfulPayment (String successfulPayment)
    {
        this.successfulPayment = successfulPayment;
    }

    @Override
    public String toString()
    {
        // Prints the fields in a fixed order that differs from the order they are declared in, and
        // shows null as the word null. For example, with specialityListing set to "a" and nothing
        // else set, the result is "ClassPojo [specialityListing = a, labFlow = null, OCSpeciality
        // = null, successfulPayment = null, listingOC = null, callCenter = null]".
        return "ClassPojo [specialityListing = "+specialityListing+", labFlow = "+labFlow+", OCSpeciality = "+OCSpeciality+", successfulPayment = "+successfulPayment+", listingOC = "+listingOC+", callCenter = "+callCenter+"]";
    }
}
