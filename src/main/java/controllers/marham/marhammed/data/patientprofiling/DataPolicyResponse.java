/*
 * Response model that carries the data privacy policy text inside a nested Data object, with a
 * success flag, on top of the shared ServerResponse fields. getData returns null until data is
 * set, and getSuccess returns false until success is set.
 */
package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class DataPolicyResponse extends ServerResponse {
    private DataPolicyResponse.Data data;
    private boolean success;

    public DataPolicyResponse.Data getData() {
        return data;
    }
    public boolean getSuccess() {
        return success;
    }
    public void setData(Data data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Inner, non-static class, so each Data instance is tied to an enclosing DataPolicyResponse;
     * it holds only the policy text.
     */
    public class Data{
        private String data_privacy_policy;

        public String getData_privacy_policy() {
            return data_privacy_policy;
        }

        public void setData_privacy_policy(String data_privacy_policy) {
            this.data_privacy_policy = data_privacy_policy;
        }
    }
}
