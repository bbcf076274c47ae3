package app.lifecycle;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Two roles, chosen by constructor. Kind 0 is a fragment's view-binding delegate: it binds the
 * fragment's view once and keeps the binding until that view is destroyed. Kind 1 is a property
 * delegate that stores one string under a fixed key in the shared preferences.
 */
public final class EvaluationStore<T> {
    public final int kind;

    // Kind 0: the fragment, its bind function and the binding of its current view.
    public final Object fragment;
    public final Object bindFunction;
    public Object value;

    // Kind 1: the preferences, the key and the value answered while none is stored.
    public final Object prefsProvider;
    public final Object key;
    public final Object defaultValue;

    public EvaluationStore(Fragment fragment, Function1 bindFunction) {
        this.kind = 0;
        this.fragment = fragment;
        this.bindFunction = bindFunction;
        this.prefsProvider = null;
        this.key = null;
        this.defaultValue = null;
        // Clears value when the fragment's view goes away, so a new view gets a new binding.
        fragment.getLifecycle().addObserver(new FragmentViewLifecycleObserver(this));
    }

    public EvaluationStore(Lazy prefsProvider, String key, String defaultValue) {
        this.kind = 1;
        this.fragment = null;
        this.bindFunction = null;
        this.prefsProvider = prefsProvider;
        this.key = key;
        this.defaultValue = defaultValue;
    }


    // Kind 0 answers the binding, kind 1 the stored string.
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty property) {
        if (this.kind != 0) {
            return (T) get(thisRef, property);
        }
        Object binding = this.value;
        if (binding != null) {
            return (T) binding;
        }
        Fragment fragment = (Fragment) this.fragment;
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        View view = fragment.requireView();
        binding = ((Function1) this.bindFunction).invoke(view);
        this.value = binding;
        return (T) binding;
    }

    public String get(Object thisRef, KProperty property) {
        return preferences().getString((String) this.key, (String) this.defaultValue);
    }

    public void set(Object thisRef, KProperty property, String value) {
        SharedPreferences.Editor edit = preferences().edit();
        edit.putString((String) this.key, value);
        edit.apply();
    }

    public void setValue(Object thisRef, KProperty property, String value) {
        set(thisRef, property, value);
    }


    /** Kind 0: the coroutine scope of the fragment's current view; it ends when that view is destroyed. */
    public Object getScope() {
        return LifecycleOwnerKt.getLifecycleScope(((Fragment) this.fragment).getViewLifecycleOwner());
    }

    private SharedPreferences preferences() {
        return (SharedPreferences) ((Lazy) this.prefsProvider).getValue();
    }
}
