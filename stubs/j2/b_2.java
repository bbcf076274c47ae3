// A state object under a short name that a MultiTypeHolder (kind 26) creates and keeps; its callers
// call nothing on it.
package j2;

public final class b_2 {
}
