package controllers.marham.marhammed.listeners;

/**
 * Both callbacks pass the full start and end day pair, not just one end.
 */
public interface IntPairListener {
    void onVariationSlotSelected(int startDay, int endDay);

    void onPeriodSlotSelected(int startDay, int endDay);
}
