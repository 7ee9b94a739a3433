/* Stand-in for the Facebook SDK's ModelManager: the model entries it downloads. */
package com.facebook.appevents.ml;

import java.io.File;

public final class RuleCatalog {
    private RuleCatalog() {
    }

    /** One use case: its version, name, rule file address and, once loaded, model and rules. */
    public static final class RuleSpec {
        public final String id;
        public final String name;
        public final String url;
        public RuleSet ruleSet;
        public File ruleFile;

        public RuleSpec(String id, String name, String url) {
            this.id = id;
            this.name = name;
            this.url = url;
        }
    }
}
