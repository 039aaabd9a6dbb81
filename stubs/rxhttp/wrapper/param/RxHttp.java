// Stands in for RxHttp's request factory (RxHttp.get): starts a GET request for a path.
package rxhttp.wrapper.param;

public class RxHttp {
    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(path);
    }
}
