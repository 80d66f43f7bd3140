/*
 * Plain holder for one service entry: name, description, a new-service flag and an integer heading
 * colour type. The colour type is stored as given, with no range check.
 */
package controllers.marham.marhammed.model;

public class MarhamService {
    private String serviceName;
    private String description;
    private boolean isNewService;
    private int headingColorType;

    public MarhamService() {
    }

    public String getDescription() {
        return description;
    }

    public int getHeadingColorType() {
        return headingColorType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isNewService() {
        return isNewService;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadingColorType(int headingColorType) {
        this.headingColorType = headingColorType;
    }

    public void setNewService(boolean newService) {
        isNewService = newService;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
