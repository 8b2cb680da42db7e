package stubserver;

/**
 * Home page, categories, search and price enquiries.
 */
class CatalogueApi {

    static void register(ShopServer server) {
    }
}
