/*
 * Exposes four optional ad attribution strings; any of them may be null.
 */
package app.report.ad;

import androidx.annotation.Nullable;

public interface AdInfoProvider {
    @Nullable
    String getCpName();

    @Nullable
    String getAdName();

    @Nullable
    String getCampaignId();

    @Nullable
    String getAdId();
}
