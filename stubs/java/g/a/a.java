package g.a;

/** Stand-in for the shrunk name of javax.inject.Provider: gives an instance of T. */
public interface a<T> {
    T get();
}
