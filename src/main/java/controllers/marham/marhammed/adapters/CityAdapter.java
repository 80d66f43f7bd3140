/*
 * Shows one text row per item from one of three sources, chosen by the string viewType given at
 * construction. Codes "1" and "4" read cities, through getCityName and getCity_name respectively;
 * "3" reads banks; any other code reads areas. getItemCount, onBindViewHolder and the last-row
 * margin all switch on the same code, and a null source list counts as zero rows. The bank
 * constructor leaves cities and areas null, so it is paired with code "3".
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Area;
import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.model.BankModel;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders.CityViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityViewHolder>{

    private List<City> cities;
    private Context context;
    private CityClickListener listener;
    public List<Area> areas;
    private List<BankModel> banks;
    private String viewType;

    public CityAdapter(Context context, List<City> cities, CityClickListener listener, List<Area> areas, String viewType) {
        this.context = context;
        this.cities = cities;
        this.listener = listener;
        this.areas = areas;
        this.viewType = viewType;
    }

    public CityAdapter(Context context, CityClickListener listener, String viewType, List<BankModel> bankModels) {
        this.context = context;
        this.listener = listener;
        this.banks = bankModels;
        this.viewType = viewType;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.single_row_city, parent, false);
        return new CityViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {

        // Any exception while marking the selected city, such as a null stored selection, is
        // swallowed and leaves the checkbox unchecked.
        try{
            // For city codes the checkbox is reset, then checked when the row's name equals the
            // stored selection after trimming, so " Multan" and "Multan " match.
            if(this.viewType.equals("1")){
                holder.getSelectedCheckBox().setChecked(false);
                String selectedcity = FileHelper.getInstance().getUserSelectedCity(context);
                String city = this.cities.get(position).getCityName();
                boolean isselected = city.trim().equals(selectedcity.trim());
                holder.getSelectedCheckBox().setChecked(isselected);
            }


            if(this.viewType.equals("4")){
                holder.getSelectedCheckBox().setChecked(false);
                String selectedcity = FileHelper.getInstance().getUserSelectedCity(context);
                String city = this.cities.get(position).getCity_name();
                boolean isselected = city.trim().equals(selectedcity.trim());
                holder.getSelectedCheckBox().setChecked(isselected);
            }
        }catch (Exception e){

        }

        // Row text comes from the getter that matches the code: banks use getBank_name and areas
        // use getArea.
        if(this.viewType.equals("1")){
            holder.getCityTextView().setText(this.cities.get(position).getCityName());
        }else if(this.viewType.equals("4")) {
            holder.getCityTextView().setText(this.cities.get(position).getCity_name());
        }
        else if( this.viewType.equals("3") ){

            holder.getCityTextView().setText(this.banks.get(position).getBank_name());
            // Bank and area rows get a click handler that reads getAbsoluteAdapterPosition at
            // click time, so it reports the row's current position rather than the one at bind
            // time. City rows get no handler here; for them only CityViewHolder receives the
            // listener.
            holder.getCityParentLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCitySelected(holder.getAbsoluteAdapterPosition());
                }
            });

        }else{
            holder.getCityTextView().setText(this.areas.get(position).getArea());
            holder.getCityParentLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCitySelected(holder.getAbsoluteAdapterPosition());
                }
            });
        }




        // add margin to last row
        if(viewType.equals("1") || viewType.equals("4") ){
            // The last row gets a bottom margin of 100 and every other row is reset to 0, because
            // a recycled holder may have been the last row before.
            if(position == this.cities.size()-1){
                AppUtils.getInstance().setMargins(holder.getCityParentLayout(),0,0,0,100);
            }else{
                AppUtils.getInstance().setMargins(holder.getCityParentLayout(),0,0,0,0);
            }
        }else if( viewType.equals("3") ){
            if(position == this.banks.size()-1){
                AppUtils.getInstance().setMargins(holder.getCityParentLayout(),0,0,0,100);
            }else{
                AppUtils.getInstance().setMargins(holder.getCityParentLayout(),0,0,0,0);
            }
        }
        else{
            if(position == this.areas.size()-1){
                AppUtils.getInstance().setMargins(holder.getCityParentLayout(),0,0,0,100);
            }else{
                AppUtils.getInstance().setMargins(holder.getCityParentLayout(),0,0,0,0);
            }
        }
    }

    /**
     * Each source is counted only for its own code, and a null list returns 0, e.g. before
     * setCities has been called on an instance built without cities.
     */
    @Override
    public int getItemCount() {
        if(viewType.equals("1") || viewType.equals("4") ){
            if(this.cities==null){
                return 0;
            }else{
                return this.cities.size();
            }
        }else if( viewType.equals("3") ){
            if(this.banks==null){
                return 0;
            }else{
                return this.banks.size();
            }
        }else{
            if(this.areas==null){
                return 0;
            }else{
                return this.areas.size();
            }
        }
    }


    /**
     * The list is replaced by reference. A null argument leaves an empty list and calls no notify
     * method, while a non-null one triggers a full rebind.
     */
    public void setBanks(List<BankModel> banks){
        this.banks = new ArrayList<>();
        if(banks==null){

        }else{
            this.banks = banks;
            notifyDataSetChanged();
        }
    }


    /**
     * Same rule as setBanks: null gives an empty list without notifying.
     */
    public void setCities(List<City> cities){
        this.cities = new ArrayList<>();
        if(cities==null){

        }else{
            this.cities = cities;
            notifyDataSetChanged();
        }
    }
}
