package about

/**
 * One page of the About pager. AboutFragment2 hands the pager the pages to show, in order.
 */
enum class AboutItem {
    WhatsNew,
    TermsOfService,
    PrivacyPolicy,
    HelpCenter,
    PrivacyConsent,
    OpenSourceLicenses,
    Libraries,
}
