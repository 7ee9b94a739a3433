/* Stand-in for the Tencent QQ open SDK (not served by any registry): QQ sign-in is not rebuilt,
   so listeners only ever hear about errors. */
package com.tencent.tauth;

public interface IUiListener {

    void onError(UiError error);
}
