/*
 * Wraps a text view's input connection so that deleting text around the cursor removes whole emoji
 * spans rather than parts of them. Both delete callbacks first call the nested deleter. The
 * deleter widens the requested range to cover every EmojiTextSpan it overlaps and deletes that
 * range inside one batch edit. Only when it returns false does the call fall through to the
 * wrapped connection. The constructor may also hand the editor info to the emoji2 library.
 */
package app.dorneren.async;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class EmojiInputConnection extends InputConnectionWrapper {

    public final SurroundingTextDeleter deleter;
    public final TextView textView;

    /**
     * Holds no state. Its one method returns true only when it has deleted text itself, which
     * tells the caller to skip the default deletion.
     */
    public static class SurroundingTextDeleter {

        /**
         * Returns false and deletes nothing in these cases: a null editable, negative lengths, a
         * missing or non-collapsed selection, a broken surrogate pair inside the walked range, or
         * no emoji span in the final range. In code-point mode the lengths count code points;
         * otherwise they count UTF-16 chars.
         */
        public boolean deleteEmojiSurrounding(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
            int start;
            int end;
            Object lock = androidx.emoji2.text.b.j;
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false;
            }
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // only a valid, collapsed selection is handled
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                if (inCodePoints) {
                    int remainingBefore = Math.max(beforeLength, 0);
                    int length = editable.length();
                    // -1 marks a selection outside the text. It is checked only after both walks
                    // have run, and the forward walk uses end for the same purpose.
                    if (selectionStart < 0 || length < selectionStart || remainingBefore < 0) {
                        selectionStart = -1;
                    } else {
                        // walk back by code points; a low surrogate must be preceded by a high one
                        boolean expectHigh = false;
                        while (remainingBefore != 0) {
                            selectionStart--;
                            // If the text runs out before the count is used up, the start clamps
                            // to 0. The exception is a low surrogate still waiting for its high
                            // half, which fails the call.
                            if (selectionStart < 0) {
                                if (expectHigh) {
                                    return false;
                                }
                                selectionStart = 0;
                                break;
                            } else {
                                // Example: the text is "a" followed by a high and a low surrogate,
                                // the cursor is at 3 and beforeLength is 1. Index 2 holds the low
                                // surrogate, so expectHigh is set. Index 1 holds its high half,
                                // which ends the walk at start 1 and covers both chars.
                                char charAt = editable.charAt(selectionStart);
                                if (expectHigh) {
                                    if (!Character.isHighSurrogate(charAt)) {
                                        return false;
                                    }
                                    remainingBefore--;
                                    expectHigh = false;
                                } else if (!Character.isSurrogate(charAt)) {
                                    remainingBefore--;
                                } else if (Character.isHighSurrogate(charAt)) {
                                    return false;
                                } else {
                                    expectHigh = true;
                                }
                            }
                        }
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    int length2 = editable.length();
                    if (selectionEnd < 0 || selectionEnd > length2 || remainingAfter < 0) {
                        end = -1;
                    } else {
                        // walk forward by code points; a high surrogate must be followed by a low one
                        boolean expectLow = false;
                        while (true) {
                            if (remainingAfter != 0) {
                                // Reaching the end of the text stops the walk at the text length.
                                // The exception is a high surrogate that still lacks its low half,
                                // which fails the call.
                                if (selectionEnd >= length2) {
                                    if (expectLow) {
                                        return false;
                                    }
                                    end = selectionEnd;
                                    break;
                                }
                                char charAt2 = editable.charAt(selectionEnd);
                                if (!expectLow) {
                                    if (!Character.isSurrogate(charAt2)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                    } else if (Character.isLowSurrogate(charAt2)) {
                                        return false;
                                    } else {
                                        selectionEnd++;
                                        expectLow = true;
                                    }
                                } else if (!Character.isLowSurrogate(charAt2)) {
                                    return false;
                                } else {
                                    remainingAfter--;
                                    selectionEnd++;
                                    expectLow = false;
                                }
                            } else {
                                end = selectionEnd;
                                break;
                            }
                        }
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                    start = selectionStart;
                    // From here on, selectionEnd serves as the exclusive end of the range.
                    selectionEnd = end;
                } else {
                    // Char mode only clamps. For example, cursor 5 with beforeLength 10 and
                    // afterLength 2 in a 6-char text gives the range 0 to 6.
                    start = Math.max(selectionStart - beforeLength, 0);
                    selectionEnd = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Only EmojiTextSpan ranges trigger deletion here; plain text in the range alone
                // leads to a false return.
                EmojiTextSpan[] spans = editable.getSpans(start, selectionEnd, EmojiTextSpan.class);
                if (spans != null && spans.length > 0) {
                    // Each overlapping span stretches the range to its full extent, so an emoji
                    // only partly inside the request is removed whole. For example, range 4 to 5
                    // touching a span from 2 to 6 becomes 2 to 6.
                    for (EmojiTextSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        start = Math.min(spanStart, start);
                        selectionEnd = Math.max(spanEnd, selectionEnd);
                    }
                    // Span bounds are clamped to the text before deleting.
                    int deleteStart = Math.max(start, 0);
                    int deleteEnd = Math.min(selectionEnd, editable.length());
                    // The batch edit groups the deletion into one update for the input method.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The editable is read from the text view at call time. The wrapped connection runs only
        // when no emoji span was deleted.
        return this.deleter.deleteEmojiSurrounding(this, this.textView.getEditableText(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Same as the char version, but the lengths count code points.
        return this.deleter.deleteEmojiSurrounding(this, this.textView.getEditableText(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        // false marks the wrapped target as fixed, not to be replaced later.
        super(inputConnection, false);
        this.textView = textView;
        this.deleter = new SurroundingTextDeleter();
        if (androidx.emoji2.text.b.c()) {
            androidx.emoji2.text.b compat = androidx.emoji2.text.b.a();
            if (compat.d() && editorInfo != null) {
                // Makes sure the editor info carries a non-null extras Bundle before it goes to
                // the library.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                compat.e.c(editorInfo);
            }
        }
    }
}
