package com.briveno.android.api;

import com.briveno.android.model.Wallet;

import rx.e_2;

public interface WalletService {

    /**
     * Takes no id; the path names the wallet as self.
     */
    @retrofit2.b.f("/briveno/api/wallets/self")
    e_2<Wallet> getSelfWallet();
}
