/*
 * Request body for medical history that has setters only: the caller sets the selected item ids,
 * the record type and the user id. It implements Serializable so it can be passed as a serialized
 * object.
 */
package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class MedicalHistoryRequest implements Serializable {
    private List<String> selectedIds;
    private String record_type;
    private String userId;

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
