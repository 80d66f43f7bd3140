package controllers.marham.marhammed.utils;

import java.util.ArrayList;
import java.util.List;

import controllers.marham.marhammed.apiClient.dataModels.Area;
import controllers.marham.marhammed.apiClient.dataModels.SubSpeciality;

/**
 * Keeps the filter drop-down lists of the doctor listing for the filters screen. The "cities" list
 * holds the fee ranges the fee spinner shows.
 */
public class DropdownDataHolder {
    private static DropdownDataHolder instance;

    /**
     * Set by the screens once the lists are filled.
     */
    public boolean loaded = false;
    private List<String> names = new ArrayList<>();
    private List<String> cities = new ArrayList<>();
    private List<SubSpeciality> subSpecialities = new ArrayList<>();
    private List<Area> areas = new ArrayList<>();
    private List<String> priceRanges = new ArrayList<>();
    private int selectedIndex = -1;

    public static DropdownDataHolder getInstance() {
        if (instance == null) {
            instance = new DropdownDataHolder();
        }
        return instance;
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
    }

    public void setCities(ArrayList<String> cities) {
        this.cities = cities;
    }

    public List<String> getCities() {
        return cities;
    }

    public void selectItem(int index) {
        selectedIndex = index;
    }

    public void populateLists(List<SubSpeciality> subSpecialities, List<Area> areas, ArrayList<String> names,
                              ArrayList<String> cities, List<String> priceRanges) {
        this.subSpecialities = subSpecialities;
        this.areas = areas;
        this.names = names;
        this.cities = cities;
        this.priceRanges = priceRanges;
    }
}
