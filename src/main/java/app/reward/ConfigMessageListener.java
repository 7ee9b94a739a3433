package app.reward;

/**
 * Told the content text the server sends with the init config.
 */
public interface ConfigMessageListener {
    void onMessage(String content);
}
