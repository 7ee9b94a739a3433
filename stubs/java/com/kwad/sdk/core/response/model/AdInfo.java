/* Stand-in for the Kuaishou ad SDK (not served by any registry): the details of one ad. */
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
