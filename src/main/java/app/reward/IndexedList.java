package app.reward;

import com.contrarywind.adapter.WheelAdapter;

/**
 * 可索引列表：
 */
public interface IndexedList<T> extends WheelAdapter<T> {

    /**
     * The wheel reads the count under this name.
     */
    @Override
    default int getItemsCount() {
        return size();
    }

    /**
     * @return 元素数量
     */
    public int size();

    /**
     * @return 索引对应的元素
     */
    public T getItem( int pos );

}
