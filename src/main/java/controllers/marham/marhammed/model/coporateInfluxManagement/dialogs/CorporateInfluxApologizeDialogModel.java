/*
 * Mutable holder for an apology dialog's main text, footer text, int dialog type and estimated
 * time length. The constructor sets all four and setters let callers change them afterwards. The
 * class itself does no formatting or validation.
 */
package controllers.marham.marhammed.model.coporateInfluxManagement.dialogs;

import androidx.annotation.Keep;

@Keep
public class CorporateInfluxApologizeDialogModel {
    private String mainText;
    private String footerText;
    /**
     * Plain int with no range check here; its meaning is set by whoever reads it.
     */
    private int dialogType;
    private int estimatedTimeLength=0;

    public CorporateInfluxApologizeDialogModel(String mainText, String footerText, int dialogType, int estimatedTimeLength) {
        this.mainText = mainText;
        this.footerText = footerText;
        this.dialogType = dialogType;
        this.estimatedTimeLength = estimatedTimeLength;
    }

    public int getDialogType() {
        return dialogType;
    }

    /**
     * This class fixes no unit for the value and returns the stored int unchanged.
     */
    public int getEstimatedTimeLength() {
        return estimatedTimeLength;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getMainText() {
        return mainText;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setEstimatedTimeLength(int estimatedTimeLength) {
        this.estimatedTimeLength = estimatedTimeLength;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }
}
