// Stand-in for Jackson's Annotations (the view AnnotationMap gives) under a given name: an
// annotation looked up by its type, and how many there are.
package app.wrapper;

import java.lang.annotation.Annotation;

public interface AcadDMProviderErrorCodeCompanion {
    Annotation getAnnotation(Class type);

    int size();
}
