// Ktor's ContentType under a given name, holding the real one: toString() is its header value
// ("type/subtype" with any parameters).
package media;

import io.ktor.http.ContentType;

public final class LayersBindingFactory {
    public final ContentType type;

    public LayersBindingFactory(ContentType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
