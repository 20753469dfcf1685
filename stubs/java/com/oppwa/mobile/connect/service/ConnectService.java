// Stand-in for the OPPWA mobile SDK's ConnectService (not served): a bound Service whose binder is an
// IProviderBinder; initialising the provider only records the mode.
package com.oppwa.mobile.connect.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.oppwa.mobile.connect.provider.Connect;

public class ConnectService extends Service {

    private final IBinder binder = new ProviderBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private static final class ProviderBinder extends Binder implements IProviderBinder {
        private Connect.ProviderMode providerMode;

        @Override
        public void initializeProvider(Connect.ProviderMode providerMode) {
            this.providerMode = providerMode;
        }
    }
}
