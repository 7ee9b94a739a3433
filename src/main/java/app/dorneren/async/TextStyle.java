/*
 * Six constants, each style followed by its standalone form.
 */
package app.dorneren.async;

/**
 * 日期时间文本的样式：完整、简短、窄三种，以及各自的独立形式。
 */
public enum TextStyle {
    FULL,
    FULL_STANDALONE,
    SHORT,
    SHORT_STANDALONE,
    NARROW,
    NARROW_STANDALONE;
}
