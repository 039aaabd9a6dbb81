// Stands in for the address picker library's county entity; only its name is kept.
package f.a.a.b.i;

public class c {
    private final String name;

    public c(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}
