/*
 * Declares an abstract checked exception base with nested final subclasses, one per kind of canvas
 * failure. Callers can catch CanvasException for the whole group or catch a single subclass. Each
 * subclass only forwards an optional message to the base.
 */
package com.evrinex.autocad.cadcanvas.utils;

public abstract class CanvasException extends Exception {

    public static final class FabricException extends CanvasException {
        public FabricException(String str) {
            super(str);
        }
    }

    public static final class InvalidFilePathException extends CanvasException {
        public InvalidFilePathException() {
            // The no-argument form delegates to the string constructor with a null message.
            this(null);
        }

        public InvalidFilePathException(String str) {
            super(str);
        }
    }

    public static final class LispException extends CanvasException {
        public LispException() {
            this(null);
        }

        public LispException(String str) {
            super(str);
        }
    }

    public static final class SetPropertyException extends CanvasException {
        public SetPropertyException() {
            this(null);
        }

        public SetPropertyException(String str) {
            super(str);
        }
    }

    /**
     * Unlike the other subclasses, this one has only a no-argument constructor, so its message is
     * always null.
     */
    public static final class TraceToggleFailException extends CanvasException {
        public TraceToggleFailException() {
            super(null);
        }
    }

    public static final class CloudInfoException extends CanvasException {
        public CloudInfoException() {
            this(null);
        }

        public CloudInfoException(String str) {
            super(str);
        }
    }

    public CanvasException(String str) {
        super(str);
    }
}
