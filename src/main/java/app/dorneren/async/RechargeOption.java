package app.dorneren.async;

/**
 * One coin package of the recharge page: the coins it gives, its price text (replaced by the
 * store's price once known), its Play product id and whether it starts selected (1).
 */
public final class RechargeOption {
    public final String coins;
    public String price;
    public final String itemId;
    public final int isSelect;

    public RechargeOption(String coins, String price, String itemId, int isSelect) {
        this.coins = coins;
        this.price = price;
        this.itemId = itemId;
        this.isSelect = isSelect;
    }
}
