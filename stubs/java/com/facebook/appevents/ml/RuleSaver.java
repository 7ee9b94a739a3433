/* Stand-in for the Facebook SDK's ModelManager download callback: keeps the model and the rule
   file on the entry they belong to. */
package com.facebook.appevents.ml;

import java.io.File;

public final class RuleSaver implements RuleDownloader.DownloadListener {
    public final RuleCatalog.RuleSpec spec;
    public final RuleSet ruleSet;
    public final int kind;

    public RuleSaver(RuleCatalog.RuleSpec spec, RuleSet ruleSet, int kind) {
        this.spec = spec;
        this.ruleSet = ruleSet;
        this.kind = kind;
    }

    @Override
    public void onDownloaded(File file) {
        spec.ruleSet = ruleSet;
        spec.ruleFile = file;
    }
}
