/*
 * Text for a communication-preferences screen: a title, header and footer messages, the privacy
 * and terms link strings, and a list of MarketPreferencesMeta entries, each a labelled boolean the
 * caller can change through its setValue. This class has getters only.
 */
package com.briveno.android.model;

import java.util.List;

public class Communication {
    private String title;
    private String headerMessage;
    private String footerMessage;
    private List<MarketPreferencesMeta> marketPreferencesMeta;
    private String privacyPolicyLink;
    private String termsConditionsLink;

    public String getTitle() {
        return this.title;
    }

    public String getHeaderMessage() {
        return this.headerMessage;
    }

    public String getFooterMessage() {
        return this.footerMessage;
    }

    public List<MarketPreferencesMeta> getMarketPreferencesMeta() {
        return this.marketPreferencesMeta;
    }

    public String getPrivacyPolicyLink() {
        return this.privacyPolicyLink;
    }

    public String getTermsConditionsLink() {
        return this.termsConditionsLink;
    }
}
