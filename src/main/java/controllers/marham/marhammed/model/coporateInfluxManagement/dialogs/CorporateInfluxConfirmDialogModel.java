/*
 * Mutable model for a confirm dialog: a message, an int dialog type, and optional queue-management
 * data that is attached after construction through its setter.
 */
package controllers.marham.marhammed.model.coporateInfluxManagement.dialogs;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementData;

@Keep
public class CorporateInfluxConfirmDialogModel {
    private String message;
    private int dialogType;
    /**
     * The constructor does not set this, so it stays null until setQueueManagementData is called
     * and readers must handle null.
     */
    private CorporateInfluxQueueManagementData queueManagementData;

    /**
     * Only the message and the type are needed at creation time.
     */
    public CorporateInfluxConfirmDialogModel(String message, int dialogType) {
        this.message = message;
        this.dialogType = dialogType;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getMessage() {
        return message;
    }

    public CorporateInfluxQueueManagementData getQueueManagementData() {
        return queueManagementData;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQueueManagementData(CorporateInfluxQueueManagementData queueManagementData) {
        this.queueManagementData = queueManagementData;
    }
}
