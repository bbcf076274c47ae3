// Koin's Module under the short package ou (the same stand-in as ou.a_2, under the real class name).
package ou;

public class Module extends a_2 {
}
