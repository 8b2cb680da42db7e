package stubserver;

/**
 * The cart and placing orders.
 */
class CartApi {

    static void register(ShopServer server) {
    }
}
