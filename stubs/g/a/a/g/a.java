// Stands in for RxJava's result observer: g = next value, onError = failure, a = complete.
package g.a.a.g;

public interface a<T> {
    void g(T value);

    void onError(Throwable e);

    void a();
}
