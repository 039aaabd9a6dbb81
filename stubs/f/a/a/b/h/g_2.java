// Stands in for the address picker library's "address picked" listener.
package f.a.a.b.h;

import f.a.a.b.i.b;
import f.a.a.b.i.c;
import f.a.a.b.i.f_2;

public interface g_2 {
    void a(f_2 province, b city, c county);
}
