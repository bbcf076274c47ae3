// Stand-in (a name TypedHolder's merged cases give): the group a batch of items belongs to.
package app.batch;

public class ItemGroup {
}
