/* Stand-in for the Milavia OpenID (device id) SDK, not served by any registry: the client that
   keeps the outcome of the last id lookup. */
package com.milavia.openid.sdk;

public class e {

    public boolean isPass;
    public String id;

    /** Records a lookup's outcome on client. */
    public static void a(e client, boolean isPass, String s) {
        client.isPass = isPass;
        client.id = isPass ? s : null;
    }
}
