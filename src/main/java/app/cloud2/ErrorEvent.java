package app.cloud2;

/**
 * Dialog action carrying an error type and a plan type string.
 */
public final class ErrorEvent extends DialogAction {

    public final String errorType;

    public final String planType;

    public ErrorEvent(String errorType, String planType) {
        qo.k_2.f(errorType, "errorType");
        qo.k_2.f(planType, "planType");
        this.errorType = errorType;
        this.planType = planType;
    }
}
