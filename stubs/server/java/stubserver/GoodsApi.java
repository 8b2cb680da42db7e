package stubserver;

/**
 * The goods page, favourites and browsing history.
 */
class GoodsApi {

    static void register(ShopServer server) {
    }
}
