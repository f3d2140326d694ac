// Stand-in for Google Play billing (the real-money path of AGObjectStore). No store: every
// purchase is answered at once, unpaid, unless a test's own call to setAnswerPaid(true) makes it
// answer paid. The SKUs asked for are kept in memory.
package AGInAppPurchases;

import java.util.ArrayList;

public class AGBilling {
    private static boolean answerPaid = false;

    public static final ArrayList<String> requests = new ArrayList<>();

    /** For tests only: makes later purchases answer paid (true) or unpaid (false). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** Asks to buy the product's SKU; the answer goes back to the product at once. */
    public static void purchase(AGObjectStore product, String origin) {
        requests.add(product.stringIDStore);
        product.purchaseAnswered(answerPaid);
    }
}
