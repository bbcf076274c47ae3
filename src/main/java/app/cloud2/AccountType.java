package app.cloud2;

/**
 * The user's subscription as the settings show it. The order matters: the first two (free, trial)
 * offer to buy, the last two (a web subscription, another subscription) link to learn more.
 */
public enum AccountType {
    FREE("Free"),
    AUTOCAD_WEB_TRIAL("AutoCAD Web Trial"),
    AUTOCAD_WEB("AutoCAD Web"),
    OTHER_SUBSCRIPTION("Other subscription");

    /** The name shown beside the account's subscription action. */
    public final String label;

    AccountType(String label) {
        this.label = label;
    }
}
