/*
 * Pairs a type tag with one value whose runtime class depends on the role the instance plays. That
 * value may be a case-insensitive map of names to value lists, a host object, a source with
 * transactions, a list, a Class used for instance checks, or a holder of log writers. Each method
 * casts value to the type it needs, so a method called on a holder built for another role fails
 * with ClassCastException. Subclasses supply createCall and onValueChanged. fetchList and
 * fetchValue run createCall with a CursorMapper and read the result's value, and setValue stores a
 * new value before it notifies onValueChanged.
 */
package app.request;

import android.content.Context;

import app.dispatch.BranchingLambda;

import bo.m_2;

import c6.j;

import app.delegate.b4_2;
import app.delegate.f1_2;
import app.delegate.k1_2;
import app.delegate.n0_2;
import app.delegate.t0_2;
import app.delegate.u1_2;

import io.ktor.util.CaseInsensitiveMap;
import in.o_2;
import in.p_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import xq.h0_2;
import xq.s_2;
import xq.u0_2;
import xq.v_2;
import kotlin.jvm.functions.Function0;

public abstract class ValueHolder implements u1_2, p_2, l7.e_2 {

    /**
     * equals and toString switch on this tag: 7 compares by identity, and 4 and 6 have their own
     * text. Any other tag falls back to Object.
     */
    public final int type;
    /**
     * Each accessor casts this to the type it expects, so the value must match the role the holder
     * was built for.
     */
    public Object value;

    public ValueHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Type 3 starts with an empty case-insensitive map, which putValue, f, g, names, contains and
     * the other map methods use.
     */
    public ValueHolder() {
        this.type = 3;
        this.value = new CaseInsensitiveMap();
    }

    /**
     * checkNotNull throws NullPointerException before value can hold a null host.
     */
    public ValueHolder(k1_2 appMeasurementReceiverHost) {
        this.type = 2;
        Preconditions.checkNotNull(appMeasurementReceiverHost);
        this.value = appMeasurementReceiverHost;
    }

