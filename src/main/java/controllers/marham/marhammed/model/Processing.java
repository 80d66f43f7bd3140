/*
 * Wraps one acquirer transaction id as text, with a getter, a setter and a toString that prints
 * it.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Processing implements Serializable {

    /**
     * This is the only field, so the id is all that a serialized instance carries.
     */
    private String acquirer_transaction_id;

    public String getAcquirer_transaction_id() {
        return acquirer_transaction_id;
    }

    public void setAcquirer_transaction_id(String acquirer_transaction_id) {
        this.acquirer_transaction_id = acquirer_transaction_id;
    }

    @Override
    public String toString() {
        return "ClassPojo [acquirer_transaction_id = "+acquirer_transaction_id+"]";
    }

}
