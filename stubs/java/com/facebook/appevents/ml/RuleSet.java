/* Stand-in for the Facebook SDK's on-device Model (its real one is built only inside the SDK):
   the named weights of one downloaded model. */
package com.facebook.appevents.ml;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RuleSet {
    /** Weight names in the file that the model knows under another name. */
    public static final Map<String, String> ALIASES = Collections.emptyMap();

    public final Map<String, Tensor> weights;
    public final Object thresholds;

    public RuleSet(Map<String, Tensor> weights, Object thresholds) {
        this.weights = new HashMap<>(weights);
        this.thresholds = thresholds;
    }
}
