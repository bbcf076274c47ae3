/*
 * Converts a properties-changed event from the CAD engine into an ObjectProperties snapshot and
 * broadcasts it, with one lambda class serving two roles picked by kind. The event branch maps
 * each category and property onto app enums by its global engine name, converts each value, and
 * collects the selected object types. It then stores the result in the owner's selection and
 * dispatches a kind-0 instance through the owner's event channel. That instance hands the stored
 * selection to the ProfileListener it is invoked with, so the store must happen before the
 * dispatch.
 */
package app.canvas;

import app.cad.command.ObjectCategory;
import app.cad.command.ObjectProperties;
import app.cad.command.ObjectProperty;
import app.cad.command.ObjectType;
import app.cad.command.PropertyCategory;
import app.cad.command.PropertyType;
import app.console.ProfileListener;
import color.ColorConversions;
import com.evrinex.autocad.engine.generated.Category;
import com.evrinex.autocad.engine.generated.CommonPropertiesChangedEventArgs;
import com.evrinex.autocad.engine.generated.Property;
import com.evrinex.autocad.engine.generated.SelectedObjectType;
import com.evrinex.autocad.engine.generated.ViewModelPropertyObjectColor;
import com.evrinex.autocad.engine.generated.ViewModelPropertyString;
import com.evrinex.autocad.engine.generated.ViewModelPropertyValue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PropertiesChangedHandler extends Lambda implements Function1 {
    // 0 notifies a listener of the stored selection; any other value handles a properties-changed event
    public final int kind;
    /**
     * Shared state: the default branch writes owner.selection and the kind-0 branch reads it.
     */
    public final SelectionHandler owner;

    public PropertiesChangedHandler(SelectionHandler selectionHandler, int i) {
        // Arity one, matching Function1; the single argument's type depends on kind.
        super(1);
        kind = i;
        owner = selectionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ProfileListener profileListener = (ProfileListener) obj;
                Intrinsics.checkNotNullParameter(profileListener, "$this$dispatch");
                ObjectProperties objectProperties = owner.selection;
                // Throws if no selection is stored; the default branch assigns it before it
                // creates a kind-0 handler.
                Intrinsics.checkNotNull(objectProperties);
                profileListener.onProfileChanged(objectProperties);
                return Unit.INSTANCE;
            default:
                CommonPropertiesChangedEventArgs commonPropertiesChangedEventArgs = (CommonPropertiesChangedEventArgs) obj;
                Intrinsics.checkNotNullParameter(commonPropertiesChangedEventArgs, "it");
                List<Category> categories = commonPropertiesChangedEventArgs.getCategories();
                Iterable<Category> iterable = (Iterable) categories;
                // Presized to the category count, or 10 when the source is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Category category : iterable) {
                    Intrinsics.checkNotNullParameter(category, "fabricType");
                    String global = category.getName().getGlobal();
                    Intrinsics.checkNotNullParameter(global, "name");
                    // Case-sensitive match on the global name, e.g. "Geometry" gives GEOMETRY
                    // while "geometry" or "Plot" gives UNSUPPORTED; the local name is kept
                    // alongside it in the ObjectCategory.
                    PropertyCategory propertyCategory = global.equals("General") ? PropertyCategory.GENERAL : global.equals("Geometry") ? PropertyCategory.GEOMETRY : global.equals("Misc") ? PropertyCategory.MISC : global.equals("Text") ? PropertyCategory.TEXT : global.equals("Annotation") ? PropertyCategory.ANNOTATION : PropertyCategory.UNSUPPORTED;
                    String local = category.getName().getLocal();
                    List<Property> properties = category.getProperties();
                    Iterable iterable2 = (Iterable) properties;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    Iterator it = iterable2.iterator();
                    while (it.hasNext()) {
                        Property property = (Property) it.next();
                        Intrinsics.checkNotNullParameter(property, "fabricType");
                        String global2 = property.getName().getGlobal();
                        Intrinsics.checkNotNullParameter(global2, "name");
                        // Several engine names alias one type, e.g. "Layer" and "LayerId" both
                        // give LAYER, and "LineWeight" and "Lineweight" both give LINE_WEIGHT.
                        // "ExternalPath" and "Contents" give NOT_VISIBLE, and every unlisted name
                        // gives NON_EDITABLE.
                        PropertyType propertyType = global2.equals("Color") ? PropertyType.COLOR : global2.equals("Layer") ? PropertyType.LAYER : global2.equals("LayerId") ? PropertyType.LAYER : global2.equals("LineType") ? PropertyType.LINE_TYPE : global2.equals("LinetypeId") ? PropertyType.LINE_TYPE : global2.equals("LineWeight") ? PropertyType.LINE_WEIGHT : global2.equals("Lineweight") ? PropertyType.LINE_WEIGHT : global2.equals("TextStyle") ? PropertyType.TEXT_STYLE : global2.equals("TextStyleId") ? PropertyType.TEXT_STYLE : global2.equals("DimensionStyle") ? PropertyType.DIMENSION_STYLE : global2.equals("MLeaderStyle") ? PropertyType.MLEADER_STYLE : global2.equals("MultileaderStyle") ? PropertyType.MLEADER_STYLE : (global2.equals("ExternalPath") || global2.equals("Contents")) ? PropertyType.NOT_VISIBLE : PropertyType.NON_EDITABLE;
                        ViewModelPropertyValue value = property.getValue();
                        // Only color and string values are handled; colors go through
                        // ColorConversions, and strings are unboxed as they are.
                        if (value instanceof ViewModelPropertyObjectColor) {
                            ViewModelPropertyObjectColor viewModelPropertyObjectColor = (ViewModelPropertyObjectColor) value;
                            obj = ColorConversions.fromObjectColor(viewModelPropertyObjectColor.unbox_impl());
                        } else {
                            if (!(value instanceof ViewModelPropertyString)) {
                                // Aborts the whole event. The selection is assigned only after all
                                // conversion, so a single unsupported value leaves the previous
                                // selection in place and dispatches nothing.
                                throw new IllegalStateException("Unsupported property type");
                            }
                            ViewModelPropertyString viewModelPropertyString = (ViewModelPropertyString) value;
                            // obj is reused to hold the converted value; the event argument was
                            // already cast and is no longer needed.
                            obj = viewModelPropertyString.unbox_impl();
                        }
                        arrayList2.add(new ObjectProperty(propertyType, property.getName().getLocal(), obj));
                    }
                    arrayList.add(new ObjectCategory(propertyCategory, local, arrayList2));
                }
                List<SelectedObjectType> objectTypes = commonPropertiesChangedEventArgs.getObjectTypes();
                Iterable<SelectedObjectType> iterable3 = (Iterable) objectTypes;
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (SelectedObjectType selectedObjectType : iterable3) {
                    Intrinsics.checkNotNullParameter(selectedObjectType, "fabricType");
                    // Keeps the count, global and local names, and group flag of each selected
                    // object type, in engine order.
                    arrayList5.add(new ObjectType(selectedObjectType.getCount(), selectedObjectType.getName().getGlobal(), selectedObjectType.getName().getLocal(), selectedObjectType.isGroup()));
                }
                String objectTypeFilter = commonPropertiesChangedEventArgs.getObjectTypeFilter();
                // Object types come first, then categories, then the type filter string.
                ObjectProperties objectProperties2 = new ObjectProperties(arrayList5, arrayList, objectTypeFilter);
                SelectionHandler selectionHandler = owner;
                // Must precede the dispatch, because the kind-0 handler reads this field when it
                // runs.
                selectionHandler.selection = objectProperties2;
                // A fresh kind-0 handler bound to the same owner, so listeners receive the
                // snapshot just stored.
                selectionHandler.eventChannel.dispatch(new PropertiesChangedHandler(selectionHandler, 0));
                return Unit.INSTANCE;
        }
    }
}
