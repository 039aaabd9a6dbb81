// Stands in for the runtime-permission library's result callback.
package f.c.a;

import java.util.List;

public interface b {
    /** Some permissions were denied; never = none of them may be asked again with a rationale. */
    void a(List<String> denied, boolean never);

    /** Some permissions were granted; all = every requested one. */
    void b(List<String> granted, boolean all);
}
