package controllers.marham.marhammed.contracts;

public interface AddressView extends BaseView {
    void setSearchQuery(String error);
    void setLocation(String error);
    String getSearchQuery();
    String getLocation();
}
