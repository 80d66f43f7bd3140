package controllers.marham.marhammed.contracts.subscription;

import controllers.marham.marhammed.model.novo.NovoSubscriptionPlan;

import java.util.List;

/**
 * Does not extend BaseView; it covers only the plan list, loading and dismissing the sheet.
 */
public interface NovoPlansView {
 void showPlans(List<NovoSubscriptionPlan> novoSubscriptionPlans);
 void setViewsBeforeCallingAPI();
 void hideLoadingPlans();
 void dismissSheet();

}
