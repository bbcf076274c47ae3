/*
 * Builds one of five payload values as a one-argument suspend lambda, chosen by kind. Kind 0
 * returns the session id, 1 a map of the current product's fields, 2 the access token or an empty
 * string, and 3 a map of hub and project ids and URNs under user_ keys; any other kind returns a
 * theme map of color and density. No branch suspends. Each branch passes the incoming result to
 * NumberField.throwIfFailed and then reads static AuthSession state, so the value reflects what
 * the session holds at the moment of the call.
 */
package app.session;

import appcore.AcadDMProviderErrorCodeCompanion;

import app.auth3.AuthSession;

import facets.Product;
import facets.ProductSerializerProvider;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import jsonsupport.JsonConfiguration;
import jsonsupport.JsonObjects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import logging.TaggedLogger;

import maps.DropboxRequestScope;
import maps.JsonElements;

import app.common.NumberField;

public final class ProductDataLambda extends SuspendLambda implements Function1 {

    // selects which value this lambda builds
    public final int kind;

    /**
     * Only kinds 0, 2 and 3 dereference its host; kind 1 and the theme branch never touch it.
     */
    public final WebMessageRouter router;

    public ProductDataLambda(WebMessageRouter session, Continuation completion, int kind) {
        // The arity of 1 given to SuspendLambda matches Function1, whose single argument is the
        // completion continuation.
        super(1, completion);
        this.kind = kind;
        this.router = session;
       
    }

    @Override
    public final Continuation create(Continuation completion) {
        
        // Makes a fresh instance bound to the new completion that keeps router and kind. Any kind
        // above 3, or a negative kind, becomes 4, which invokeSuspend handles in its default
        // branch just as before.
        switch (this.kind) {
            case 0:
                return new ProductDataLambda(this.router, completion, 0);
            case 1:
                return new ProductDataLambda(this.router, completion, 1);
            case 2:
                return new ProductDataLambda(this.router, completion, 2);
            case 3:
                return new ProductDataLambda(this.router, completion, 3);
            default:
                return new ProductDataLambda(this.router, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a new copy for the given continuation and runs it at once with Unit, so
        // separate calls share no state through this instance.
        Continuation continuation = (Continuation) obj;
        // Every branch does the same thing; the switch only mirrors the shape of create.
        switch (this.kind) {
            case 0:
                return ((ProductDataLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ProductDataLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ProductDataLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ProductDataLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProductDataLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        switch (this.kind) {
            case 0:
                CoroutineSingletons suspendedSettings = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                WebMessageRouter session = this.router;
                // getClass only dereferences host, so a null host throws NullPointerException here
                // before the session id is read.
                session.host.getClass();
                return AuthSession.sessionId;

            case 1:
                CoroutineSingletons suspendedProduct = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                Map productData;
                // With an empty productId nothing is serialized, and DropboxRequestScope.INSTANCE
                // is returned as the map.
                if (AuthSession.product.productId.length() > 0) {
                    ProductSerializerProvider serializers = Product.Companion;
                    Product product = AuthSession.product;
                    serializers.getClass();
                    JsonConfiguration json = JsonConfiguration.DEFAULT;
                    json.getClass();
                    // Encodes the product with the default JSON configuration and takes the
                    // key-to-element content of the resulting object.
                    Map content = JsonObjects.asJsonObject(json.encodeToJsonElement(serializers.serializer(), product)).content;

                    // LinkedHashMap keeps the key order of the encoded object.
                    Map values = new LinkedHashMap(JsonElements.mapCapacity(content.size()));

                    for (Object item : content.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        values.put(entry.getKey(), entry.getValue());
                    }

                    Map mutableData = JsonElements.toMutableMap(AcadDMProviderErrorCodeCompanion.unwrapElements(values));
                    // put overwrites any same-named entry from the encoding, so these three keys
                    // always carry the values taken straight from the product.
                    mutableData.put("product_components", product.productComponents);
                    mutableData.put("product_meta", product.productMeta);
                    String providerName;
                    // Only the AppKey provider is lower-cased, giving "appkey"; any other provider
                    // keeps its exact enum name. Locale.ROOT keeps the casing independent of the
                    // device locale.
                    switch(product.productIdProvider) {
                        case AppKey:
                            providerName = product.productIdProvider.name().toLowerCase(Locale.ROOT);
                            break;
                        default:
                            providerName = product.productIdProvider.name();
                    }

                    mutableData.put("product_id_provider", providerName);
                    productData = mutableData;
                } else {
                    productData = DropboxRequestScope.INSTANCE;
                }

                return productData;

            case 2:
                CoroutineSingletons suspendedToken = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                WebMessageRouter tokenRouter = this.router;
                tokenRouter.host.getClass();
                boolean hasToken;
                // An empty token gives "" and a non-empty one is returned unchanged; a null token
                // would throw at length().
                if (AuthSession.token.length() > 0) {
                    hasToken = true;
                } else {
                    hasToken = false;
                }

                String accessToken = "";
                if (hasToken) {
                    accessToken = AuthSession.token;
                }

                return accessToken;

            case 3:
                CoroutineSingletons suspendedTeams = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                WebMessageRouter teamsRouter = this.router;
                teamsRouter.host.getClass();
                // Four fixed pairs map the group hub and project values from AuthSession to
                // user_-prefixed keys, read at the time of the call.
                Pair[] teams = new Pair[4];
                teams[0] = new Pair("user_hub_id", AuthSession.groupHubId);
                teams[1] = new Pair("user_hub_urn", AuthSession.groupHubUrn);
                teams[2] = new Pair("user_project_id", AuthSession.groupProjectId);
                teams[3] = new Pair("user_project_urn", AuthSession.groupProjectUrn);
                return JsonElements.mapOf(teams);

            default:
                CoroutineSingletons suspendedTheme = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                // Masking uiMode with 48 keeps the night-mode bits, and 32 is the "night yes"
                // value. For example, uiMode 0x21 gives dark-blue, while 0x11 or an undefined
                // night mode gives light-gray.
                String color;
                // night mode is on
                if ((AcadDMProviderErrorCodeCompanion.getContext().getResources().getConfiguration().uiMode & 48) == 32) {
                    color = "dark-blue";
                } else {
                    color = "light-gray";
                }

                // The chosen color is logged under the AssistantTheme tag before it is returned.
                TaggedLogger themeLogger = new TaggedLogger("AssistantTheme");
                StringBuilder message = new StringBuilder();
                message.append("Setting default theme color to: ");
                message.append(color);
                TaggedLogger.log(themeLogger, message.toString());
                // Density is always "high"; only the color depends on the configuration.
                return JsonElements.mapOf(new Pair("color", color), new Pair("density", "high"));
        }
    }
}
