/*
 * Forwards the image editor's cancel, save and rotate clicks to the Listener given at
 * construction.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

public class ImageEditViewModel extends BaseObservable {
    private Listener listener;
    private Context context;

    public ImageEditViewModel(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void onCancelClicked(View view) {
        listener.onCancel(view);

    }

    public void onSave(View view) {
        listener.onSave(view);
    }

    public void onRotate(View view) {
        listener.onRotate(view);
    }

    /**
     * Each method receives the same view that was passed to the matching handler above.
     */
    public interface Listener {
        void onCancel(View view);

        void onSave(View view);

        void onRotate(View view);
    }
}
