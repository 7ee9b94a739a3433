/* Stand-in for the contrarywind WheelView library (not served by any registry): told which item a
   wheel settled on. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
