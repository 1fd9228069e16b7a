package photoeditor.lab.Newyeardpmaker.adapters;

/**
 * Declares an interface with one int-returning and one String-returning method.
 */
public interface b_2 {
    int M();

    String l();
}
