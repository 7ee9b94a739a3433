/* Stand-in for the contrarywind WheelView library (not served by any registry): the items a
   wheel shows. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
