/*
 * Fetches one Wallet from the fixed "self" wallet path.
 */
package com.briveno.android.api;

import com.briveno.android.model.Wallet;

import rx.Observable;

public interface WalletService {

    @retrofit2.http.GET("/briveno/api/wallets/self")
    Observable<Wallet> getSelfWallet();
}
