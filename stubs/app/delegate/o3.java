// Stand-in for RecyclerView's ChildHelper.Bucket under a short name: a growable bit set over child
// positions (set = hidden). e inserts a bit at an index (shifting the rest up), f removes one
// (shifting down) and says whether it was set, b counts the set bits before an index, d reads one.
package app.delegate;

public final class o3 {
    private long[] words = new long[1];

    private void ensure(int index) {
        int needed = (index >> 6) + 1;
        if (needed > this.words.length) {
            long[] grown = new long[Math.max(needed, this.words.length * 2)];
            System.arraycopy(this.words, 0, grown, 0, this.words.length);
            this.words = grown;
        }
    }

    /** get */
    public boolean d(int index) {
        int word = index >> 6;
        return word < this.words.length && (this.words[word] & (1L << (index & 63))) != 0;
    }

    private void set(int index, boolean value) {
        ensure(index);
        if (value) {
            this.words[index >> 6] |= 1L << (index & 63);
        } else {
            this.words[index >> 6] &= ~(1L << (index & 63));
        }
    }

    private int length() {
        return this.words.length << 6;
    }

    /** insert: bits from index move up one; the new bit is value. */
    public void e(int index, boolean value) {
        ensure(length());
        for (int i = length() - 1; i > index; i--) {
            set(i, d(i - 1));
        }
        set(index, value);
    }

    /** remove: the bit at index goes, bits above move down one; whether it was set. */
    public boolean f(int index) {
        boolean was = d(index);
        int last = length() - 1;
        for (int i = index; i < last; i++) {
            set(i, d(i + 1));
        }
        set(last, false);
        return was;
    }

    /** countOnesBefore */
    public int b(int index) {
        int count = 0;
        for (int i = 0; i < index; i++) {
            if (d(i)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = this.words.length - 1; i >= 0; i--) {
            builder.append(Long.toBinaryString(this.words[i]));
            if (i > 0) {
                builder.append("xx");
            }
        }
        return builder.toString();
    }
}
