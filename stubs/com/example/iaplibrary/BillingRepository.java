// Stand-in for the maker's billing repository (com.example.iaplibrary, not served): no store here, every SKU answers unpaid.
package com.example.iaplibrary;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingRepository {
    private static BillingRepository instance;

    private final Context appContext;
    private final List<String> skus = new ArrayList<>();
    private final Set<String> purchased = new HashSet<>();

    private BillingRepository(Context appContext) {
        this.appContext = appContext;
    }

    /** One repository per application. */
    public static synchronized BillingRepository getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new BillingRepository(app);
        }
        return instance;
    }

    public BillingRepository connect() {
        return this;
    }

    void register(List<String> inAppSkus, List<String> subscriptionSkus) {
        skus.clear();
        skus.addAll(inAppSkus);
        skus.addAll(subscriptionSkus);
    }

    /** The SKUs registered through IapManager, in-app first. */
    public List<String> getSkus() {
        return new ArrayList<>(skus);
    }

    public boolean isPurchased(String sku) {
        return purchased.contains(sku);
    }

    /** Starts a purchase. There is no store, so it answers with the SKU's current state. */
    public boolean purchase(String sku) {
        return isPurchased(sku);
    }

    /** For tests only: records (or drops) a purchase as the store would report it. */
    public void setPurchased(String sku, boolean owned) {
        if (owned) {
            purchased.add(sku);
        } else {
            purchased.remove(sku);
        }
    }
}
