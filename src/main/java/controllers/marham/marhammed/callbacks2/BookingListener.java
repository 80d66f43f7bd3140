package controllers.marham.marhammed.callbacks2;

import java.util.List;

/**
 * Several callbacks report only a position; the implementer looks up the item itself.
 */
public interface BookingListener {

    void onTimeSelected(int position);

    void onDaySelected(int position);

    void onSlotSelected(int position);

    void onListUpdated(List<String> list, int position);

    void onItemToggled(int position, boolean isSelected);

    void onRefresh();

    void onSubmit();

    void onClearAll();
}
