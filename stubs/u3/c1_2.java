// Stand-in for androidx.core's ViewPropertyAnimatorListener under a given name, with its members
// renamed and taking no view: a() when the animation is cancelled, b() when it starts, c() when it
// ends.
package u3;

public interface c1_2 {
    void a();

    void b();

    void c();
}
