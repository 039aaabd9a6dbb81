// Stands in for RxHttp's request factory (RxHttp.get): starts a GET request for a path.
package l.f.i;

public class p {
    public static r n(String path) {
        return new r(path);
    }
}
