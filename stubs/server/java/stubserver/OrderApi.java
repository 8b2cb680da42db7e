package stubserver;

/**
 * Orders, payment and returns.
 */
class OrderApi {

    static void register(ShopServer server) {
    }
}
