/*
 * Holds seven int constants, s1 to s7, whose values rise by one from each to the next.
 */
package photoeditor.lab.Newyeardpmaker.adapters;

public final class a_2 {
    public static final int s1 = 2131623980;
    public static final int s2 = 2131623981;
    public static final int s3 = 2131623982;
    public static final int s4 = 2131623983;
    public static final int s5 = 2131623984;
    public static final int s6 = 2131623985;
    public static final int s7 = 2131623986;
}
