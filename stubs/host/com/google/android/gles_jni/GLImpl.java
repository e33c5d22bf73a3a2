// Stand-in for the device's native GL binding under Robolectric (tests and the start only): the constants
// of EGL10 build one, and the real class loads native code. It does nothing.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Implements only GL, where the device's class also implements GL10 and GL11.
 */
public class GLImpl implements GL {
}
