/*
 * Empty subclass of BaseComponent, marked deprecated; it adds no behaviour.
 */
package app.reward;

@Deprecated
public class LegacyBase extends BaseComponent {
}
