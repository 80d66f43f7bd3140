/*
 * Six static Strings that the whole process shares: each starts null, and any write replaces the
 * value for every reader.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class CommunicationOfBenefitsConfiguration
{
    public static String callCenter;

     public static String labFlow;

    public static String listingOC;

     public static String OCSpeciality;

    public static String specialityListing;

     public static String successfulPayment;

}
