/*
 * Immutable price for a plan on the pricing page, with two display flags and an optional discount.
 * hasDiscount is derived in the constructor, so it always agrees with discount. equals, hashCode
 * and toString leave it out, which loses nothing since it follows from discount. A shorter
 * constructor fills omitted arguments from defaults picked by a bit mask.
 */
package app.pricing2;

import kotlin.jvm.internal.Intrinsics;

public final class PricingPagePrice {
    public final long priceMicros;
    public final String priceCurrency;
    public final boolean forceToShowPrice;
    public final boolean shouldHavePrice;

    public final boolean hasDiscount;

    public final long discount;

    public final long priceBeforeDiscount;

    /**
     * The parameters put shouldHavePrice before forceToShowPrice, the reverse of the field order,
     * so positional callers must follow this signature.
     */
    public PricingPagePrice(long priceMicros, String priceCurrency, boolean shouldHavePrice, boolean forceToShowPrice, long discount, long priceBeforeDiscount) {

        super();
        // Rejects a null currency with an exception before any field is set.
        Intrinsics.checkNotNullParameter(priceCurrency, "priceCurrency");
        this.priceMicros = priceMicros;
        this.priceCurrency = priceCurrency;
        this.shouldHavePrice = shouldHavePrice;
        this.forceToShowPrice = forceToShowPrice;
        this.discount = discount;
        this.priceBeforeDiscount = priceBeforeDiscount;
        // Only a strictly positive discount counts; 0 or a negative value leaves hasDiscount
        // false.
        this.hasDiscount = discount > 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PricingPagePrice)) {
            return false;
        } else {
            PricingPagePrice price = (PricingPagePrice)other;
            if (this.priceMicros != price.priceMicros) {
                return false;
            } else if (!Intrinsics.areEqual(this.priceCurrency, price.priceCurrency)) {
                return false;
            } else if (this.shouldHavePrice != price.shouldHavePrice) {
                return false;
            } else if (this.forceToShowPrice != price.forceToShowPrice) {
                return false;
            } else if (this.discount != price.discount) {
                return false;
            } else {
                return priceBeforeDiscount == price.priceBeforeDiscount;
            }
        }
    }

    @Override
    public final int hashCode() {

        // Long.hashCode folds the high 32 bits into the low ones, so the default priceMicros of -1
        // hashes to 0.
        int result = Long.hashCode(this.priceMicros);
        result = result * 31 + this.priceCurrency.hashCode();
        result = result * 31 + (this.shouldHavePrice ? 1 : 0);

        result = result * 31 + (this.forceToShowPrice ? 1 : 0);
        result = result * 31 + Long.hashCode(this.discount);
        result = result * 31 + Long.hashCode(this.priceBeforeDiscount);
        return result;
    }



    @Override
    public final String toString() {
        return "PricingPagePrice(priceMicros=" + this.priceMicros + ", priceCurrency=" + this.priceCurrency + ", shouldHavePrice=" + this.shouldHavePrice + ", forceToShowPrice=" + this.forceToShowPrice + ", discount=" +discount + ", priceBeforeDiscount=" + priceBeforeDiscount + ")";
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public PricingPagePrice(long priceMicros, String priceCurrency, boolean shouldHavePrice, boolean forceToShowPrice, int defaultsMask) {
        // Bit 1 sets priceMicros to -1, bit 2 sets the currency to an empty string, bit 4 sets
        // shouldHavePrice to true and bit 8 sets forceToShowPrice to false; both discount values
        // become 0. Example: mask 5 gives priceMicros -1 and shouldHavePrice true, keeping the
        // currency and forceToShowPrice as passed. With bit 2 set, a null currency is accepted.
        this((defaultsMask & 1) != 0 ? -1L : priceMicros, (defaultsMask & 2) != 0 ? "" : priceCurrency, (defaultsMask & 4) != 0 ? true : shouldHavePrice, (defaultsMask & 8) != 0 ? false : forceToShowPrice, 0L, 0L);
    }
}
