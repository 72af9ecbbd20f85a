/*
 * Implements the ItemSource contract for Slot items through a single getItems method.
 */
package app.facility.adapters;

import com.lorvarel.SunteckReality.model.facility.FacilitySlot.Slot;

import app.listing.ItemSource;

import java.util.List;

public class SlotListProvider implements ItemSource<Slot> {
    @Override
    public List<Slot> getItems() {
        return null;
    }
}
