/*
 * Contract with a single callback that passes the chosen NovoSubscriptionPlan on for slot booking.
 */
package controllers.marham.marhammed.contracts.subscription;

import controllers.marham.marhammed.model.novo.NovoSubscriptionPlan;

public interface NovoPlanSelectedView {
    void bookSlotWithPlan(NovoSubscriptionPlan novoSubscriptionPlan);
}
