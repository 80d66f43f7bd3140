/*
 * Callback that receives the adapter position of a chosen city.
 */
package controllers.marham.marhammed.callbacks2;

public interface CityClickListener {

    void onCitySelected(int position);
}
