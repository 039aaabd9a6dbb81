// Stands in for the address picker library's city entity; only its name is kept.
package f.a.a.b.i;

public class b {
    private final String name;

    public b(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}
