package d.e.a.a;

/** Stand-in for the shrunk name of the MVP library's view marker. */
public interface d_2 {
}
