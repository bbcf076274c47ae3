// Ktor's ContentType.Application under a given name: defaultType is application/json.
package http;

import io.ktor.http.ContentType;

import media.LayersBindingFactory;

public final class ContentTypes {
    public static final LayersBindingFactory defaultType = new LayersBindingFactory(ContentType.Application.INSTANCE.getJson());

    private ContentTypes() {
    }
}
