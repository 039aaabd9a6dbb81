// Stands in for the address picker library's province entity; only its name is kept.
package f.a.a.b.i;

public class f_2 {
    private final String name;

    public f_2(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}
