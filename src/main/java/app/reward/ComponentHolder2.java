/*
 * Empty class with no fields or methods.
 */
package app.reward;

public class ComponentHolder2
{
}
