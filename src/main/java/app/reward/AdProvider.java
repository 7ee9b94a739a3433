package app.reward;

/**
 * One ad source, made by a ProviderFactory for a slot; ResultMapper turns it into a result.
 */
public interface AdProvider {
}
