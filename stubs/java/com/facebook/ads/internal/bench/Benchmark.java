/* Stand-in for Facebook Audience Network's timing annotation (not served by any registry): a
   marker only; nothing measures. */
package com.facebook.ads.internal.bench;

public @interface Benchmark {

    int failAtMillis();

    int warnAtMillis();
}
