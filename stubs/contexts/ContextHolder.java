// Stand-in for a library type under a given name that a merged switch-lambda only casts to: the
// holder a contextual cache is built for.
package contexts;

public class ContextHolder {
}
