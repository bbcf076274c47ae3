// Stand-in for Firebase's Deferred.DeferredHandler under a short name: d receives the provider once
// it is available.
package hk;

public interface a_2 {
    void d(com.google.firebase.inject.Provider provider);
}
