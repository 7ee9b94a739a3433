package app.reward;

import org.threeten.bp.DayOfWeek;

public interface TextFormatter {

    /** 默认的转换方式 */
    TextFormatter DEFAULT_FORMATTER = new SavePresenter();

    /**
     * 时间转换成字符串
     *
     * @param time 时间
     * @return 字符串
     */
    CharSequence format2(DayOfWeek time);
}
