// Stand-in for Firebase's inject.Provider under a short name, extending the real interface.
package hk;

public interface c_2 extends com.google.firebase.inject.Provider {
}
