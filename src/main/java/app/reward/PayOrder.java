package app.reward;

/**
 * A WeChat pay order for one subscription item.
 */
public final class PayOrder {
    public AdItemParser product;
}
