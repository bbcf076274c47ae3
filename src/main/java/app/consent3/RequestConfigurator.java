/*
 * Wraps one string and, depending on kind, either binds it as the first parameter of a SQL
 * statement or applies it to a default HTTP request builder along with the default content type.
 */
package app.consent3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import media.LayersBindingFactory;

import db.SqlStatement;

import http.AppComponent;
import http.ContentTypes;
import http.HeaderUtils;
import http.HeadersBuilder;

import client.DefaultRequestBuilder;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RequestConfigurator implements Function1 {
    public final int kind;
    public final String value;

    /**
     * The kind is fixed at construction, and the object passed to invoke must match it: a
     * SqlStatement for kinds 0 and 1, a DefaultRequestBuilder for any other kind. Otherwise the
     * cast throws.
     */
    public RequestConfigurator(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        // kinds 0 and 1 bind the value to a statement, any other kind configures the default request
        switch (this.kind) {
            case 0:
                SqlStatement sqlStatement = (SqlStatement) obj;
                // Only kind 0 rejects a null value, so kind 1 passes a null value through to
                // bindString.
                Intrinsics.checkNotNullParameter(str, "$oxygenEnv");
                Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
                sqlStatement.bindString(0, str);
                return unit;
            case 1:
                SqlStatement sqlStatement2 = (SqlStatement) obj;
                Intrinsics.checkNotNullParameter(sqlStatement2, "$this$execute");
                sqlStatement2.bindString(0, str);
                return unit;
            default:
                DefaultRequestBuilder defaultRequestBuilder = (DefaultRequestBuilder) obj;
                Intrinsics.checkNotNullParameter(defaultRequestBuilder, "$this$defaultRequest");
                HeaderUtils.set(defaultRequestBuilder.headerBuilder, str);
                LayersBindingFactory layersBindingFactory = ContentTypes.defaultType;
                Intrinsics.checkNotNullParameter(layersBindingFactory, "type");
                HeadersBuilder headers = defaultRequestBuilder.getHeaders();
                List list = AppComponent.list;
                String layersBindingFactory2 = layersBindingFactory.toString();
                Intrinsics.checkNotNullParameter(layersBindingFactory2, "value");
                // After the content type is set, the list returned for Content-Type is emptied and
                // refilled so that it holds the default type string exactly once.
                headers.setContentType(layersBindingFactory2);
                List<String> values = headers.getValues("Content-Type");
                values.clear();
                values.add(layersBindingFactory2);
                return unit;
        }
    }
}
