/*
 * Response holding a list of DoctorInfoNovo in data; the reader is named data() rather than
 * getData(), unlike the setter.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.List;

@Keep
public class NovoDoctorsServerResponse extends ServerResponse2 {
    private List<DoctorInfoNovo> data;

    public List<DoctorInfoNovo> data() {
        return data;
    }

    public void setData(List<DoctorInfoNovo> data) {
        this.data = data;
    }
}
