/*
 * One string field with a getter and no setter, so it stays null unless filled directly.
 */
package controllers.marham.marhammed.apiClient.apiResponse.appointmentlist;

public class ValueHolder {

    private String value;

    public String getValue() {
        return value;
    }
}
