/*
 * Binds a layout to a PinStoreCartModel. Views are looked up once, four labels and one button
 * follow six observable fields of the model, and six clickable views forward their clicks to the
 * model. setViewModel, or a change in one of the observables, sets bits in dirtyFlags and requests
 * a rebind. executeBindings then takes and clears the bits and updates only the views whose masks
 * match. Click listeners are attached only on a full rebind and read the current model when a
 * click arrives, so replacing the model needs no reattachment.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel.PinStoreCartModel;

/**
 * Implements the callback that each OnClickListener field invokes with its own source id;
 * _internalCallbackOnClick dispatches on that id.
 */
public class PinStoreBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout activityPinStore;
    public final AppBarLayout appBarLayout;
    public final ImageView backButton;
    public final Button firstButton;
    public final Button secondButton;
    public final CoordinatorLayout coordinatorLayout;
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final RelativeLayout tempLayout;
    public final Toolbar toolbar;
    public final ImageView toolbarLogo;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView lineView;
    public final TextView listTitleText;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView tempText;
    public final TextView titleText2;
    public final TextView titleText1;
    /**
     * One listener per clickable view, each built in the constructor with a distinct source id
     * from 1 to 6.
     */
    private final View.OnClickListener clickHandler6;
    private final View.OnClickListener clickHandler4;
    private final View.OnClickListener clickHandler3;
    private final View.OnClickListener clickHandler5;
    private final View.OnClickListener clickHandler1;
    private final View.OnClickListener clickHandler2;
    /**
     * Null until setViewModel is called. While null, clicks do nothing and labels get null text.
     * firstLabel stays visible, secondLabel is invisible and secondButton is gone.
     */
    private PinStoreCartModel pinStoreViewModel;
    private final RelativeLayout rootLayout;
    // Bits 1-32: observable fields; 64: view model; 128: full rebind.
    private long dirtyFlags = -1L;

    public PinStoreBinding(DataBindingComponent component, View view) {
        // Six observable slots, matching the six cases of onFieldChange.
        super(component, view, 6);
        // 21 slots: the root at 0, the views at 1 to 8 whose tags are cleared below, and the rest
        // at 9 to 20 from sViewsWithIds.
        Object[] objects = mapBindings(component, view, 21, sIncludes, sViewsWithIds);
        this.activityPinStore = (RelativeLayout)objects[14];
        this.appBarLayout = (AppBarLayout)objects[10];
        this.backButton = (ImageView)objects[1];
        this.backButton.setTag((Object)null);
        this.firstButton = (Button)objects[3];
        this.firstButton.setTag((Object)null);
        this.secondButton = (Button)objects[8];
        this.secondButton.setTag((Object)null);
        this.coordinatorLayout = (CoordinatorLayout)objects[9];
        this.dividerView = (View)objects[17];
        this.rootLayout = (RelativeLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.recyclerView = (RecyclerView)objects[16];
        this.tempLayout = (RelativeLayout)objects[18];
        this.toolbar = (Toolbar)objects[11];
        this.toolbarLogo = (ImageView)objects[2];
        this.toolbarLogo.setTag((Object)null);
        this.firstLabel = (TextView)objects[7];
        this.firstLabel.setTag((Object)null);
        this.secondLabel = (TextView)objects[6];
        this.secondLabel.setTag((Object)null);
        this.lineView = (TextView)objects[20];
        this.listTitleText = (TextView)objects[15];
        this.thirdLabel = (TextView)objects[4];
        this.thirdLabel.setTag((Object)null);
        this.fourthLabel = (TextView)objects[5];
        this.fourthLabel.setTag((Object)null);
        this.tempText = (TextView)objects[19];
        this.titleText2 = (TextView)objects[13];
        this.titleText1 = (TextView)objects[12];
        this.setRootTag(view);
        // The listeners must exist before the first executeBindings pass, which attaches them
        // under bit 128.
        this.clickHandler6 = new OnClickListener(this, 6);
        this.clickHandler4 = new OnClickListener(this, 4);
        this.clickHandler3 = new OnClickListener(this, 3);
        this.clickHandler5 = new OnClickListener(this, 5);
        this.clickHandler1 = new OnClickListener(this, 1);
        this.clickHandler2 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 128 alone matches every mask in executeBindings, including the one that attaches
            // the click listeners.
            this.dirtyFlags = 128L;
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
        // Only variable id 43 is accepted; other ids return false.
        if (43 == variableId) {
            this.setViewModel((PinStoreCartModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(PinStoreCartModel viewModel) {
        this.pinStoreViewModel = viewModel;
        synchronized(this) {
            // Bit 64 is part of each observable mask but not of the listener mask 128. A new model
            // therefore re-reads all six values without rewiring clicks.
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public PinStoreCartModel getViewModel() {
        return this.pinStoreViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 checkoutVisibility, 1 payableText,
     * 2 discountAmount, 3 discountText, 4 totalPrice and 5 rrpText. Each handler sets one bit,
     * from 1 for slot 0 up to 32 for slot 5.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onCountChanged((ObservableInt)object, fieldId);
        case 1:
            return this.onTitleChanged((ObservableField)object, fieldId);
        case 2:
            return this.onPriceChanged((ObservableDouble)object, fieldId);
        case 3:
            return this.onSubtitleChanged((ObservableField)object, fieldId);
        case 4:
            return this.onRateChanged((ObservableDouble)object, fieldId);
        case 5:
            return this.onFooterChanged((ObservableField)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * fieldId 0 signals a change of the whole value. Any other id is ignored and returns false,
     * which asks for no rebind.
     */
    private boolean onCountChanged(ObservableInt observable, int fieldId) {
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

    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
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

    private boolean onPriceChanged(ObservableDouble observable, int fieldId) {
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

    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onRateChanged(ObservableDouble observable, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onFooterChanged(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        default:
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving mid-update sets
            // fresh bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The model is read once, so all six values in this pass come from the same instance.
        PinStoreCartModel cartInfo = this.pinStoreViewModel;
        ObservableInt count = null;
        int secondButtonVisibility = 0;
        int firstLabelVisibility = 0;
        String fourthLabelText = null;
        int secondLabelVisibility = 0;
        String getTitle = null;
        String getSubtitle = null;
        // Mask 255 covers bits 1 to 128, and each inner mask is one observable bit plus 64 and
        // 128. For example, 224 is 128 + 64 + 32 for rrpText, so a change to rrpText alone
        // refreshes only thirdLabel.
        if((255L & dirtyFlags) != 0L) {
            if((193L & dirtyFlags) != 0L) {
                if(cartInfo != null) {
                    count = cartInfo.checkoutVisibility;
                } else {
                    count = null;
                }

                // Points slot 0 at the current model's observable, or unregisters it when the
                // model is null, so a replaced model's changes stop reaching this binding.
                this.updateRegistration(0, count);
                if(count != null) {
                    firstLabelVisibility = count.get();
                }
            }

            if((194L & dirtyFlags) != 0L) {
                ObservableField<String> observable;
                if(cartInfo != null) {
                    observable = cartInfo.payableText;
                } else {
                    observable = null;
                }

                this.updateRegistration(1, observable);
                if(observable != null) {
                    fourthLabelText = observable.get();
                }
            }

            if((196L & dirtyFlags) != 0L) {
                ObservableDouble amount;
                if(cartInfo != null) {
                    amount = cartInfo.discountAmount;
                } else {
                    amount = null;
                }

                this.updateRegistration(2, amount);
                // A null model or observable counts as a discount of 0.0.
                double discount = 0.0D;
                if(amount != null) {
                    discount = amount.get();
                }

                // The second label is hidden while there is no discount.
                boolean noDiscount = discount == 0.0D;
                if((196L & dirtyFlags) != 0L) {
                    if(noDiscount) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // For example, a discount of 0.0 gives 4 (View.INVISIBLE), keeping secondLabel's
                // space in the layout, while 2.5 gives 0 (View.VISIBLE).
                if(noDiscount) {
                    secondLabelVisibility = 4;
                } else {
                    secondLabelVisibility = 0;
                }
            }

            if((200L & dirtyFlags) != 0L) {
                ObservableField<String> observable;
                if(cartInfo != null) {
                    observable = cartInfo.discountText;
                } else {
                    observable = null;
                }

                this.updateRegistration(3, observable);
                if(observable != null) {
                    getTitle = observable.get();
                }
            }

            // totalPrice is read only to decide whether secondButton is shown.
            if((208L & dirtyFlags) != 0L) {
                ObservableDouble amount;
                if(cartInfo != null) {
                    amount = cartInfo.totalPrice;
                } else {
                    amount = null;
                }

                this.updateRegistration(4, amount);
                double total = 0.0D;
                if(amount != null) {
                    total = amount.get();
                }

                // The second button is shown only for a positive amount.
                boolean hasTotal = total > 0.0D;
                if((208L & dirtyFlags) != 0L) {
                    if(hasTotal) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // For example, a total of 12.0 gives 0 (View.VISIBLE). A total of 0.0, a negative
                // amount or a null model gives 8 (View.GONE), which removes the button from the
                // layout.
                if(hasTotal) {
                    secondButtonVisibility = 0;
                } else {
                    secondButtonVisibility = 8;
                }
            }

            if((224L & dirtyFlags) != 0L) {
                ObservableField<String> observable;
                if(cartInfo != null) {
                    observable = cartInfo.rrpText;
                } else {
                    observable = null;
                }

                this.updateRegistration(5, observable);
                if(observable != null) {
                    getSubtitle = observable.get();
                }
            }
        }

        // Clicks are wired only on a full rebind. The back button and toolbar logo go to
        // onBackClick, firstButton to onOrdersClick, secondLabel to onRemoveDiscountClick,
        // firstLabel to onPayClick and secondButton to onConfirmClick.
        if((128L & dirtyFlags) != 0L) {
            this.backButton.setOnClickListener(this.clickHandler1);
            this.firstButton.setOnClickListener(this.clickHandler3);
            this.secondButton.setOnClickListener(this.clickHandler6);
            this.toolbarLogo.setOnClickListener(this.clickHandler2);
            this.firstLabel.setOnClickListener(this.clickHandler5);
            this.secondLabel.setOnClickListener(this.clickHandler4);
        }

        if((208L & dirtyFlags) != 0L) {
            this.secondButton.setVisibility(secondButtonVisibility);
        }

        if((193L & dirtyFlags) != 0L) {
            this.firstLabel.setVisibility(firstLabelVisibility);
        }

        // secondLabel takes its text from discountText and its visibility from discountAmount
        // under separate masks, so either can change without the other.
        if((200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondLabel, getTitle);
        }

        if((196L & dirtyFlags) != 0L) {
            this.secondLabel.setVisibility(secondLabelVisibility);
        }

        // thirdLabel shows rrpText and fourthLabel shows payableText; a null value is passed to
        // setText as it is.
        if((224L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.thirdLabel, getSubtitle);
        }

        if((194L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.fourthLabel, fourthLabelText);
        }

    }

    /**
     * Receives the source id given to each OnClickListener and the clicked view. The model is read
     * at click time, so clicks after setViewModel reach the new model, and clicks with no model do
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                PinStoreCartModel viewModel = this.pinStoreViewModel;
                boolean hasViewModel = viewModel == null ? false : true;
                if(hasViewModel) {
                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }

            // Source 2, the toolbar logo, shares the back action with source 1.
            case 2: {
                PinStoreCartModel viewModel = this.pinStoreViewModel;
                boolean hasViewModel = viewModel == null ? false : true;
                if(hasViewModel) {
                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }

            case 3: {
                PinStoreCartModel viewModel = this.pinStoreViewModel;
                boolean hasViewModel = viewModel == null ? false : true;
                if(hasViewModel) {
                    viewModel.onOrdersClick(callbackArg_0);
                }
                break;
            }

            // Source 4 comes from secondLabel, the label that shows discountText.
            case 4: {
                PinStoreCartModel viewModel = this.pinStoreViewModel;
                boolean hasViewModel = viewModel == null ? false : true;
                if(hasViewModel) {
                    viewModel.onRemoveDiscountClick(callbackArg_0);
                }
                break;
            }

            // Source 5 comes from firstLabel, whose visibility follows checkoutVisibility.
            case 5: {
                PinStoreCartModel viewModel = this.pinStoreViewModel;
                boolean hasViewModel = viewModel == null ? false : true;
                if(hasViewModel) {
                    viewModel.onPayClick(callbackArg_0);
                }
                break;
            }

            case 6: {
                PinStoreCartModel viewModel = this.pinStoreViewModel;
                boolean hasViewModel = viewModel == null ? false : true;
                if(hasViewModel) {
                    viewModel.onConfirmClick(callbackArg_0);
                }
                break;
            }

            default:
                break;
        }

    }

    public static PinStoreBinding bind(View view, DataBindingComponent component) {
        // Throws a RuntimeException unless the root carries this layout's tag, so bind will not
        // build over a view with any other tag.
        if(!"layout/activity_pin_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new PinStoreBinding(component, view);
        }
    }

    static {
        // These views have no bound expressions and map to slots 9 to 20. The constructor reads
        // the same slot numbers, so both must change together.
        sViewsWithIds.put(R.id.coordinatorLayout, 9);
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar2, 11);
        sViewsWithIds.put(R.id.txt_title1, 12);
        sViewsWithIds.put(R.id.txt_title, 13);
        sViewsWithIds.put(R.id.activity_pin_store, 14);
        sViewsWithIds.put(R.id.txt_list_title, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.dividel_temp1, 17);
        sViewsWithIds.put(R.id.rl_temp1, 18);
        sViewsWithIds.put(R.id.txt_temp1, 19);
        sViewsWithIds.put(R.id.txt_line, 20);
    }

}
