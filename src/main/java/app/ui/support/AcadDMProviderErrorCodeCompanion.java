package app.ui.support;

/**
 * The type of ContactSupportWebViewFragment's companion object, under the name its Java lambdas
 * read it by; it holds no members.
 */
public class AcadDMProviderErrorCodeCompanion {
}
