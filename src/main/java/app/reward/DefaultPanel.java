/*
 * A BaseView subclass that adds nothing and keeps all of BaseView's behavior.
 */
package app.reward;

public class DefaultPanel extends BaseView {
}
