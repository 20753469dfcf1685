// Stand-in for the OPPWA mobile SDK's CheckoutSettings (not served): the checkout id, payment brands
// and options handed to CheckoutActivity (only carried here).
package com.oppwa.mobile.connect.checkout.meta;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckoutSettings implements Parcelable {

    private final String checkoutId;
    private final Set<String> paymentBrands;
    private boolean ibanRequired;
    private CheckoutSecurityPolicyMode securityPolicyModeForTokens;
    private CheckoutStorePaymentDetailsMode storePaymentDetailsMode;
    private CheckoutSkipCVVMode skipCVVMode;
    private boolean webViewEnabledFor3DSecure;
    private final Map<String, CheckoutSecurityPolicyMode> securityPolicyModeForBrand = new HashMap<>();

    public CheckoutSettings(String checkoutId, Set<String> paymentBrands) {
        this.checkoutId = checkoutId;
        this.paymentBrands = new LinkedHashSet<>(paymentBrands);
    }

    public CheckoutSettings setIBANRequired(boolean ibanRequired) {
        this.ibanRequired = ibanRequired;
        return this;
    }

    public CheckoutSettings setSecurityPolicyModeForTokens(CheckoutSecurityPolicyMode mode) {
        this.securityPolicyModeForTokens = mode;
        return this;
    }

    public CheckoutSettings setStorePaymentDetailsMode(CheckoutStorePaymentDetailsMode mode) {
        this.storePaymentDetailsMode = mode;
        return this;
    }

    public CheckoutSettings setSkipCVVMode(CheckoutSkipCVVMode mode) {
        this.skipCVVMode = mode;
        return this;
    }

    public CheckoutSettings setWebViewEnabledFor3DSecure(boolean enabled) {
        this.webViewEnabledFor3DSecure = enabled;
        return this;
    }

    public CheckoutSettings setSecurityPolicyModeForBrand(String brand, CheckoutSecurityPolicyMode mode) {
        securityPolicyModeForBrand.put(brand, mode);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkoutId);
        dest.writeStringList(new ArrayList<>(paymentBrands));
        dest.writeInt(ibanRequired ? 1 : 0);
        dest.writeString(securityPolicyModeForTokens != null ? securityPolicyModeForTokens.name() : null);
        dest.writeString(storePaymentDetailsMode != null ? storePaymentDetailsMode.name() : null);
        dest.writeString(skipCVVMode != null ? skipCVVMode.name() : null);
        dest.writeInt(webViewEnabledFor3DSecure ? 1 : 0);
        dest.writeInt(securityPolicyModeForBrand.size());
        for (Map.Entry<String, CheckoutSecurityPolicyMode> entry : securityPolicyModeForBrand.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue() != null ? entry.getValue().name() : null);
        }
    }

    public static final Creator<CheckoutSettings> CREATOR = new Creator<CheckoutSettings>() {
        @Override
        public CheckoutSettings createFromParcel(Parcel source) {
            String checkoutId = source.readString();
            List<String> brands = new ArrayList<>();
            source.readStringList(brands);
            CheckoutSettings settings = new CheckoutSettings(checkoutId, new LinkedHashSet<>(brands));
            settings.ibanRequired = source.readInt() != 0;
            settings.securityPolicyModeForTokens = CheckoutSecurityPolicyMode.getByName(source.readString());
            settings.storePaymentDetailsMode = CheckoutStorePaymentDetailsMode.getByName(source.readString());
            settings.skipCVVMode = CheckoutSkipCVVMode.getByName(source.readString());
            settings.webViewEnabledFor3DSecure = source.readInt() != 0;
            int brandModes = source.readInt();
            for (int i = 0; i < brandModes; i++) {
                settings.securityPolicyModeForBrand.put(source.readString(),
                        CheckoutSecurityPolicyMode.getByName(source.readString()));
            }
            return settings;
        }

        @Override
        public CheckoutSettings[] newArray(int size) {
            return new CheckoutSettings[size];
        }
    };
}
