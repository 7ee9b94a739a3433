package app.dorneren.async;

import android.graphics.RectF;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface RectMeasure {
    /**
     * 从 RectF 中计算出一个数值
     * @param rect 输入矩形
     * @return 计算结果
     */
    float measure(RectF rect);
}
