/*
 * Shows a plan-picking sheet driven by a presenter. The constructor creates the presenter and
 * gives it the plan callback. onCreateView inflates the layout, binds the view holder and asks the
 * presenter to load plans. The presenter then reports back through the plans-view methods here: it
 * switches between the progress bar and the content, hands over the plan list, or closes the
 * sheet. A tapped row's position is looked up in the presenter's own plan list before the callback
 * receives the plan, so views must be bound before any presenter callback arrives.
 */
package controllers.marham.marhammed.subscription.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.novo.NovoSubscriptionPlanAdapter;
import controllers.marham.marhammed.contracts.subscription.NovoPlanSelectedView;
import controllers.marham.marhammed.contracts.subscription.NovoPlansView;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.novo.NovoSubscriptionPlan;
import controllers.marham.marhammed.presenters.novo.SubscriptionPlansPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.booking.SubscriptionPlansScreen;

import java.util.List;

/**
 * Bottom sheet that lists subscription plans. Loading starts when the view is created; tapping a
 * plan hands it to the callback given to the constructor and logs an event. The cross button, or
 * a failed load, dismisses the sheet.
 */
public class SubscriptionPlansSheet extends BottomSheetDialogFragment implements NovoPlansView, View.OnClickListener {

    /**
     * View holder for the inflated layout. It is null until onCreateView runs, so every presenter
     * callback that touches it must come after that.
     */
    private SubscriptionPlansScreen views;
    private SubscriptionPlansPresenter presenter;

    public SubscriptionPlansSheet(NovoPlanSelectedView callback) {

        attachPresenter(callback);
    }

    private void attachPresenter(NovoPlanSelectedView callback){

        // Built in the constructor so the presenter already exists when onCreateView calls
        // loadPlans.
        this.presenter=new SubscriptionPlansPresenter(this,this);
        presenter.setPlanView(callback);
    }

    private void initViews(View view){

        views=new SubscriptionPlansScreen(view);
        setListeners();
    }

    private void setListeners() {
        views.getCrossButton().setOnClickListener(this);
    }

    /**
     * Only the single-argument click does anything. Its position indexes presenter.getPlans(), so
     * that list must hold the same plans, in the same order, as the list passed to showPlans.
     */
    private ItemClickListener plansListener=new ItemClickListener() {

        @Override
        public void onAdatviewItemClicked(int position) {
            NovoSubscriptionPlan plan= presenter.getPlans().get(position);
            presenter.getPlanView().bookSlotWithPlan(plan);


            // The analytics bundle records the chosen plan's duration under "Days". requireContext
            // throws IllegalStateException if the sheet is no longer attached when a row is
            // tapped.
            Bundle bundle=new Bundle();
            bundle.putString("Days",plan.getDuration_in_days());
            AppUtils.getInstance().logEvent(requireContext(),"novo_selected_subscription",bundle,2);
        }

        @Override
        public void onAdatviewItemClicked(int position, int selected) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int selected, String value) {

        }
    };

    /**
     * When the plans cannot be loaded, the sheet closes rather than showing an empty list.
     */
    @Override
    public void dismissSheet() {
        this.dismiss();
    }

    @Override
    public void showPlans(List<NovoSubscriptionPlan> list) {
        // Each call makes a new vertical layout manager and adapter, replacing whatever list was
        // shown before.
        views.getPlansRecycler().setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        views.getPlansRecycler().setLayoutManager(layoutManager);

        NovoSubscriptionPlanAdapter adapter=
                new NovoSubscriptionPlanAdapter(getContext(),list,plansListener);
        views.getPlansRecycler().setAdapter(adapter);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound before loadPlans so the presenter's loading and result callbacks find
        // them set.
        View view=inflater.inflate(R.layout.fragment_novo_subcription_plans_bottom_sheet,container,false);
        initViews(view);

        presenter.loadPlans();
        return view;
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        // Hides the content and shows the progress bar while plans load; hideLoadingPlans reverses
        // both visibilities.
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingPlans() {
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The id check means a click from any other view registered with this listener is ignored.
        if(R.id.cross_button==view.getId())
            this.dismiss();
    }
}
