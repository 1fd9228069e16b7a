/*
 * Declares an IInterface contract with an int width and height, a double scale, a Uri and an
 * IObjectWrapper.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface l1 extends IInterface {
    IObjectWrapper J1();

    int getHeight();

    double getScale();

    int getWidth();

    Uri m();
}
