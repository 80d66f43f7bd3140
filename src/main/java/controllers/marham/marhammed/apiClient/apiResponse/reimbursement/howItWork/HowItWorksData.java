/*
 * Holds one text value, how_opd_works, as a public field with a getter.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.howItWork;

import androidx.annotation.Keep;

@Keep
public class HowItWorksData {
    public String how_opd_works;

    public String getHow_opd_works() {
        return how_opd_works;
    }
}
