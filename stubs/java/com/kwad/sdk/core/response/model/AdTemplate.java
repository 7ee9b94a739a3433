/* Stand-in for the Kuaishou ad SDK (not served by any registry): one ad as served, with its
   details. */
package com.kwad.sdk.core.response.model;

import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList;
}
