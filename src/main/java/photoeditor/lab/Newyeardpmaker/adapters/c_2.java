package photoeditor.lab.Newyeardpmaker.adapters;

/**
 * Declares eight void methods, including two overloads of a that take an int errorCode or a b_2.
 */
public interface c_2 {
    void V();

    void X();

    void Y();

    void a(int errorCode);

    void a(b_2 reward);

    void c0();

    void j();

    void onRewardedVideoCompleted();
}
