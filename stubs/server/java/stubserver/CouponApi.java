package stubserver;

/**
 * Coupons.
 */
class CouponApi {

    static void register(ShopServer server) {
    }
}
