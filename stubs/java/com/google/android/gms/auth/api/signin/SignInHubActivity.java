// Stand-in for Google Sign-In's account picker: it picks the account named in the "email" extra
// (or the device's first account) and answers with it and a fresh server auth code.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = getIntent().getStringExtra(GoogleSignInApi.EXTRA_EMAIL);
        if (email == null) {
            Account[] accounts = AccountManager.get(this).getAccounts();
            email = accounts.length > 0 ? accounts[0].name : null;
        }
        if (email == null) {
            // As the picker does, a cancel comes back with data carrying the cancelled status (12501).
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", 12501));
        } else {
            Intent result = new Intent();
            result.putExtra(GoogleSignInApi.EXTRA_EMAIL, email);
            result.putExtra(GoogleSignInApi.EXTRA_CODE, email + "#" + UUID.randomUUID());
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
