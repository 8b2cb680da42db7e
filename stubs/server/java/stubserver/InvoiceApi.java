package stubserver;

/**
 * Invoice headers.
 */
class InvoiceApi {

    static void register(ShopServer server) {
    }
}
