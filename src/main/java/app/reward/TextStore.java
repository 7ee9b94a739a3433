/*
 * Interface for reading, replacing and removing a stored text string.
 */
package app.reward;

public interface TextStore {
    String getText();

    void setText(String str);

    void removeText(String str);
}
