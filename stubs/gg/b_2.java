// A library interface under a short name that only app.core2.MultiTypeHolder implements; nothing
// calls a member through it, so it names none.
package gg;

public interface b_2 {
}
