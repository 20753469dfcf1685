/*
 * Binds a chef-search layout to a ProducerSearchPresenter. It looks up the layout's views once,
 * then keeps three views' visibility and the search field's text callback in step with the
 * presenter. Calling setChef, or a change in one of the presenter's three ObservableInt fields,
 * sets bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose masks match. Text typed into the search field reaches the
 * presenter through the nested ChefSearchWatcher, which holds the current presenter.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel.ProducerSearchPresenter;

public class NearByChefBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView chefList;
    public final RelativeLayout chefView;
    public final TextView titleText;
    public final RelativeLayout emptyView;
    public final EditText searchField;
    public final ImageView imageView;
    public final RelativeLayout placeView;
    public final ProgressBar loadingProgress;
    public final ImageView iconView;
    public final ProgressBar pageProgress;
    public final LinearLayout searchView;
    /**
     * Null until setChef is called; while null, every bound visibility falls back to 0
     * (View.VISIBLE) and no text watcher is attached.
     */
    private ProducerSearchPresenter chefViewModel;
    /**
     * Created on the first rebind that has a presenter and reused after that, so later rebinds
     * only swap the presenter it forwards to.
     */
    private NearByChefBinding.ChefSearchWatcher chefWatcher;
    private final LinearLayout rootLayout;
    // Bits 1, 2 and 4: observable fields; 8: presenter; 16: full rebind.
    private long dirtyFlags = -1L;

    public NearByChefBinding(DataBindingComponent component, View view) {
        // The 3 is the number of observable slots used with updateRegistration, matching the three
        // cases in onFieldChange.
        super(component, view, 3);
        // Slot 0 is the root, and the views at slots 1 to 4 have their tags cleared below. Slots 5
        // to 11 are found through the ids in sViewsWithIds.
        Object[] objects = mapBindings(component, view, 12, sIncludes, sViewsWithIds);
        this.chefList = (RecyclerView)objects[8];
        this.chefView = (RelativeLayout)objects[7];
        this.titleText = (TextView)objects[11];
        this.emptyView = (RelativeLayout)objects[9];
        this.searchField = (EditText)objects[3];
        this.searchField.setTag((Object)null);
        this.imageView = (ImageView)objects[10];
        this.rootLayout = (LinearLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.placeView = (RelativeLayout)objects[5];
        this.loadingProgress = (ProgressBar)objects[4];
        this.loadingProgress.setTag((Object)null);
        this.iconView = (ImageView)objects[2];
        this.iconView.setTag((Object)null);
        this.pageProgress = (ProgressBar)objects[1];
        this.pageProgress.setTag((Object)null);
        this.searchView = (LinearLayout)objects[6];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, since bit 16 alone makes every mask in
            // executeBindings match.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 21 is accepted; any other id returns false, so the caller knows it was
        // not consumed.
        if (21 == variableId) {
            this.setChef((ProducerSearchPresenter)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setChef(ProducerSearchPresenter chef) {
        // Bit 8 is in every mask of executeBindings, so a new presenter re-registers all three
        // observables and reattaches the watcher.
        this.chefViewModel = chef;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is listVisibility, 1 is
     * placeholderVisibility and 2 is progressVisibility. Returning true asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onFirstFieldChanged((ObservableInt)object, fieldId);
        case 1:
            return this.onSecondFieldChanged((ObservableInt)object, fieldId);
        case 2:
            return this.onThirdFieldChanged((ObservableInt)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * fieldId 0 is what an ObservableInt reports when its value changes. Here it sets bit 1, and
     * only mask 25 contains bit 1, so only iconView is refreshed.
     */
    private boolean onFirstFieldChanged(ObservableInt observable, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        default:
            return false;
        }
    }

    /**
     * Bit 2 appears only in mask 26, so this refreshes pageProgress alone.
     */
    private boolean onSecondFieldChanged(ObservableInt observable, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        default:
            return false;
        }
    }

    /**
     * Bit 4 appears only in mask 28, so this refreshes loadingProgress alone.
     */
    private boolean onThirdFieldChanged(ObservableInt observable, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        default:
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableInt observable = null;
        int iconVisibility = 0;
        ProducerSearchPresenter chef = this.chefViewModel;
        int pageProgressVisibility = 0;
        ChefSearchWatcher chefSearchWatcher = null;
        int loadingVisibility = 0;
        // Each inner mask is one observable bit plus 8 and 16. For example, if only
        // placeholderVisibility changed, dirtyFlags is 2: 2 & 26 is non-zero but 2 & 25 and 2 & 28
        // are zero, so only pageProgress is updated.
        if((31L & dirtyFlags) != 0L) {
            if((25L & dirtyFlags) != 0L) {
                if(chef != null) {
                    observable = chef.listVisibility;
                } else {
                    observable = null;
                }

                // Moves the slot 0 listener to the current presenter's observable, or drops it
                // when the presenter is null, so a replaced presenter no longer marks this binding
                // dirty.
                this.updateRegistration(0, observable);
                if(observable != null) {
                    iconVisibility = observable.get();
                }
            }

            if((26L & dirtyFlags) != 0L) {
                if(chef != null) {
                    observable = chef.placeholderVisibility;
                } else {
                    observable = null;
                }

                this.updateRegistration(1, observable);
                if(observable != null) {
                    pageProgressVisibility = observable.get();
                }
            }

            // The watcher depends only on the presenter, so it is refreshed on bits 8 or 16 and
            // never on an observable change.
            if((24L & dirtyFlags) != 0L) {
                if(chef != null) {
                    if(this.chefWatcher == null) {
                        this.chefWatcher = new NearByChefBinding.ChefSearchWatcher();
                    }

                    chefSearchWatcher = this.chefWatcher.withChef(chef);
                }
            }

            if((28L & dirtyFlags) != 0L) {
                if(chef != null) {
                    observable = chef.progressVisibility;
                } else {
                    observable = null;
                }

                this.updateRegistration(2, observable);
                if(observable != null) {
                    loadingVisibility = observable.get();
                }
            }
        }

        if((24L & dirtyFlags) != 0L) {
            // When chefSearchWatcher is null, the field gets no on-change callback. The
            // before-change and after-change callbacks are null in every case.
            TextViewBindingAdapter.setTextWatcher(this.searchField, (TextViewBindingAdapter.BeforeTextChanged)null, chefSearchWatcher, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }

        if((28L & dirtyFlags) != 0L) {
            this.loadingProgress.setVisibility(loadingVisibility);
        }

        if((25L & dirtyFlags) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }

        if((26L & dirtyFlags) != 0L) {
            this.pageProgress.setVisibility(pageProgressVisibility);
        }

    }

    public static NearByChefBinding bind(View view, DataBindingComponent component) {
        // Any root without this exact layout tag, including an untagged view, throws instead of
        // being bound.
        if(!"layout/activity_near_by_chef_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new NearByChefBinding(component, view);
        }
    }

    static {
        // These views have no bound expressions and land at slots 5 to 11. The constructor casts
        // by the same slot numbers, so both must change together.
        sViewsWithIds.put(R.id.placeview, 5);
        sViewsWithIds.put(R.id.searchview, 6);
        sViewsWithIds.put(R.id.chefview, 7);
        sViewsWithIds.put(R.id.cheflist, 8);
        sViewsWithIds.put(R.id.emptyview, 9);
        sViewsWithIds.put(R.id.imageView4, 10);
        sViewsWithIds.put(R.id.editText2, 11);
    }

    public static class ChefSearchWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProducerSearchPresenter chef;

        // Returns null when no presenter is set, so no watcher is attached.
        public NearByChefBinding.ChefSearchWatcher withChef(ProducerSearchPresenter chef) {
            this.chef = chef;
            return chef == null?null:this;
        }

        public void onTextChanged(CharSequence query, int start, int before, int count) {
            // Forwards all four arguments unchanged to the presenter last given to withChef.
            this.chef.onTextChanged(query, start, before, count);
        }
    }
}
