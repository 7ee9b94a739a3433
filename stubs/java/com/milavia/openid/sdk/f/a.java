/* Stand-in for the Milavia OpenID (device id) SDK, not served by any registry: the listener its
   client e is told the id lookup's outcome through. */
package com.milavia.openid.sdk.f;

public interface a {

    /** The lookup started. */
    void a();

    /** The lookup ended; s is the id when isPass. */
    void a(boolean isPass, String s);
}
