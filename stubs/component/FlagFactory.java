// Stand-in for a data transport runtime module factory under a given name that provides a fixed flag.
package component;

public final class FlagFactory implements javax.inject.Provider<Object> {
    private final int flag;

    public FlagFactory(int flag) {
        this.flag = flag;
    }

    @Override
    public Object get() {
        return flag;
    }
}
