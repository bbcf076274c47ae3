package app.events;

import data.value.ValueProvider;

/**
 * What the user did with a banner, info bar or button, as the analytics click events report it
 * (the text of the button clicked).
 */
public enum BannerAction implements ValueProvider {
    OK("OK"),
    CLOSE("Close"),
    CLOSE_BANNER("Close Banner"),
    BUY_NOW("Buy Now"),
    START_FREE_TRIAL("Start Free Trial"),
    LEARN_MORE("Learn More"),
    LINK("Link"),
    PLOT("Plot"),
    AUTOCAD_WEB_FEATURES("Autocad Web Features"),
    NEXT("Next"),
    GET_STARTED("Get Started");

    public final String value;

    BannerAction(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
