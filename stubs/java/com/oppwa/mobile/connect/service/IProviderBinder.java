// Stand-in for the OPPWA mobile SDK's IProviderBinder (not served): the binder ConnectService hands out.
package com.oppwa.mobile.connect.service;

import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.provider.Connect;

public interface IProviderBinder {
    void initializeProvider(Connect.ProviderMode providerMode) throws PaymentException;
}
