package controllers.marham.marhammed.listeners;

/**
 * Both callbacks pass the full start and end day pair, not just one end.
 */
public interface IntPairListener {
    void onRangeStart(int startDay, int endDay);

    void onRangeEnd(int startDay, int endDay);
}
