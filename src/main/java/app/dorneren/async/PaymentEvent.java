package app.dorneren.async;

/**
 * Event-bus event about a payment of the recharge page; the page subscribes to it while it is
 * created.
 */
public final class PaymentEvent {
}
