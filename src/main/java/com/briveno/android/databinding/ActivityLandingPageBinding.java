/*
 * Holds typed references to the views of the activity_landing_page layout, each looked up once by
 * resource id, and carries no binding expressions: it declares no variables and observes no
 * fields. The constructor fills 31 slots from the root view and marks the binding dirty.
 * executeBindings then only clears that flag because it has nothing to update. Callers use the
 * public fields directly, such as the toolbar, the RecyclerViews and the no-service layouts.
 */
package com.briveno.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.briveno.android.R;

public class ActivityLandingPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each resource id to a slot from 1 to 30; slot 0 is the root CoordinatorLayout, which
     * needs no entry.
     */
    private static final SparseIntArray sViewsWithIds;

    public final android.widget.ImageView accountPage;
    public final android.widget.ImageView bottamImage;
    public final android.widget.TextView bottamlabel;
    public final android.widget.RelativeLayout bottomSheet;
    public final android.widget.TextView btniknowachef;
    public final android.widget.TextView btnmyaccount;
    public final android.support.v7.widget.RecyclerView horizontalRecycler;
    /**
     * Holds the RecyclerView with id horizontal_search_rv, while horizontalSearchTittle2 below is
     * the TextView with id horizontal_search_tittle; the names do not follow the ids.
     */
    public final android.support.v7.widget.RecyclerView horizontalSearchTittle;
    public final android.widget.TextView horizontalSearchTittle2;
    public final android.widget.TextView horizontalTittle;
    public final android.widget.LinearLayout horizontalView;
    public final android.widget.LinearLayout horizontalViews;
    public final android.widget.ImageView imageView51;
    public final android.support.v4.widget.NestedScrollView mainView;
    public final android.widget.TextView mapwelcomegreeting;
    public final android.widget.TextView mapwelcometext;
    /**
     * Starts with every bit set until the constructor's invalidateAll call reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Matched to R.id.noservice; noServiceMapLayout is R.id.noservicemap.
     */
    public final android.widget.RelativeLayout noServiceLayout;
    public final android.widget.RelativeLayout noServiceMapLayout;
    public final android.widget.RelativeLayout placeview;
    public final android.support.v7.widget.RecyclerView rvcusine;
    public final android.support.v7.widget.RecyclerView rvtype;
    public final android.support.v7.widget.RecyclerView servicearealist;
    public final android.widget.ScrollView svaddmenu;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtCusineTittle;
    public final android.widget.TextView txtMenutypeTittle;
    /**
     * Matched to R.id.txtplace, slot 4.
     */
    public final android.widget.TextView placeText;
    public final android.widget.ImageView updownimg;
    public final android.widget.TextView welcomegreeting;
    public final android.widget.TextView welcometext;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every slot number must stay below the 31 passed to mapBindings; adding a view here means
        // raising that count.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.placeview, 2);
        sViewsWithIds.put(R.id.imageView51, 3);
        sViewsWithIds.put(R.id.txtplace, 4);
        sViewsWithIds.put(R.id.main_view, 5);
        sViewsWithIds.put(R.id.horizontal_view, 6);
        sViewsWithIds.put(R.id.horizontal_search_tittle, 7);
        sViewsWithIds.put(R.id.accountpage, 8);
        sViewsWithIds.put(R.id.horizontal_search_rv, 9);
        sViewsWithIds.put(R.id.horizontalViews, 10);
        sViewsWithIds.put(R.id.horizontal_tittle, 11);
        sViewsWithIds.put(R.id.horizontal_rv, 12);
        sViewsWithIds.put(R.id.txt_cusine_tittle, 13);
        sViewsWithIds.put(R.id.rvcusine, 14);
        sViewsWithIds.put(R.id.txt_menutype_tittle, 15);
        sViewsWithIds.put(R.id.rvtype, 16);
        sViewsWithIds.put(R.id.noservice, 17);
        sViewsWithIds.put(R.id.svaddmenu, 18);
        sViewsWithIds.put(R.id.welcometext, 19);
        sViewsWithIds.put(R.id.welcomegreeting, 20);
        sViewsWithIds.put(R.id.btniknowachef, 21);
        sViewsWithIds.put(R.id.servicearealist, 22);
        sViewsWithIds.put(R.id.bottom_sheet, 23);
        sViewsWithIds.put(R.id.updownimg, 24);
        sViewsWithIds.put(R.id.bottamlabel, 25);
        sViewsWithIds.put(R.id.bottamImage, 26);
        sViewsWithIds.put(R.id.noservicemap, 27);
        sViewsWithIds.put(R.id.mapwelcometext, 28);
        sViewsWithIds.put(R.id.btnmyaccount, 29);
        sViewsWithIds.put(R.id.mapwelcomegreeting, 30);
    }

    public ActivityLandingPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Returns an array of 31 entries indexed by the slot numbers from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.accountPage = ((android.widget.ImageView) bindings[8]);
        this.bottamImage = ((android.widget.ImageView) bindings[26]);
        this.bottamlabel = ((android.widget.TextView) bindings[25]);
        this.bottomSheet = ((android.widget.RelativeLayout) bindings[23]);
        this.btniknowachef = ((android.widget.TextView) bindings[21]);
        this.btnmyaccount = ((android.widget.TextView) bindings[29]);
        this.horizontalRecycler = ((android.support.v7.widget.RecyclerView) bindings[12]);
        this.horizontalSearchTittle = ((android.support.v7.widget.RecyclerView) bindings[9]);
        this.horizontalSearchTittle2 = ((android.widget.TextView) bindings[7]);
        this.horizontalTittle = ((android.widget.TextView) bindings[11]);
        this.horizontalView = ((android.widget.LinearLayout) bindings[6]);
        this.horizontalViews = ((android.widget.LinearLayout) bindings[10]);
        this.imageView51 = ((android.widget.ImageView) bindings[3]);
        this.mainView = ((android.support.v4.widget.NestedScrollView) bindings[5]);
        this.mapwelcomegreeting = ((android.widget.TextView) bindings[30]);
        this.mapwelcometext = ((android.widget.TextView) bindings[28]);
        this.mboundView0 = ((android.support.design.widget.CoordinatorLayout) bindings[0]);
        // Only the root had a binding tag to clear; every other view was located by its id.
        this.mboundView0.setTag(null);
        this.noServiceLayout = ((android.widget.RelativeLayout) bindings[17]);
        this.noServiceMapLayout = ((android.widget.RelativeLayout) bindings[27]);
        this.placeview = ((android.widget.RelativeLayout) bindings[2]);
        this.rvcusine = ((android.support.v7.widget.RecyclerView) bindings[14]);
        this.rvtype = ((android.support.v7.widget.RecyclerView) bindings[16]);
        this.servicearealist = ((android.support.v7.widget.RecyclerView) bindings[22]);
        this.svaddmenu = ((android.widget.ScrollView) bindings[18]);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[1]);
        this.txtCusineTittle = ((android.widget.TextView) bindings[13]);
        this.txtMenutypeTittle = ((android.widget.TextView) bindings[15]);
        this.placeText = ((android.widget.TextView) bindings[4]);
        this.updownimg = ((android.widget.ImageView) bindings[24]);
        this.welcomegreeting = ((android.widget.TextView) bindings[20]);
        this.welcometext = ((android.widget.TextView) bindings[19]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough because there is only one kind of pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between construction and the first executeBindings, then false for the rest of
            // the binding's life since nothing sets a bit again except invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Reports every variable id as set while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLandingPageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Precondition: view must carry the tag "layout/activity_landing_page_0"; a root from any
        // other layout throws a RuntimeException that includes the tag found.
        if (!"layout/activity_landing_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLandingPageBinding(bindingComponent, view);
    }
}
