/*
 * Stand-in for the in-app billing helper's inventory (the billing service is not rebuilt here;
 * see README). The app's code cannot put a purchase in it.
 */
package com.mellero.talkingchef.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
