/*
 * Holds one map from locale tags such as "de", "en_US" or "zh_HK" to JSON documents that carry the
 * text and flags of a privacy-settings dialog. The constructors are the only logic: the
 * two-argument one reads bit 0 of a mask to choose between a map the caller supplies and a bundled
 * set built inline. The no-argument one always takes the bundled path. The map is exposed through
 * a public final field that is set once at construction. Nothing here parses the JSON strings or
 * looks entries up; the map is only built and stored.
 */
package consent;

import bo.c0_2;
import ao.j;

import java.util.HashMap;

@up.g_2
public final class ConsentCopyStore {

    /**
     * Set exactly once, at the end of the two-argument constructor, so the reference never changes
     * after construction. The map it points to is not made read-only here, and the field is a raw
     * HashMap, so readers must cast each key and value themselves. In the bundled case the keys
     * are locale tags and the values are JSON text.
     */
    public final HashMap consentCopies;

    /** The bundled per-locale copies. */
    public ConsentCopyStore() {
        // Passing 0 clears bit 0, so the two-argument constructor ignores the null map and builds
        // the bundled locale table. A new entry array is created on every construction, so two
        // instances made this way do not share the array passed to c0_2.C.
        this(0, null);
    }

    // Bit 0 of presenceMask set: the given map is used; otherwise the bundled per-locale copies are.
    public ConsentCopyStore(
            int presenceMask,
            HashMap consentCopies
    ) {
        // The branch result goes into this local first so that the final field is assigned in
        // exactly one place, after the if/else. Assigning the final field inside both branches
        // would also compile. The single assignment keeps one point where the field's value is
        // decided.
        HashMap copies;
        // Only the lowest bit is tested, and the other bits are never read. For example, a mask of
        // 1 or 3 takes the caller's map, while 0 or 2 takes the bundled table and drops whatever
        // map was passed. A caller that sets bit 0 must supply the map it wants stored, because
        // the constructor does not check or replace it.
        if ((presenceMask & 1) == 0) {
            // Each entry pairs a locale tag with a JSON document whose "consentCopy" object has
            // the dialog's title, subtitle, an HTML richText body (with <br> and <a> tags),
            // okButtonText, selectAllText and a "copies" array. The array lists three consents
            // with order 1, 2 and 3, a null consentDesc, display true, required false and
            // prechecked true. Only the first consent has enabled false. Each document's "locale"
            // field equals its key, so a new locale needs both set alike. Region tags and bare
            // language tags, such as "en_US" and "en", are separate keys.
            copies = c0_2.C(new j[] {
                new j(
                        "cs",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"cs\",\n" +
                                "    \"title\": \"Nastavení ochrany soukromí\",\n" +
                                "    \"subtitle\": \"Záleží nám na ochraně vašeho soukromí\",\n" +
                                "    \"richText\": \"Uživatelská data, která shromažďujeme, nám pomáhají pochopit, jak používáte naše produkty, jaké informace vás mohou zajímat a co můžeme zlepšit, abychom posílili vaši důvěru ve společnost Examplesoft.<br><br>Nastavení ochrany vašeho soukromí můžete spravovat zde nebo kdykoli ve svém profilu. Další informace naleznete na <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">stránce o našich analytických programech</a> a v <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Prohlášení o ochraně osobních údajů</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Vybrat vše\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Nezbytné shromažďování údajů\",\n" +
                                "        \"consentText\": \"Umožňuje nám poskytovat a optimalizovat služby a funkce, detekovat podvody, generovat souhrnné statistiky a podporovat interní provoz.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Pomoc při vývoji nových produktů a služeb\",\n" +
                                "        \"consentText\": \"Umožňuje nám vyvíjet nové nabídky na základě vašich individuálních údajů o používání.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalizace našich nabídek\",\n" +
                                "        \"consentText\": \"Umožňuje nám vytvářet pro vás personalizované nabídky a propagační obsah na základě vašich individuálních údajů o používání.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "da",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"da\",\n" +
                                "    \"title\": \"Indstillinger for privatlivsbeskyttelse\",\n" +
                                "    \"subtitle\": \"Vi passer på dine personoplysninger\",\n" +
                                "    \"richText\": \"De brugsdata, vi indsamler, hjælper os med at forstå, hvordan du bruger vores produkter, hvilke oplysninger du måske er interesseret i, og hvordan vi kan give dig en bedre oplevelse.<br><br>Administrer dine indstillinger for privatlivsbeskyttelse her eller når som helst i din profil. Se vores <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">analyseprogram</a> og <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Privatlivspolitik</a> for flere oplysninger.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Vælg alle\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Nødvendig dataindsamling\",\n" +
                                "        \"consentText\": \"Giver os mulighed for at levere og optimere tjenester og funktioner, opdage svindel, generere samlede statistikker samt understøtte den interne drift.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Hjælp til udvikling af nye produkter og tjenester\",\n" +
                                "        \"consentText\": \"Giver os mulighed for at udvikle nye tilbud på baggrund af dine indviduelle brugsdata.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Brugertilpasning af vores tilbud\",\n" +
                                "        \"consentText\": \"Giver os mulighed for at oprette personlige tilbud og kampagneindhold til dig på baggrund af dine individuelle brugsdata.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "de",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"de\",\n" +
                                "    \"title\": \"Datenschutzeinstellungen\",\n" +
                                "    \"subtitle\": \"Der Schutz Ihrer Daten ist uns wichtig\",\n" +
                                "    \"richText\": \"Die Nutzungsdaten, die wir erfassen, verbessern unser Verständnis davon, wie Sie unsere Produkte nutzen, welche Informationen für Sie interessant sind und was wir besser machen können, damit Sie noch zufriedener mit Examplesoft sind.<br><br>Sie können Ihre Datenschutzeinstellungen hier oder jederzeit in Ihrem Profil verwalten. Weitere Informationen finden Sie auf den Seiten <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">Examplesoft Analytics Programs</a> (in englischer Sprache) und <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Datenschutzerklärung</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Alles auswählen\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Erforderliche Datenerhebung\",\n" +
                                "        \"consentText\": \"Benötigt für die Bereitstellung und Optimierung von Services und Funktionen, die Aufdeckung von Betrug, die Erstellung aggregierter Statistiken sowie die Unterstützung interner Vorgänge.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Unterstützung bei der Entwicklung unserer Produkte und Services\",\n" +
                                "        \"consentText\": \"Ermöglicht uns die Entwicklung neuer Angebote auf Basis Ihrer individuellen Nutzungsdaten.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalisierung unserer Angebote\",\n" +
                                "        \"consentText\": \"Ermöglicht uns die Erstellung auf Sie zugeschnittener Angebote und Werbeinhalte auf Basis Ihrer individuellen Nutzungsdaten.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "en_CA",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"en_CA\",\n" +
                                "    \"title\": \"Privacy Settings\",\n" +
                                "    \"subtitle\": \"We care about your privacy\",\n" +
                                "    \"richText\": \"The usage data we collect helps us understand how you use our products, what information you might be interested in, and what we can improve to make your engagement with Examplesoft more rewarding.<br><br>Manage your privacy settings here or at any time in your profile. To learn more, see our <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">analytics programs page</a> and <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Privacy Statement</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Select all\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Required data collection\",\n" +
                                "        \"consentText\": \"Allows us to provide and optimize services and features, detect fraud, generate aggregated statistics, and support internal operations.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Help develop new products and services\",\n" +
                                "        \"consentText\": \"Allows us to develop new offerings based on your individual usage data.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalize our offers\",\n" +
                                "        \"consentText\": \"Allows us to create personalized offers and promotional content for you based on your individual usage data.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "en_GB",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"en_GB\",\n" +
                                "    \"title\": \"Privacy Settings\",\n" +
                                "    \"subtitle\": \"We care about your privacy\",\n" +
                                "    \"richText\": \"The usage data we collect helps us understand how you use our products, what information you might be interested in, and what we can improve to make your engagement with Examplesoft more rewarding.<br><br>Manage your privacy settings here or at any time in your profile. To learn more, see our <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">analytics programs page</a> and <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Privacy Statement</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Select all\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Required data collection\",\n" +
                                "        \"consentText\": \"Allows us to provide and optimise services and features, detect fraud, generate aggregated statistics, and support internal operations.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Help develop new products and services\",\n" +
                                "        \"consentText\": \"Allows us to develop new offerings based on your individual usage data.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalise our offers\",\n" +
                                "        \"consentText\": \"Allows us to create personalised offers and promotional content for you based on your individual usage data.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "en_US",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"en_US\",\n" +
                                "    \"title\": \"Privacy Settings\",\n" +
                                "    \"subtitle\": \"We care about your privacy\",\n" +
                                "    \"richText\": \"The usage data we collect helps us understand how you use our products, what information you might be interested in, and what we can improve to make your engagement with Examplesoft more rewarding.<br><br>Manage your privacy settings here or at any time in your profile. To learn more, see our <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">analytics programs page</a> and <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Privacy Statement</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Select all\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Required data collection\",\n" +
                                "        \"consentText\": \"Allows us to provide and optimize services and features, detect fraud, generate aggregated statistics, and support internal operations.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Help develop new products and services\",\n" +
                                "        \"consentText\": \"Allows us to develop new offerings based on your individual usage data.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalize our offers\",\n" +
                                "        \"consentText\": \"Allows us to create personalized offers and promotional content for you based on your individual usage data.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "en",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"en\",\n" +
                                "    \"title\": \"Privacy Settings\",\n" +
                                "    \"subtitle\": \"We care about your privacy\",\n" +
                                "    \"richText\": \"The usage data we collect helps us understand how you use our products, what information you might be interested in, and what we can improve to make your engagement with Examplesoft more rewarding.<br><br>Manage your privacy settings here or at any time in your profile. To learn more, see our <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">analytics programs page</a> and <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Privacy Statement</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Select all\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Required data collection\",\n" +
                                "        \"consentText\": \"Allows us to provide and optimize services and features, detect fraud, generate aggregated statistics, and support internal operations.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Help develop new products and services\",\n" +
                                "        \"consentText\": \"Allows us to develop new offerings based on your individual usage data.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalize our offers\",\n" +
                                "        \"consentText\": \"Allows us to create personalized offers and promotional content for you based on your individual usage data.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "es_MX",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"es_MX\",\n" +
                                "    \"title\": \"Configuración de privacidad\",\n" +
                                "    \"subtitle\": \"Su privacidad nos importa\",\n" +
                                "    \"richText\": \"Los datos de uso que recopilamos nos ayudan a comprender cómo utiliza nuestros productos, la información que podría interesarle y qué podemos mejorar para que su relación con Examplesoft sea más gratificante.<br><br>Gestione su configuración de privacidad aquí o en cualquier momento desde su perfil. Para obtener más información, consulte nuestra <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">página de programas de analytics</a> y la <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Declaración de privacidad</a>.\",\n" +
                                "    \"okButtonText\": \"Aceptar\",\n" +
                                "    \"selectAllText\": \"Seleccionar todo\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Recopilación de datos necesaria\",\n" +
                                "        \"consentText\": \"Nos permite proporcionar y optimizar servicios y funciones, detectar fraudes, generar estadísticas agregadas y brindar soporte a las operaciones internas.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Ayudar a desarrollar nuevos productos y servicios\",\n" +
                                "        \"consentText\": \"Nos permite desarrollar nuevas ofertas basadas en sus datos individuales de uso.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalizar nuestras ofertas\",\n" +
                                "        \"consentText\": \"Nos permite crear ofertas personalizadas y contenido promocional para usted basado en sus datos individuales de uso.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "es",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"es\",\n" +
                                "    \"title\": \"Configuración de privacidad\",\n" +
                                "    \"subtitle\": \"Nos importa su privacidad\",\n" +
                                "    \"richText\": \"Los datos de uso que recopilamos nos ayudan a entender cómo usa nuestros productos, qué información le interesa y cómo Podemos mejorar su interacción con Examplesoft para que sea más productiva.<br><br>Gestione su configuración de privacidad aquí o en cualquier momento en su perfil. Para más información, consulte nuestra <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">página de los programas de análisis</a> y la <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Declaración de privacidad</a>.\",\n" +
                                "    \"okButtonText\": \"Aceptar\",\n" +
                                "    \"selectAllText\": \"Seleccionar todo\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Recogida de datos necesarios (obligatorios)\",\n" +
                                "        \"consentText\": \"Nos permite proporcionar y optimizar servicios y funcionalidades, detectar fraudes, generar estadísticas agregadas y dar soporte a operaciones internas.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Ayuda para desarrollar nuevos productos y servicios\",\n" +
                                "        \"consentText\": \"Nos permite desarrollar nuevas ofertas basadas en sus datos de uso individuales.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalizar nuestras ofertas\",\n" +
                                "        \"consentText\": \"Nos permite crear ofertas personalizadas y contenido promocional para usted según sus datos de uso individuales.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "fi",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"fi\",\n" +
                                "    \"title\": \"Tietosuoja-asetukset\",\n" +
                                "    \"subtitle\": \"Suhtaudumme vakavasti asiakkaidemme tietosuojaan\",\n" +
                                "    \"richText\": \"Keräämämme käyttötiedot auttavat meitä ymmärtämään, miten käytät tuotteitamme, mistä tiedoista saatat olla kiinnostunut ja mitä voimme tehdä parantaaksemme Examplesoft-kokemustasi.<br><br>Voit hallita tietosuoja-asetuksiasi tässä tai koska tahansa profiilissasi. Saat lisätietoja <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">analytiikkaohjelmien sivuiltamme</a> ja <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">tietosuojaselosteestamme</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Valitse kaikki\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Vältämätön tietojen keruu\",\n" +
                                "        \"consentText\": \"Tietojen avulla voimme tarjota ja optimoida palveluita ja ominaisuuksia, havaita huijauksia, luoda koottuja tilastoja ja tukea sisäisiä toimintoja.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Auta kehittämään uusia tuotteita ja palveluita\",\n" +
                                "        \"consentText\": \"Tietojen avulla voimme kehittää tarjontaamme yksilöllisten käyttötietojesi perusteella.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Mukauta tarjouksia\",\n" +
                                "        \"consentText\": \"Tietojen avulla voimme luoda sinulle mukautettuja tarjouksia ja mukautettua mainossisältöä yksilöllisten käyttötietojesi perusteella.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "fr_CA",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"fr_CA\",\n" +
                                "    \"title\": \"Paramètres de confidentialité\",\n" +
                                "    \"subtitle\": \"Nous nous soucions de votre vie privée\",\n" +
                                "    \"richText\": \"Les données d’utilisation que nous recueillons nous aident à comprendre comment vous utilisez nos produits, les informations qui pourraient vous intéresser et ce que nous pouvons améliorer pour rendre votre utilisation d’Examplesoft plus gratifiante.<br><br>Gérez vos paramètres de confidentialité ici ou à tout moment dans votre profil. Pour en savoir plus, consultez <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">la page de notre programme d’analyse</a> et notre <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">entente de confidentialité</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Sélectionner tout\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Collecte des données nécessaires\",\n" +
                                "        \"consentText\": \"Nous permet de fournir et d’optimiser les services et les fonctionnalités, de détecter les fraudes, de générer des statistiques agrégées et de soutenir les opérations internes.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Aide au développement de nouveaux produits et services\",\n" +
                                "        \"consentText\": \"Cette fonctionnalité nous permet de développer de nouvelles offres sur la base de vos données d’utilisation.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personnaliser nos offres\",\n" +
                                "        \"consentText\": \"Cette fonctionnalité nous permet de concevoir pour vous des offres et des contenus promotionnels personnalisés sur la base de vos données d’utilisation.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "fr",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"fr\",\n" +
                                "    \"title\": \"Paramètres de confidentialité\",\n" +
                                "    \"subtitle\": \"Nous nous soucions de votre vie privée\",\n" +
                                "    \"richText\": \"Les données d’utilisation que nous recueillons nous aident à comprendre comment vous utilisez nos produits, les informations qui pourraient vous intéresser et ce que nous pouvons améliorer pour rendre votre utilisation d’Examplesoft plus gratifiante.<br><br>Gérez vos paramètres de confidentialité ici ou à tout moment dans votre profil. Pour en savoir plus, consultez <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">la page de notre programme d’analyse</a> et notre <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">entente de confidentialité</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Sélectionner tout\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Collecte des données nécessaires\",\n" +
                                "        \"consentText\": \"Cette fonctionnalité nous permet de fournir et d’optimiser nos services et fonctionnalités, détecter les fraudes, générer des statistiques agrégées et gérer nos activités internes.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Aide au développement de nos produits et services\",\n" +
                                "        \"consentText\": \"Cette fonctionnalité nous permet de développer de nouvelles offres en fonction de vos données d’utilisation.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personnalisation de nos offres\",\n" +
                                "        \"consentText\": \"Nous permet de créer des offres et du contenu promotionnel personnalisés pour vous sur la base de vos données d’utilisation individuelles.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "hu",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"hu\",\n" +
                                "    \"title\": \"Adatvédelmi beállítások\",\n" +
                                "    \"subtitle\": \"Fontos számunkra az Ön adatainak védelme\",\n" +
                                "    \"richText\": \"Az általunk gyűjtött adatok segítségével könnyebben megérthetjük, hogyan használja a termékeinket, milyen információk érdekelhetik, és min javíthatunk annak érdekében, hogy az Examplesofttal való kapcsolatát még eredményesebbé tehessük.<br><br>Az adatvédelmi beállításait kezelheti itt, vagy a profiljában bármikor. További adatokért tekintse meg az <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">elemző programok oldalt</a> és az <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Adatkezelési nyilatkozatot</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Mind kijelölése\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Szükséges adatgyűjtés\",\n" +
                                "        \"consentText\": \"Lehetővé teszi számunkra a szolgáltatások és a funkciók biztosítását, illetve optimalizálását, a csalások észlelését, összesített statisztikák létrehozását és a belső műveletek támogatását.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Segítsen új termékek és szolgáltatások fejlesztésében\",\n" +
                                "        \"consentText\": \"Lehetővé teszi számunkra új ajánlatok kifejlesztését az Ön használati adatai alapján.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Szabja személyre ajánlatainkat\",\n" +
                                "        \"consentText\": \"Lehetővé teszi számunkra személyre szabott ajánlatok és promóciós tartalmak létrehozását Önnek, a használati adatai alapján.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "it",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"it\",\n" +
                                "    \"title\": \"Impostazioni relative alla privacy\",\n" +
                                "    \"subtitle\": \"La tua privacy è importante\",\n" +
                                "    \"richText\": \"I dati di utilizzo che raccogliamo ci consentono di comprendere come utilizzi i nostri prodotti, quali informazioni potrebbero interessarti e quali aspetti possiamo migliorare per rendere più coinvolgente la tua esperienza di utilizzo dei prodotti Examplesoft.<br><br>Gestisci qui le tue impostazioni relative alla privacy o accedi al tuo profilo in qualsiasi momento per aggiornarle. Per ulteriori informazioni, visita la <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">pagina relativa ai programmi di analisi</a> e l'<a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Informativa sulla privacy</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Seleziona tutto\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Raccolta di dati necessaria\",\n" +
                                "        \"consentText\": \"Ci permette di fornire e ottimizzare servizi e funzionalità, individuare le frodi, generare statistiche aggregate e supportare le operazioni interne.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Supporto nello sviluppo di nuovi prodotti e servizi\",\n" +
                                "        \"consentText\": \"Ci permette di sviluppare nuove offerte basate sui tuoi dati di utilizzo individuali.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalizzare le nostre offerte\",\n" +
                                "        \"consentText\": \"Ci permette di creare offerte personalizzate e contenuti promozionali specifici per te in base ai tuoi dati di utilizzo individuali.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "ja",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"ja\",\n" +
                                "    \"title\": \"プライバシー設定\",\n" +
                                "    \"subtitle\": \"弊社はお客様のプライバシーを尊重します\",\n" +
                                "    \"richText\": \"弊社が収集した使用状況データは、お客様が弊社製品をどのように利用されているのか、お客様が関心を示しそうな情報は何か、また、お客様とExamplesoftとの関係をより価値あるものにするにはどのような改善が可能かを理解するために役立てます。<br><br>お客様のプライバシー設定については、こちらまたはお客様のプロフィールでいつでも管理することができます。詳細については、<a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">分析プログラムページ</a>および <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">プライバシーステートメント</a>を参照してください。\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"すべて選択する。\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"必要なデータ収集\",\n" +
                                "        \"consentText\": \"サービスや機能の提供および最適化、不正行為の検出、集計済み統計資料の作成、ならびに内部業務のサポートが可能になります。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"新製品・新サービスの開発のための利用\",\n" +
                                "        \"consentText\": \"お客様の個々の利用データに基づいて新しい製品やサービス等を開発することが可能になります。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"お客様に合わせた製品やサービスのご案内\",\n" +
                                "        \"consentText\": \"お客様の個々の利用データに基づいて、お客様にとって最適な製品やサービスのご案内、および宣伝コンテンツを作成できます。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "ko",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"ko\",\n" +
                                "    \"title\": \"개인정보보호 설정\",\n" +
                                "    \"subtitle\": \"Examplesoft는 귀하의 개인정보보호를 중요시합니다.\",\n" +
                                "    \"richText\": \"Examplesoft에서 수집하는 사용 데이터는 Examplesoft 제품 사용 방법, 고객이 관심을 가질 만한 정보, Examplesoft에서 더욱 뜻깊은 경험을 제공하기 위한 개선 사항을 이해하는 데 도움이 됩니다.<br><br>여기서 개인정보보호 설정을 관리하거나 프로필에서 언제든지 관리할 수 있습니다. 자세히 알아보려면 Examplesoft의 <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">분석 프로그램 페이지</a> 및 <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">개인정보 처리방침 정책</a>을 참조하십시오.\",\n" +
                                "    \"okButtonText\": \"확인\",\n" +
                                "    \"selectAllText\": \"모두 선택\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"필수 수집 정보\",\n" +
                                "        \"consentText\": \"당사의 서비스와 및 기능 제공 및 최적화, 기망행위 탐지, 통계자료 생성, 당사 내부 운영 지원 목적으로 이용됩니다.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"새로운 제품 및 서비스 개발 지원\",\n" +
                                "        \"consentText\": \"귀하의 개별적인 사용 데이터에 기반한 새로운 제품과 서비스 개발 목적으로 이용됩니다.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"개인화된 프로모션\",\n" +
                                "        \"consentText\": \"귀하의 개별적인 사용 데이터에 기반한 개인화된 프로모션 및 프로모션 콘텐츠 생성 목적으로 이용됩니다.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "nb",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"nb\",\n" +
                                "    \"title\": \"Personverninnstillinger\",\n" +
                                "    \"subtitle\": \"Vi bryr oss om personvernet ditt\",\n" +
                                "    \"richText\": \"Bruksdataene vi samler inn, hjelper oss å forstå hvordan du bruker produktene våre, hvilken informasjon du kan være interessert i, og hvordan vi kan forbedre kontakten din med Examplesoft.<br><br>Administrer personverninnstillingene dine her eller når som helst i profilen din. Du finner mer informasjon på <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">siden om analyseprogrammer</a> og i <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">personvernerklæringen</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Velg alle\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Påkrevd datainnsamling\",\n" +
                                "        \"consentText\": \"Gjør det mulig for oss å levere og optimalisere tjenester og funksjoner, oppdage svindel, generere aggregert statistikk og støtte interne operasjoner.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Bidrar til å utvikle nye produkter og tjenester\",\n" +
                                "        \"consentText\": \"Gjør det mulig for oss å utvikle nye tilbud basert på dine individuelle bruksdata.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personlig tilpasning av våre tilbud\",\n" +
                                "        \"consentText\": \"Gjør det mulig for oss å utforme personlig tilpassede tilbud og markedsføringsinnhold for deg basert på dine individuelle bruksdata.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "nl",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"nl\",\n" +
                                "    \"title\": \"Privacyinstellingen\",\n" +
                                "    \"subtitle\": \"Wij geven om uw privacy\",\n" +
                                "    \"richText\": \"Aan de hand van de gebruiksgegevens die we verzamelen, kunnen we inzicht krijgen in de manier waarop u onze producten gebruikt, in welke informatie u wellicht geïnteresseerd bent, en in wat we kunnen verbeteren om uw betrokkenheid bij Examplesoft lonender te maken.<br><br>U kunt uw privacyinstellingen hier of op elk gewenst moment in uw profiel beheren. Raadpleeg de <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">pagina voor analyseprogramma's</a> en de <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Privacyverklaring</a> voor meer informatie.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Alles selecteren\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Verplichte gegevensverzameling\",\n" +
                                "        \"consentText\": \"Hiermee kunnen we services en functies leveren en verbeteren, fraude opsporen, verzamelde statistieken genereren en interne activiteiten ondersteunen.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Helpen bij het ontwikkelen van nieuwe producten en services\",\n" +
                                "        \"consentText\": \"Hiermee kunnen we nieuwe aanbiedingen ontwikkelen op basis van uw individuele gebruiksgegevens.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Onze aanbiedingen personaliseren\",\n" +
                                "        \"consentText\": \"Hiermee kunnen we gepersonaliseerde aanbiedingen en promotionele content voor u maken op basis van uw individuele gebruiksgegevens.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "pl",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"pl\",\n" +
                                "    \"title\": \"Ustawienia prywatności\",\n" +
                                "    \"subtitle\": \"Ochrona Twojej prywatności jest dla nas ważna\",\n" +
                                "    \"richText\": \"Zbierane przez nas dane dotyczące użytkowania pomagają nam zrozumieć, w jaki sposób korzystasz z naszych produktów, określać jakie informacje mogą Cię zainteresować, a także sprawiać, żeby Twoje doświadczenia w zakresie korzystania z usług Examplesoft były bardziej satysfakcjonujące.<br><br>Zarządzaj swoimi ustawieniami prywatności tutaj lub w dowolnym momencie na swoim profilu. Aby dowiedzieć się więcej, zobacz <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">stronę dotyczącą programów analizy</a> i <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Oświadczenie o ochronie prywatności</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Zaznacz wszystko\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Wymagane gromadzenie danych\",\n" +
                                "        \"consentText\": \"Zezwala nam na świadczenie i optymalizację usług i funkcjonalności, wykrywanie oszustw, generowanie zagregowanych statystyk i wspomaganie operacji wewnętrznych.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Pomagaj w opracowaniu nowych produktów i usług\",\n" +
                                "        \"consentText\": \"Zezwala nam na rozwój oferty na podstawie Twoich indywidualnych danych użytkowania.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalizuj oferty\",\n" +
                                "        \"consentText\": \"Zezwala nam na tworzenie dla Ciebie spersonalizowanych ofert i treści promocyjnych na podstawie Twoich indywidualnych danych użytkowania.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "pt_BR",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"pt_BR\",\n" +
                                "    \"title\": \"Configurações de privacidade\",\n" +
                                "    \"subtitle\": \"Valorizamos a sua privacidade\",\n" +
                                "    \"richText\": \"Os dados de uso que coletamos nos ajudam a entender como você usa nossos produtos, quais informações podem ser do seu interesse e o que podemos melhorar para tornar seu envolvimento com a Examplesoft mais gratificante.<br><br>Gerencie suas configurações de privacidade aqui ou a qualquer momento em seu perfil. Para saber mais, consulte nossa página de <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">programas de análise</a> e <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Declaração de Privacidade</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Selecionar tudo\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Coleta de dados necessários\",\n" +
                                "        \"consentText\": \"Permite-nos fornecer e otimizar serviços e recursos, detectar fraudes, gerar estatísticas agregadas e apoiar operações internas.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Ajuda no desenvolvimento de novos produtos e serviços\",\n" +
                                "        \"consentText\": \"Permite-nos desenvolver novas ofertas com base em seus dados de uso individual.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalização de nossas ofertas\",\n" +
                                "        \"consentText\": \"Permite-nos criar ofertas personalizadas e conteúdo promocional para você com base em seus dados de uso individual.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "pt_PT",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"pt_PT\",\n" +
                                "    \"title\": \"Definições de Privacidade\",\n" +
                                "    \"subtitle\": \"Preocupamo-nos com a sua privacidade\",\n" +
                                "    \"richText\": \"Os dados de utilização que recolhemos ajudam-nos a compreender como utiliza os nossos produtos, as informações que poderão ser do seu interesse e o que podemos melhorar para que a sua interação com a Examplesoft seja mais gratificante.<br><br>Pode gerir as suas definições de privacidade aqui ou a qualquer momento no seu perfil. Para saber mais, consulte a nossa <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">página de programas de análise</a> e <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Declaração de Privacidade</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Selecionar tudo\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Recolha de dados necessária\",\n" +
                                "        \"consentText\": \"Permite-nos fornecer e otimizar serviços e funcionalidades, detetar fraudes, gerar estatísticas agregadas e apoiar operações internas.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Ajudar a desenvolver novos produtos e serviços\",\n" +
                                "        \"consentText\": \"Permite-nos desenvolver novas ofertas com base nos seus dados de utilização individuais.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalizar as nossas ofertas\",\n" +
                                "        \"consentText\": \"Permite-nos criar ofertas personalizadas e conteúdos promocionais para si com base nos seus dados de utilização individuais.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "pt",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"pt\",\n" +
                                "    \"title\": \"Definições de Privacidade\",\n" +
                                "    \"subtitle\": \"Preocupamo-nos com a sua privacidade\",\n" +
                                "    \"richText\": \"Os dados de utilização que recolhemos ajudam-nos a compreender como utiliza os nossos produtos, as informações que poderão ser do seu interesse e o que podemos melhorar para que a sua interação com a Examplesoft seja mais gratificante.<br><br>Pode gerir as suas definições de privacidade aqui ou a qualquer momento no seu perfil. Para saber mais, consulte a nossa <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">página de programas de análise</a> e <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Declaração de Privacidade</a>.\",\n" +
                                "    \"okButtonText\": \"OK\",\n" +
                                "    \"selectAllText\": \"Selecionar tudo\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Recolha de dados necessária\",\n" +
                                "        \"consentText\": \"Permite-nos fornecer e otimizar serviços e funcionalidades, detetar fraudes, gerar estatísticas agregadas e apoiar operações internas.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Ajudar a desenvolver novos produtos e serviços\",\n" +
                                "        \"consentText\": \"Permite-nos desenvolver novas ofertas com base nos seus dados de utilização individuais.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Personalizar as nossas ofertas\",\n" +
                                "        \"consentText\": \"Permite-nos criar ofertas personalizadas e conteúdos promocionais para si com base nos seus dados de utilização individuais.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "ru",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"ru\",\n" +
                                "    \"title\": \"Параметры конфиденциальности\",\n" +
                                "    \"subtitle\": \"Мы заботимся о вашей конфиденциальности\",\n" +
                                "    \"richText\": \"Собираемые нами данные об использовании помогают нам понять, как вы используете наши продукты, какая информация может быть вам интересна и что мы можем улучшить, чтобы ваше взаимодействие с компанией Examplesoft было более продуктивным.<br><br>Управляйте своими параметрами конфиденциальности в этом разделе или в любой момент в своем профиле. Чтобы узнать больше, перейдите на <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">страницу аналитики использования программ Examplesoft</a> или ознакомьтесь с нашим <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Заявлением о конфиденциальности</a>.\",\n" +
                                "    \"okButtonText\": \"\u041e\u041a\",\n" +
                                "    \"selectAllText\": \"Выделить все\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Обязательный сбор данных\",\n" +
                                "        \"consentText\": \"позволяет нам предоставлять и оптимизировать услуги и возможности, выявлять случаи мошенничества, формировать агрегированную статистику, а также обеспечивать поддержку внутренних операционных процессов.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Помощь в разработке новых программных продуктов и служб\",\n" +
                                "        \"consentText\": \"позволяет нам разрабатывать новые предложения с учетом ваших данных об индивидуальном использовании.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Персонализация наших предложений\",\n" +
                                "        \"consentText\": \"позволяет нам создавать для вас персонализированные предложения и рекламные материалы с учетом ваших данных об индивидуальном использовании.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "sv",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"sv\",\n" +
                                "    \"title\": \"Sekretessinställningar\",\n" +
                                "    \"subtitle\": \"Vi värnar om din personliga integritet\",\n" +
                                "    \"richText\": \"De användningsdata vi samlar in hjälper oss att förstå hur du använder våra produkter, vilken information du är intresserad av och vad vi kan göra för att förbättra din Examplesoft-upplevelse.<br><br>Hantera dina sekretessinställningar här eller närhelst i din profil. Det finns mer information på vår <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">analysprogramsida</a> och i vår <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Sekretesspolicy</a>.\",\n" +
                                "    \"okButtonText\": \"Okej\",\n" +
                                "    \"selectAllText\": \"Välj alla\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Nödvändig insamling av data\",\n" +
                                "        \"consentText\": \"Låter oss tillhandahålla och optimera tjänster och funktioner, upptäcka bedrägeri, generera aggregerad statistik och stödja intern verksamhet.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Bidra till utvecklingen av nya produkter och tjänster\",\n" +
                                "        \"consentText\": \"Låter oss utveckla nya erbjudanden utifrån dina individuella användningsdata.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Anpassa våra erbjudanden\",\n" +
                                "        \"consentText\": \"Låter oss skapa anpassade erbjudanden och kampanjrelaterat innehåll för dig utifrån dina individuella användningsdata.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "tr",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"tr\",\n" +
                                "    \"title\": \"Gizlilik Ayarları\",\n" +
                                "    \"subtitle\": \"Gizliliğinize önem veriyoruz\",\n" +
                                "    \"richText\": \"Topladığımız kullanım verileri, ürünlerimizi nasıl kullandığınızı, hangi bilgilerin ilginizi çekebileceğini ve Examplesoft ile olan etkileşiminizden daha fazla fayda sağlamanız için neleri iyileştirebileceğimizi anlamamıza yardımcı olur.<br><br>Gizlilik ayarlarınızı buradan veya dilediğiniz zaman profilinizden yönetebilirsiniz. Daha fazla bilgi edinmek için <a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">analiz programları sayfası</a> ve <a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">Gizlilik Beyanı</a> kaynaklarına başvurun.\",\n" +
                                "    \"okButtonText\": \"Tamam\",\n" +
                                "    \"selectAllText\": \"Tümünü seç\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"Gerekli olan veri toplama halleri\",\n" +
                                "        \"consentText\": \"Hizmetleri ve özellikleri sunmamızı ve optimize etmemizi, dolandırıcılığı tespit etmemizi, toplu istatistikler üretmemizi ve dahili işlemleri desteklememizi mümkün kılar.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"Yeni ürünler ve hizmetler geliştirmemize yardımcı olan haller\",\n" +
                                "        \"consentText\": \"Bireysel kullanım verilerinize dayalı olarak yeni teklifler geliştirmemizi mümkün kılar.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"Tekliflerimizi kişiselleştirmemize imkan veren haller\",\n" +
                                "        \"consentText\": \"Bireysel kullanım verilerinize dayalı olarak kişiselleştirilmiş teklifler ve promosyon içeriği oluşturmamızı mümkün kılar.\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "zh_CN",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"zh_CN\",\n" +
                                "    \"title\": \"隐私设置\",\n" +
                                "    \"subtitle\": \"我们重视您的隐私\",\n" +
                                "    \"richText\": \"我们向您收集我们产品使用情况的数据，这可以帮助我们了解您如何使用我们的产品、您可能感兴趣的内容，以及我们可以做出哪些改进让您在使用 Examplesoft 时获得更大价值。<br><br>您可在此处或随时在个人资料中管理隐私设置。如需了解更多信息，请查看我们的<a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">分析计划页面</a>以及<a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">隐私声明</a>。\",\n" +
                                "    \"okButtonText\": \"确定\",\n" +
                                "    \"selectAllText\": \"选择全部\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"所需的数据收集\",\n" +
                                "        \"consentText\": \"允许我们提供和优化服务和功能、检测欺诈、生成汇总统计数据并支持内部操作。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"帮助开发新产品和服务\",\n" +
                                "        \"consentText\": \"允许我们根据您的个人使用数据开发新的产品。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"我们的个性化优惠\",\n" +
                                "        \"consentText\": \"允许我们根据您的个人使用数据为您创建个性化的优惠和促销内容。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "zh_TW",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"zh_TW\",\n" +
                                "    \"title\": \"隱私權設定\",\n" +
                                "    \"subtitle\": \"我們非常重視您的隱私權\",\n" +
                                "    \"richText\": \"我們收集的使用資料將幫助我們瞭解您如何使用我們的產品、您對哪些資訊感興趣，以及我們可以改進哪些不足之處，使您與 Examplesoft 的互動能帶來更高價值。<br><br>您可在此處管理隱私權設定，或隨時在個人資料中管理。如要進一步瞭解，請查看我們的<a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">分析方案頁面</a>與<a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">隱私權聲明</a>。\",\n" +
                                "    \"okButtonText\": \"確定\",\n" +
                                "    \"selectAllText\": \"選取全部\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"必要的資料收集\",\n" +
                                "        \"consentText\": \"讓我們得以提供並最佳化服務和功能、偵測詐騙、生成彙總統計數據以及支援內部營運。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"協助開發新產品和服務\",\n" +
                                "        \"consentText\": \"讓我們得以根據您的個人使用數據來開發新產品。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"個人化我們的產品\",\n" +
                                "        \"consentText\": \"讓我們得以根據您的個人使用數據，為您建立個人化的產品與促銷內容。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                ),
                new j(
                        "zh_HK",
                        "{\n" +
                                "  \"consentCopy\": {\n" +
                                "    \"country\": \"IN\",\n" +
                                "    \"locale\": \"zh_HK\",\n" +
                                "    \"title\": \"私隱設定\",\n" +
                                "    \"subtitle\": \"我們重視您的私隱\",\n" +
                                "    \"richText\": \"我們收集的產品使用情況資料可以幫助我們了解您如何使用我們的產品、您可能感興趣的內容，以及我們可以作出哪些改善讓您在使用 Examplesoft 時獲得更大價值。<br><br>您可在此處或隨時在個人資料中管理私隱設定。如需了解更多資訊，請查看我們的<a href=\\\"https://www.examplesoft.example/company/examplesoft-analytics\\\">分析計劃頁面</a>以及<a href=\\\"https://www.examplesoft.example/company/legal-notices-trademarks/privacy-statement\\\">私隱聲明</a>。\",\n" +
                                "    \"okButtonText\": \"好的\",\n" +
                                "    \"selectAllText\": \"選擇所有\",\n" +
                                "    \"copies\": [\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_CONTRACTUAL_NECESSITY_DESKTOP\",\n" +
                                "        \"order\": 1,\n" +
                                "        \"consentName\": \"收集必要資料\",\n" +
                                "        \"consentText\": \"讓我們提供和優化服務和功能、偵測欺詐行為、產生匯總統計數據和支援內部運作。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": false,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\n" +
                                "        \"order\": 2,\n" +
                                "        \"consentName\": \"幫助開發新產品和服務\",\n" +
                                "        \"consentText\": \"讓我們根據您的個人使用資料來開發新產品。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      },\n" +
                                "      {\n" +
                                "        \"consentId\": \"ADSK_PUD_GO_TO_MARKET_DESKTOP\",\n" +
                                "        \"order\": 3,\n" +
                                "        \"consentName\": \"將我們的優惠個人化\",\n" +
                                "        \"consentText\": \"讓我們根據您的個人使用資料為您創造個人化的優惠和推廣內容。\",\n" +
                                "        \"consentDesc\": null,\n" +
                                "        \"display\": true,\n" +
                                "        \"enabled\": true,\n" +
                                "        \"required\": false,\n" +
                                "        \"prechecked\": true\n" +
                                "      }\n" +
                                "    ]\n" +
                                "  }\n" +
                                "}"
                )
            });
        } else {
            // The caller's reference is stored as given, with no copy and no null check. Later
            // changes the caller makes to that map show up through consentCopies. A null argument
            // with bit 0 set leaves the field null.
            copies = consentCopies;
        }
        // This is the single write to the final field, and it runs on both paths. After it, the
        // reference stays fixed for the life of the instance.
        this.consentCopies = copies;
    }
}
