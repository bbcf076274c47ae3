package app.main.client.ui.subscription;

import androidx.core.util.Pair;

import java.util.ArrayList;

/**
 * One plan of the subscription screen as its cards show it: the store's sku, the card's texts and
 * resources, the price split into its parts, and the feature rows (a name, and whether the plan
 * has it).
 */
public class SubscriptionPlan {
    public String sku;
    public String title;
    public String subtitle;
    public String buttonText;
    public int buttonBackground;
    public int buttonTextColor;
    public int coverImage;
    public String integerPart;
    public String decimalPart;
    public String currency;
    public String period;
    /** The full price struck through, then the saving in parentheses: "$10 (50%)". */
    public String discount;
    public ArrayList<Pair<String, Boolean>> features;
}
