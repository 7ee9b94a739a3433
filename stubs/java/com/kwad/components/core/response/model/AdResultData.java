/* Stand-in for the Kuaishou ad SDK (not served by any registry): the ads of one response. */
package com.kwad.components.core.response.model;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class AdResultData {

    public List<AdTemplate> adTemplateList;
}
