// Stand-in for the maker's in-app billing library entry point (com.example.iaplibrary, not served): registers the SKUs.
package com.example.iaplibrary;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IapManager {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private List<String> inAppSkus = new ArrayList<>();
        private List<String> subscriptionSkus = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setInAppSkus(List<String> skus) {
            inAppSkus = new ArrayList<>(skus);
            return this;
        }

        public Builder setSubscriptionSkus(List<String> skus) {
            subscriptionSkus = new ArrayList<>(skus);
            return this;
        }

        public IapManager build() {
            BillingRepository.getInstance(context).register(inAppSkus, subscriptionSkus);
            return new IapManager();
        }
    }
}
