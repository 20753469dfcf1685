/*
 * Wraps a HelpDocuments instance in a public field, next to the Context given at construction, so
 * a layout or caller can read the documents directly.
 */
package com.briveno.android.viewmodel;

import android.content.Context;

import com.briveno.android.model.HelpDocuments;

public class HelpDocumentsViewModel  {

    private Context context;
    public HelpDocuments helpDocuments;

    public HelpDocumentsViewModel(Context context, HelpDocuments helpDocuments) {
        this.context = context;
        this.helpDocuments=helpDocuments;

    }
}
