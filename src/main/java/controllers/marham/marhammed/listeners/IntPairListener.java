package controllers.marham.marhammed.listeners;

/**
 * Both callbacks pass the tapped slot's position first and its grid's period (1, 2 or 3) second.
 */
public interface IntPairListener {
    void onVariationSlotSelected(int startDay, int endDay);

    void onPeriodSlotSelected(int startDay, int endDay);
}
