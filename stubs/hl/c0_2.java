// Firebase Sessions' SessionEvent under a short name: the event the sessions transport sends.
// The app only passes it on; none of its members is called.
package hl;

public final class c0_2 {
}
