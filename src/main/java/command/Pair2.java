/*
 * A string pair whose behaviour depends on a kind fixed at construction. Kind 1 starts with null
 * fields and gets value equality, field-based hashing and a Pair{first second} text form. Any
 * other kind starts with empty strings and keeps Object identity. The string constructor makes a
 * kind-2 pair holding a random UUID and the last six characters of the given string.
 */
package command;

import java.util.UUID;

/**
 * Pair of strings: kind 1 behaves like a pair, kind 2 holds a random id and the tail of a given string
 */
public final class Pair2 {

    public String first;
    public String second;
    /**
     * Set once; equals, hashCode and toString all switch on it, so a kind-1 pair used as a hash
     * key must not have its fields changed while stored.
     */
    public final int kind;

    public Pair2(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                break;
            // Every kind except 1 lands here.
            default:
                first = "";
                second = "";
        }
    }

    public Pair2(final String unidPass) {
        this(2);
        this.first = UUID.randomUUID().toString();
        if( unidPass == null ) {
            this.second = null;
        } else {
            // Keeps at most the last six characters, and max stops a negative start: length 4
            // gives start 0 and the whole string, while length 10 gives start 4.
            this.second = unidPass.substring( Math.max( 0, unidPass.length() - 6 ) );
        }
    }

    @Override
    public boolean equals(Object o) {
        // Kind 1 compares null-safely, field by field, against another kind-1 Pair2. Other kinds use
        // identity.
        switch (this.kind) {
            case 1: {
                if (o instanceof Pair2 && ((Pair2) o).kind == 1) {
                    final Pair2 other = (Pair2) o;
                    final Object otherFirst = other.first;
                    if (otherFirst == this.first || (otherFirst != null && otherFirst.equals(this.first))) {
                        final Object otherSecond = other.second;
                        if (otherSecond == this.second || (otherSecond != null && otherSecond.equals(this.second))) {
                            return true;
                        }
                    }
                }
                return false;
            }

            default: {
                return super.equals(o);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                return "Pair{" + this.first + " " + this.second + "}";
            }

            default: {
                return super.toString();
            }
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1: {
                // XOR of the field hashes, with 0 for null, which matches equals. When first
                // equals second the result is 0, since x ^ x = 0.
                return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
            }

            default: {
                return super.hashCode();
            }
        }
    }
}
