/*
 * Declares the Novo doctors section's contract: loading, list, retry and hide states, with the
 * DoctorInfoNovo data passed separately.
 */
package controllers.marham.marhammed.contracts.subscription;

import controllers.marham.marhammed.model.novo.DoctorInfoNovo;

import java.util.List;

public interface NovoDoctorsView {
    void hideDoctorsSection();
    void showDoctorsLoading();
    void showDoctorsList();
    void showDoctorInfo(List<DoctorInfoNovo> doctorInfoNovos);
    void showDoctorsRetry();
}
