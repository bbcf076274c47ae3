// Stand-in for a Compose layout child under a short name: b places it in the given placement scope.
package app.functions;

import w1.d0_2;

public interface t_2 {
    void b(d0_2 scope);
}
