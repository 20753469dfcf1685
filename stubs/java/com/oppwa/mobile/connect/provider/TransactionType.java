// Stand-in for the OPPWA mobile SDK's TransactionType (not served): how a transaction completes.
package com.oppwa.mobile.connect.provider;

public enum TransactionType {
    SYNC
}
