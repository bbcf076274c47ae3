// Stand-in for compose-foundation's LazyItemScopeImpl (internal there) under a short name: the
// scope a lazy list's items are composed in.
package c0;

public class c_2 {
}
