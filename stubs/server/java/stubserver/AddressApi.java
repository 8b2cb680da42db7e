package stubserver;

/**
 * Addresses and regions.
 */
class AddressApi {

    static void register(ShopServer server) {
    }
}
