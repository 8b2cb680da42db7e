package stubserver;

/**
 * Messages and points.
 */
class MessageApi {

    static void register(ShopServer server) {
    }
}
