// SLF4J's LoggerFactory under a short name (e is getLogger(name)): hands on to the real factory.
package uu;

import org.slf4j.LoggerFactory;

public final class b_2 {
    private b_2() {
    }

    /** getLogger(name) */
    public static a_2 e(String name) {
        return new a_2(LoggerFactory.getLogger(name));
    }
}
