package app.reward;

/**
 * 可索引列表：
 */
public interface IndexedList<T> {

    /**
     * @return 元素数量
     */
    public int size();

    /**
     * @return 索引对应的元素
     */
    public T getItem( int pos );

}
