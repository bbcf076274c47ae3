// kotlinx.coroutines' Flow under a second short name, with collect renamed o as in ep.g_2.
package app.engine.query;

public interface g_2 extends ep.g_2<Object> {
}
