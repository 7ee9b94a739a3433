/*
 * Turns one ad record into a detail-style list row. The constructor builds the row's title and
 * subtitle once and stores them in the inherited fields d and e, while the overrides supply the
 * row's icon and color resources.
 */
package com.applovin.impl.a.a.b.a.a;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.g;
import com.applovin.sdk.R;

import app.dorneren.async.SpannableHelper;

public class a extends c
{
    /**
     * The record's a(), b() and d() values feed the title and subtitle; o is kept for the color
     * lookup in b().
     */
    private final com.applovin.impl.a.a.a.a a;
    private final Context o;
    
    public a(final com.applovin.impl.a.a.a.a ad, final Context context) {
        super(c.b.DETAIL);
        this.a = ad;
        this.o = context;
        // Must follow the two assignments above, because q() and r() read this.a.
        this.d = this.q();
        this.e = this.r();
    }
    
    // Subtitle: "Displayed " followed by the formatted display date
    private SpannedString r() {
        return new SpannedString(SpannableHelper.newBuilder("Displayed ").append(Utils.getPrettyDate(this.a.d(), true)).toString());
    }
    
    // Title: "<first part> - <second part>"
    private SpannedString q() {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(this.a.a());
        spannableStringBuilder.append(" - ");
        spannableStringBuilder.append(this.a.b());
        return new SpannedString(spannableStringBuilder);
    }
    
    @Override
    public int a() {
        // The arrow is returned whenever c() holds; otherwise the inherited g() value is used.
        if (this.c()) {
            return R.drawable.applovin_ic_disclosure_arrow;
        }
        return super.g();
    }
    
    @Override
    public int b() {
        // Passes the stored context o along with the color resource id.
        return g.a(R.color.applovin_sdk_disclosureButtonColor, this.o);
    }
    
    @Override
    public boolean c() {
        return true;
    }
}
