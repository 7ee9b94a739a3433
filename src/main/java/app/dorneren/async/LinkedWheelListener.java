/*
 * Reacts to a new selection on a year wheel. It rebuilds the adapters of owner.c and owner.d from
 * tn values for that year, adjusts their selections, and then calls owner.q if it is set.
 */
package app.dorneren.async;

import com.contrarywind.view.WheelView;

public class LinkedWheelListener implements cf1 {
    public final ll2 owner;

    public LinkedWheelListener(ll2 wheelTime) {
        this.owner = wheelTime;
    }

    @Override
    public void d(int index) {
        // The wheel index is offset by owner.i, so i 1900 and index 124 give year 2024.
        int year = index + this.owner.i;
        this.owner.c.setAdapter(new v9<>(tn.b(year)));
        // When tn.d(year) is nonzero and owner.c's selection lies past position tn.d(year)-1, the
        // selection moves forward by one; otherwise it is set to itself.
        if (tn.d(year) != 0 && this.owner.c.getCurrentItem() > tn.d(year) - 1) {
            WheelView monthWheel = this.owner.c;
            monthWheel.setCurrentItem(monthWheel.getCurrentItem() + 1);
        } else {
            WheelView monthWheel = this.owner.c;
            monthWheel.setCurrentItem(monthWheel.getCurrentItem());
        }

        int originalSelt = this.owner.d.getCurrentItem();
        int MonthOriginSelt = 0;
        if (tn.d(year) != 0 && this.owner.c.getCurrentItem() > tn.d(year) - 1) {
            if (this.owner.c.getCurrentItem() == tn.d(year) + 1) {
                this.owner.d.setAdapter(new v9<>(tn.a(tn.c(year))));
                MonthOriginSelt = tn.c(year);
            } else {
                ll2 wheelTime = this.owner;
                wheelTime.d.setAdapter(new v9<>(tn.a(tn.e(year, this.owner.c.getCurrentItem()))));
                MonthOriginSelt = tn.e(year, this.owner.c.getCurrentItem());
            }
        } else {
            ll2 wheelTime = this.owner;
            wheelTime.d.setAdapter(new v9<>(tn.a(tn.e(year, this.owner.c.getCurrentItem() + 1))));
            MonthOriginSelt = tn.e(year, this.owner.c.getCurrentItem() + 1);
        }

        // Clamps owner.d's selection: if the old selection was 30 and MonthOriginSelt is 29,
        // position 28 is selected.
        if (originalSelt > MonthOriginSelt - 1) {
            this.owner.d.setCurrentItem(MonthOriginSelt - 1);
        }

        is0 callback = this.owner.q;
        if (callback != null) {
            ((ea2) callback).a();
        }
    }
}
