// Stand-in for the ad SDK's wrapped-object interface that com.google.android.gms.internal.ads.l1
// returns from J1(); nothing in the app calls into it.
package c.a.b.a.b;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
