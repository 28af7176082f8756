// Stand-in for Firebase Dynamic Links (not served here): a built link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    /**
     * Only the short link is offered here; the library's interface also gives a preview link and
     * warnings.
     */
    Uri getShortLink();
}
