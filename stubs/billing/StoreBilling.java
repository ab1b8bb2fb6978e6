// Stand-in for the app store's billing service, which cannot be had here: it sells nothing and always
// answers unpaid. Only a test may set it to paid.
package billing;

public final class StoreBilling {
    private static boolean bought;

    public static boolean isBought() {
        return bought;
    }

    // Asks the store to sell the guide; answers whether it is bought.
    public static boolean buy() {
        return bought;
    }
}