    /**
     * Builds a bind-parameter list of count question marks: 0 gives "()", 1 gives "(?)", and 3
     * gives "(?,?,?)". The builder's first capacity is count + 2, and later marks take two
     * characters each, so it may grow.
     */
    public static String placeholders(int count) {
        if (count == 0) {
            return "()";
        }
        StringBuilder sb = new StringBuilder(count + 2);
        sb.append("(?");
        for (int i = 1; i < count; i++) {
            sb.append(",?");
        }
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public abstract void onValueChanged(Object oldValue, Object newValue, xo.e_2 property);

    public abstract wrappers.Value createCall(kotlin.jvm.functions.Function1 block);

    public s_2 encodeWith(h0_2 source, boolean flag) {
        oj.a_2.j(source);
        s_2 primitive = source.y(flag, this);
        checkInstance(primitive);
        return primitive;
    }

    /**
     * thisRef is ignored, and property must be non-null even though it isn't read.
     */
    public Object getValue(Object thisRef, xo.e_2 property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * If source.e holds a current transaction, the block runs only when the id is new to that
     * transaction's id set, so a repeated id is skipped. With no transaction, the block runs at
     * once against a fresh name set, and the names it collects go to source.i straight away.
     */
    public void addUniqueId(int id, Function1 block) {
        j source = (j) this.value;
        c6.e_2 transaction = (c6.e_2) source.e.get();
        if (transaction != null) {
            if (transaction.d.add(Integer.valueOf(id))) {
                block.invoke(new DispatchLambda(0, transaction));
                return;
            }
            return;
        }
        LinkedHashSet names = new LinkedHashSet();
        block.invoke(new DispatchLambda(1, names));
        String[] nameArray = (String[]) names.toArray(new String[0]);
        source.i((String[]) Arrays.copyOf(nameArray, nameArray.length));
    }

    /**
     * Closes a transaction in one of three ways. A nested transaction moves its commit and
     * rollback actions, ids and names into the parent, and overwrites the parent's g with this
     * transaction's f && g. An outermost transaction with either flag false runs its rollback
     * actions. An outermost transaction with both flags true first passes the collected names to
     * source.i, then runs its commit actions.
     */
    public void endTransaction(c6.e_2 transaction, c6.e_2 parent, Throwable error, Object result) {
        try {
            Set ids = transaction.d;
            ArrayList rollbackActions = transaction.c;
            ArrayList commitActions = transaction.b;
            LinkedHashSet names = transaction.e;
            if (parent != null) {
                // Nested transaction: hand everything over to the enclosing one.
                parent.g = transaction.f && transaction.g;
                parent.b.addAll(commitActions);
                parent.c.addAll(rollbackActions);
                parent.d.addAll(ids);
                parent.e.addAll(names);
            } else if (!transaction.f || !transaction.g) {
                try {
                    Iterator it = rollbackActions.iterator();
                    while (it.hasNext()) {
                        ((Function0) it.next()).invoke();
                    }
                } catch (Throwable rollbackError) {
                    // A rollback failure with no original error propagates as it is. If there is
                    // an original error, the new Throwable's cause is the rollback failure, and
                    // the original survives only in the message.
                    if (error == null) {
                        throw rollbackError;
                    }
                    throw new Throwable("Exception while rolling back from an exception.\nOriginal exception: " + error + "\nwith cause " + error.getCause() + "\n\nRollback exception: " + rollbackError, rollbackError);
                }
                // The list is cleared only after every rollback action succeeds; if one throws,
                // all entries stay.
                rollbackActions.clear();
            } else {
                // source.i is called only when at least one name was collected.
                if (!names.isEmpty()) {
                    j source = (j) this.value;
                    String[] nameArray = (String[]) names.toArray(new String[0]);
                    source.i((String[]) Arrays.copyOf(nameArray, nameArray.length));
                }
                names.clear();
                ids.clear();
                // Names and ids are cleared before the commit actions run, so if a commit action
                // throws, the remaining actions are skipped and the list is not cleared.
                Iterator it2 = commitActions.iterator();
                while (it2.hasNext()) {
                    ((Function0) it2.next()).invoke();
                }
                commitActions.clear();
            }
            // The caller's error is rethrown in all three branches, after the outcome has been
            // applied.
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables, from actions or from the error passed in, leave
            // unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the call to each writer in the value's b list, in list order, with the arguments
     * reordered to level, message, tag. getClass makes a null entry fail with
     * NullPointerException.
     */
    public void logMessage(o6.i_2 level, String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Iterator it = ((List) ((o6.d_2) this.value).b).iterator();
        while (it.hasNext()) {
            o6.e_2 writer = (o6.e_2) it.next();
            writer.getClass();
            writer.a(level, message, tag);
        }
    }

    /**
     * The new value is stored before the hook runs, so onValueChanged already sees it in place.
     */
    public void setValue(Object thisRef, Object newValue, xo.e_2 property) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object oldValue = this.value;
        this.value = newValue;
        onValueChanged(oldValue, newValue, property);
    }

    /**
     * A no-op hook that getOrCreateValues calls before it stores the list for a new name; a null
     * name throws here.
     */
    public void onNameAdded(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    /**
     * A no-op hook that f and putValue call before each value is added; a null value throws before
     * anything is stored.
     */
    public void onValueAdded(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    public t0_2 getFileSystem() {
        t0_2 fileSystem = ((k1_2) this.value).t;
        k1_2.d(fileSystem);
        return fileSystem;
    }

    public b4_2 getImageSettings() {
        b4_2 imageSettings = ((k1_2) this.value).Y;
        k1_2.d(imageSettings);
        return imageSettings;
    }

    public void disconnect() {
        f1_2 delegate = ((k1_2) this.value).y;
        k1_2.f(delegate);
        delegate.K();
    }

    @Override
    public Context a() {
        return ((k1_2) this.value).d;
    }

    @Override
    public Set b() {
        // The returned set can't be structurally changed, but later map changes still show
        // through, and the value lists stay mutable.
        Set<Map.Entry<String, List<String>>> entries = ((Map) this.value).entrySet();
        Intrinsics.checkNotNullParameter(entries, "<this>");
        Set<Map.Entry<String, List<String>>> unmodifiableEntries = Collections.unmodifiableSet(entries);
        Intrinsics.checkNotNullExpressionValue(unmodifiableEntries, "unmodifiableSet(this)");
        return unmodifiableEntries;
    }

    @Override
    public hi.e_2 c() {
        return ((k1_2) this.value).q;
    }

    @Override
    public void clear() {
        ((Map) this.value).clear();
    }

    @Override
    public boolean contains(String name) {
        // With the map from the no-arg constructor the lookup ignores case, so "Accept" matches
        // "accept".
        Intrinsics.checkNotNullParameter(name, "name");
        return ((Map) this.value).containsKey(name);
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        switch (this.type) {
            case 7:
                return this == other;
            default:
                return super.equals(other);
        }
    }

    /**
     * Appends each value to the name's list and creates the list first if it is absent. If the
     * hook throws partway through, the values already added stay added.
     */
    @Override
    public void f(String name, Iterable values) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(values, "values");
        List list = getOrCreateValues(name);
        Iterator it = values.iterator();
        while (it.hasNext()) {
            String value = (String) it.next();
            onValueAdded(value);
            list.add(value);
        }
    }

    @Override
    public List g(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (List) ((Map) this.value).get(name);
    }

    @Override
    public List i() {
        return (ArrayList) this.value;
    }

    /**
     * Returns null when the name has no list; otherwise it hands the list to m_2.D0.
     */
    public String getFirstValue(String name) {
        List values = g(name);
        if (values != null) {
            return (String) m_2.D0(values);
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return ((Map) this.value).isEmpty();
    }

    @Override
    public n0_2 j() {
        n0_2 setting = ((k1_2) this.value).x;
        k1_2.f(setting);
        return setting;
    }

    @Override
    public f1_2 k() {
        f1_2 delegate = ((k1_2) this.value).y;
        k1_2.f(delegate);
        return delegate;
    }

    @Override
    public sg.a_2 l() {
        return ((k1_2) this.value).k0;
    }

    /**
     * True for an empty list, or for exactly one entry whose c() is true; two or more entries give
     * false.
     */
    @Override
    public boolean m() {
        ArrayList arrayList = (ArrayList) this.value;
        return arrayList.isEmpty() || (arrayList.size() == 1 && ((s7.a_2) arrayList.get(0)).c());
    }

    @Override
    public Set names() {
        // This is the map's live key set, not a copy.
        return ((Map) this.value).keySet();
    }

    public void putValue(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        onValueAdded(value);
        getOrCreateValues(name).add(value);
    }

    public void observeValues(o_2 stringValues) {
        Intrinsics.checkNotNullParameter(stringValues, "stringValues");
        stringValues.e(new BranchingLambda(6, this));
    }

    /**
     * Throws IllegalStateException naming the runtime class when primitive is not an instance of
     * the Class in value. A null primitive fails isInstance and then throws NullPointerException
     * at getClass.
     */
    public void checkInstance(s_2 primitive) {
        if (!((Class) this.value).isInstance(primitive)) {
            StringBuilder sb = new StringBuilder("unexpected object: ");
            sb.append(primitive.getClass().getName());
            throw new IllegalStateException(sb.toString());
        }
    }

    /**
     * A name mapped to a null list counts as absent and gets a fresh list. onNameAdded runs before
     * the put, so a throwing hook leaves the map unchanged.
     */
    public List getOrCreateValues(String name) {
        Map map = (Map) this.value;
        List list = (List) map.get(name);
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        onNameAdded(name);
        map.put(name, arrayList);
        return arrayList;
    }

    @Override
    public String toString() {
        switch (this.type) {
            // An empty list gives an empty string; two values give, for example, "values=[a, b]".
            case 4:
                StringBuilder sb = new StringBuilder();
                ArrayList arrayList = (ArrayList) this.value;
                if (!arrayList.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(arrayList.toArray()));
                }
                return sb.toString();
            case 6:
                return "ObservableProperty(value=" + this.value + ")";
            default:
                return super.toString();
        }
    }

    public List fetchList() {
        return (List) createCall(new CursorMapper(this, 0)).value;
    }

    /**
     * A null result throws NullPointerException whose message includes toString, for example
     * "ResultSet returned null for users:byId".
     */
    public Object fetchValue() {
        Object result = createCall(new CursorMapper(this, 1)).value;
        if (result != null) {
            return result;
        }
        throw new NullPointerException("ResultSet returned null for " + this);
    }

    public s_2 encodeConstructed(v_2 encoding) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public s_2 encodePrimitive(u0_2 encoding) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    /**
     * Applies the same Class check as encodeWith, after s_2.v parses the bytes.
     */
    public s_2 decodeFrom(byte[] bytes) throws IOException {
        s_2 primitive = s_2.v(bytes);
        checkInstance(primitive);
        return primitive;
    }
}
