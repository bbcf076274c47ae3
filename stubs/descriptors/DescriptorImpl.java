// Stand-in for kotlinx.serialization's SerialDescriptorImpl under a given name: a descriptor's serial
// name and its elements' names and descriptors.
package descriptors;

public class DescriptorImpl {
    public final String name;
    public final String[] elementNames;
    public final DescriptorImpl[] elementDescriptors;

    public DescriptorImpl(String name, String[] elementNames, DescriptorImpl[] elementDescriptors) {
        this.name = name;
        this.elementNames = elementNames;
        this.elementDescriptors = elementDescriptors;
    }

    public String serialName() {
        return name;
    }
}
