package app.pets.main.shop

/**
 * What the prop shop's groups report to their host.
 */
interface PropShopActions {
    interface Listener
}
